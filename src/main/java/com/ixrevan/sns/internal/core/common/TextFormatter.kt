package com.ixrevan.sns.internal.core.common

import android.content.Context
import androidx.core.text.HtmlCompat

/**
 * Turns the backend's markdown texts (bold, italics, links, line breaks) into the plain text they
 * read as.
 */
object TextFormatter {

    private val link = Regex("""\[([^\]]+)]\(([^)\s]+)\)""")
    private val bold = Regex("""\*\*(.+?)\*\*""")
    private val italic = Regex("""(?<![*\w])[*_](.+?)[*_](?![*\w])""")

    @JvmStatic
    fun format(text: CharSequence, context: Context): String {
        if (text.isEmpty()) return ""
        val html = text.toString()
            .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace(link, "<a href=\"$2\">$1</a>")
            .replace(bold, "<b>$1</b>")
            .replace(italic, "<i>$1</i>")
            .replace("\n", "<br>")
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trimEnd()
    }

    /** [text] with its first letter in title case (a review sheet's title from its lower-case string). */
    @JvmStatic
    fun toTitleCase(text: String): String = text.replaceFirstChar { it.titlecase() }
}
