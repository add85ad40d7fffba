/*
 * Renders an HTML string as Compose Text with styled links. Line breaks become <br> and href
 * values are rewritten into double quotes before AnnotatedString.fromHtml parses the result. The
 * parsed result is remembered until htmlText or linkSpanStyle changes.
 */
package app.ui.html

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

// Matches an href attribute whose value may be unquoted or wrapped in quotes or backslashes
val HREF_REGEX = Regex("href\\s*=\\s*[\\\\\"']*([^\\\\\"'\\s>]+)[\\\\\"']*")

@Composable
fun HtmlText(
    modifier: Modifier,
    htmlText: String,
    textStyle: TextStyle,
    linkSpanStyle: SpanStyle
) {
    val annotatedString = remember(htmlText, linkSpanStyle) {
        // \r\n is replaced first so it yields one <br> rather than leaving a stray \r. The last
        // call targets the two-character text backslash-n, not a newline.
        val replacedString = htmlText
            .replace("\r\n", "<br>")
            .replace("\n", "<br>")
            .replace("\\n", "<br>")
        // e.g. href='page' and href=\"page\" both become href="page". Only group 1 is kept, which
        // runs up to the first quote, backslash, whitespace or >.
        val normalizedLinks = HREF_REGEX.replace(replacedString) { "href=\"${it.groupValues[1]}\"" }
        AnnotatedString.fromHtml(normalizedLinks, linkStyles = TextLinkStyles(style = linkSpanStyle))
    }

    Text(
        modifier = modifier,
        text = annotatedString,
        style = textStyle,
    )
}
