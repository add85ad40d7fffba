package app.util

import java.util.Locale

/** Text forms the wallet card's transaction rows use. */
object StringUtil {
    /** [text] with its first letter in upper case (a date label, a status). */
    @JvmStatic
    fun capitalize(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
