/*
 * Turns plain text into an annotated string whose web addresses are URL links, then draws it with
 * BasicText.
 */
package app.ui.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink

private val urlPattern = Regex("https?://[^\\s]+")

/**
 * Text whose web addresses are links: each is drawn in [linkStyle] and opens in the browser when
 * tapped; the rest is drawn in [style].
 */
@Composable
fun LinkifiedText(
    modifier: Modifier,
    text: String,
    style: TextStyle,
    linkStyle: SpanStyle,
) {
    val annotated = remember(text, linkStyle) {
        buildAnnotatedString {
            var start = 0
            urlPattern.findAll(text).forEach { match ->
                append(text.substring(start, match.range.first))
                withLink(LinkAnnotation.Url(match.value, TextLinkStyles(style = linkStyle))) {
                    append(match.value)
                }
                start = match.range.last + 1
            }
            // Appends the text after the last link, or the whole text when nothing matched.
            append(text.substring(start))
        }
    }
    BasicText(text = annotated, modifier = modifier, style = style)
}
