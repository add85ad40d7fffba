package app.util

/**
 * Outlined toString endings of the app: the last field's value and the closing text.
 */
object FieldEnds {
    /**
     * The text of builder with value and then end appended (a toString's last field and bracket).
     */
    @JvmStatic
    fun appendIntAndClose(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()

    /**
     * The text of builder with value and then end appended (a toString's last field and closing text).
     */
    @JvmStatic
    fun appendTextAndClose(builder: StringBuilder, value: String?, end: String): String = builder.append(value).append(end).toString()
}
