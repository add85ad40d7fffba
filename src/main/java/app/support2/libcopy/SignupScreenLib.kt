/*
 * Replaces each %s in template with the string form of the matching argument, in order. A null
 * becomes "null", and an argument whose toString throws is logged and shown as a marker. Leftover
 * arguments are appended in square brackets, and unfilled %s markers stay in the text.
 */
package app.support2

// Library code that R8 merged into SignupScreen.kt (no project caller): kept verbatim, out of the build.


fun lenientFormat(template: String, vararg args: Any?): String {
  // The cast lets the first loop overwrite each slot of the vararg array with its string form, so
  // the second pass appends only Strings.
  @Suppress("UNCHECKED_CAST")
  val values = args as Array<Any?>
  var i: Int = 0
  while (i < values.size) {
    val arg: Any? = values[i]
    values[i] = if (arg == null) {
      "null"
    } else {
      try {
        arg.toString()
      } catch (e: Exception) {
        // The marker is built from the class name and the identity hash in hex, so the throwing
        // toString is not called again.
        val objectToString: String = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
        Logger.getLogger("com.google.common.base.Strings")
          .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
            "Exception during lenientFormat for " + objectToString, e)
        "<" + objectToString + " threw " + e.javaClass.name + ">"
      }
    }
    i++
  }
  var builder: StringBuilder = StringBuilder(template.length + (values.size * 16))
  var templateStart: Int = 0
  var i2: Int = 0
  while (i2 < values.size) {
    var placeholderStart: Int = template.indexOf("%s", templateStart)
    if (placeholderStart == -1) {
      break
    }
    builder.append(template, templateStart, placeholderStart)
    builder.append(values[i2])
    templateStart = placeholderStart + 2
    i2++
  }
  builder.append(template, templateStart, template.length)
  // lenientFormat("x=%s", 1, 2) fills "x=1" and stops with i2 = 1, then appends " [2]" to give
  // "x=1 [2]".
  if (i2 < values.size) {
    builder.append(" [")
    builder.append(values[i2])
    var i3: Int = i2 + 1
    while (i3 < values.size) {
      builder.append(", ")
      builder.append(values[i3])
      i3++
    }
    builder.append(']')
  }
  return builder.toString()
}
