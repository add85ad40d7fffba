/*
 * Helpers for a cache layer. They reuse one wrapper per SQLite database through a reference
 * holder, build a key string from a URL field, read a bounded integer from a source, and collect
 * the field names listed in Vary entries.
 */
package app.support2

import android.database.sqlite.SQLiteDatabase
import java.io.IOException
import java.util.TreeSet

fun getCachedDatabase(refHolder: p6.d_2, sqLiteDatabase: SQLiteDatabase): Q4.b_2 {
  val existingInstance = refHolder.a as Q4.b_2?
  if (existingInstance != null && existingInstance.a == sqLiteDatabase) {
    return existingInstance
  }
  return Q4.b_2(sqLiteDatabase).also { refHolder.a = it }
}

internal fun md5Key(url: gr.A_2): String = app.util2.A_2.h(url.i).c("MD5").e()

internal fun readNonNegativeInt(source: wr.B_2): Int {
  try {
    val result = source.b()
    val line = source.v(Long.MAX_VALUE)
    // Values outside 0..Int.MAX_VALUE are rejected, and so is any text left over after the number.
    // The error message quotes both parts.
    if (result < 0L || result > Integer.MAX_VALUE || line.isNotEmpty()) {
      throw IOException("expected an int but was \"$result$line\"")
    }
    return result.toInt()
  } catch (e: NumberFormatException) {
    throw IOException(e.message)
  }
}

internal fun gr.y_2.varyHeaderFields(): Set<String> {
  var result: MutableSet<String>? = null
  for (i in 0 until size()) {
    if ("Vary".equals(d(i), ignoreCase = true)) {
      val value = f(i)
      if (result == null) {
        // The case-insensitive set keeps only the first spelling, so "Accept, accept" stores just
        // "Accept". With no Vary entry, an empty set is returned.
        result = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
      }
      for (varyField in value.split(',')) {
        result.add(varyField.trim())
      }
    }
  }
  return result ?: emptySet<String>()
}
