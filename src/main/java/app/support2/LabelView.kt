/*
 * Renders a card label either as plain styled text or, when the text contains a
 * <checkout>...</checkout> segment, as clickable text. In the clickable form that segment is
 * underlined, and taps on it are routed apart from taps on the rest. The file also has URL helpers
 * built on Ktor's URLBuilder. They parse a string into a Url, and they build a Url from a
 * field-by-field copy of another builder, so build() never runs on the caller's builder.
 */
package app.support2

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import app.support.styledText
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.util.appendAll
import component.state.CardDesignState
import component.state.state
import component.state.text

@Composable
fun LabelView(labelViewItem: CardDesignState, onCheckoutInfoClick: ()->Unit, onToggle: ()->Unit) {
    // Only the opening tag is checked here; CheckoutLabel shows the text unchanged when the
    // closing tag is missing.
    val hasCheckoutTag = labelViewItem.text.state.value.contains("<checkout>")
    if (hasCheckoutTag) CheckoutLabel(labelViewItem, onCheckoutInfoClick, onToggle) else PlainLabel(labelViewItem)
}

   fun buildUrl(
    builder: URLBuilder
): Url {
    // copyUrlInto fills this new builder, and build() is called on it rather than on the argument.
    val copy = URLBuilder()
    copy.copyUrlInto(builder)
    return copy.build()
}


  fun parseUrl(urlString: String): Url {
    return URLBuilder().takeFrom(urlString).build()
}


@Composable
private fun PlainLabel(item: CardDesignState) {
    styledText(
        style = item.style,
        text = item.text,
    )
}

@Composable
private fun CheckoutLabel(
    item: CardDesignState,
    onCheckoutInfoClick: () -> Unit,
    onToggle: () -> Unit,
) {
    // Falls back to the ambient text style when the item sets none, so the underlined span uses
    // the same colour as the surrounding text.
    val textStyle = item.style.textStyle ?: LocalTextStyle.current
    val rawText = item.text.state.value
    val mainColor = textStyle.color

    val openTag = "<checkout>"
    val closeTag = "</checkout>"
    val start = rawText.indexOf(openTag)
    val end = rawText.indexOf(closeTag)

    val annotatedString = buildAnnotatedString {
        // Only the first open tag and first close tag are used. For "Pay <checkout>info</checkout>
        // now", start is 4, contentStart is 14 and end is 18, giving "Pay info now" with "info"
        // annotated. If either tag is missing or the close comes before the open, the raw text is
        // shown with its tags.
        if (start != -1 && end != -1 && end >= start) {
            val contentStart = start + openTag.length
            val contentEnd = end
            append(rawText.substring(0, start))
            pushStringAnnotation(tag = "checkout", annotation = "checkout")
            pushStyle(SpanStyle(color = mainColor, textDecoration = TextDecoration.Underline))
            append(rawText.substring(contentStart, contentEnd))
            // The two pops close the style first and then the annotation, the reverse of the order
            // in which they were pushed.
            pop()
            pop()
            append(rawText.substring(end + closeTag.length))
        } else {
            append(rawText)
        }
    }

    val style = item.style
    ClickableText(
        text = annotatedString,
        modifier = style.modifier,
        style = textStyle,
        softWrap = style.softWrap,
        overflow = style.overflow,
        maxLines = style.maxLines,
        onTextLayout = style.onTextLayout,
        onClick = { offset ->
            if (annotatedString.getStringAnnotations("checkout", offset, offset).isNotEmpty()) {
                // A tap inside the annotated span opens the checkout info; a tap anywhere else in
                // the label calls onToggle.
                onCheckoutInfoClick()
            } else {
                onToggle()
            }
        }
    )
}

  /**
   * Copies scheme, host, port, path segments, credentials, parameters, fragment and the
   * trailing-query flag. Parameters are appended into a new ParametersBuilder, so the two builders
   * do not hold the same parameter builder.
   */
  fun URLBuilder.copyUrlInto(url: URLBuilder) {
    protocolOrNull = url.protocolOrNull
    host = url.host
    port = url.port

    encodedPathSegments = url.encodedPathSegments

    encodedUser = url.encodedUser
    encodedPassword = url.encodedPassword

    encodedParameters = ParametersBuilder().apply {
        appendAll(url.encodedParameters)
    }

    encodedFragment = url.encodedFragment
    trailingQuery = url.trailingQuery
}
