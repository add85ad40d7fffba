package text

/**
 * String building helpers used by the generated toString methods.
 */
object StringUtils {
    /** Appends value and then end to builder and returns the built string. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Boolean, end: Char): String =
        builder.append(value).append(end).toString()
}
