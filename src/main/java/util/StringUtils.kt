package util

/**
 * Outlined string helpers of the app.
 */
object StringUtils {
    /** [first] followed by [second], as "first + second" would give. */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** [extension] appended to [base], which keeps its trailing slash. */
    @JvmStatic
    fun appendPath(base: String, extension: String): String = base + extension
}
