package app.util

/** Text joins the view-model factories make (Java's string concatenation in their compiled form). */
object Strings {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }
}
