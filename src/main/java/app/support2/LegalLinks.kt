/*
 * Renders legal text in which <terms> and <privacy> segments become underlined, tappable spans,
 * each calling its own callback. The file also adds URLBuilder extensions that serialise a builder
 * into a string. appendUrlTo writes mailto, tel, data, about and file URLs in their own short
 * forms and returns early. For other schemes it writes the authority, path, query and fragment,
 * using the authority and encodedPath properties defined below. encodedPath also has a setter that
 * splits a path string back into segments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support2

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import io.ktor.http.URLBuilder
import component.state.CardDesignState
import component.state.state
import component.state.text
import io.ktor.http.ROOT_PATH

@Composable
fun LegalTextContent(
    modifier: Modifier,
    legalText: CardDesignState,
    onTermsClick: () -> Unit,
    onPrivacyNoticeClick: () -> Unit
) {
    val baseStyle = legalText.style.textStyle ?: LocalTextStyle.current
    val raw = legalText.text.state.value
    val mainColor = baseStyle.color

    // Turns <terms>...</terms> and <privacy>...</privacy> into underlined, annotated spans
    val ann = buildAnnotatedString {
        // i is the scan position. Each pass copies the plain text up to the nearer tag, emits one
        // link span and moves i past that tag's close tag.
        var i = 0
        while (i < raw.length) {
            var termsStart = raw.indexOf("<terms>", i)
            var privacyStart = raw.indexOf("<privacy>", i)

            // Whichever tag occurs first from i wins. If neither is found, isTerms is false and
            // tagStart takes privacyStart, which is -1, so the remaining text is appended and the
            // loop ends.
            val isTerms = termsStart != -1 && (privacyStart == -1 || termsStart < privacyStart)
            val openTag = if (isTerms) "<terms>" else "<privacy>"
            val closeTag = if (isTerms) "</terms>" else "</privacy>"
            val linkType = if (isTerms) "terms" else "privacy"

            val tagStart = if (isTerms) termsStart else privacyStart
            if (tagStart == -1) {
                append(raw.substring(i))
                break
            }

            append(raw.substring(i, tagStart))

            val contentStart = tagStart + openTag.length
            val contentEnd = raw.indexOf(closeTag, contentStart)

            // An unclosed tag ends the scan, and the rest of the text, tag included, is shown as
            // plain text.
            if (contentEnd == -1) {
                append(raw.substring(tagStart))
                break
            }

            // For "See <terms>T</terms>.", tagStart is 4, contentStart is 11 and contentEnd is 12.
            // linkText is "T", and i moves to 20, where "." is appended as plain text on the next
            // pass. A tag nested inside linkText stays literal.
            val linkText = raw.substring(contentStart, contentEnd)
            pushStringAnnotation(tag = linkType, annotation = linkType)

            pushStyle(SpanStyle(color = mainColor, textDecoration = TextDecoration.Underline))
            append(linkText)
            pop()

            pop()

            i = contentEnd + closeTag.length
        }
    }

  // Only the first annotation at the tap offset is used, and taps outside any span do nothing.
  val handleClick: (Int) -> Unit = { offset ->
       ann.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let { ann ->
           when (ann.tag) {
              "terms" -> onTermsClick()
               "privacy" -> onPrivacyNoticeClick()
           }
       }
   }

    ClickableText(
        text = ann,
        modifier = modifier,
        style = baseStyle,
        onClick = handleClick
    )
}

// Writes the whole URL (scheme, authority, path, query and fragment) into the builder
fun URLBuilder.appendUrlTo(builder: StringBuilder) {
    // The scheme name is written first. The listed schemes return early, so they never get a query
    // or fragment.
    builder.append(protocol.name)
    when (protocol.name) {
        "mailto" -> {
            // mailto puts an optional user, then an optional ":password", then "@" before the
            // host; user "a" with no password and host "h" gives "mailto:a@h".
            val userAndPassword = StringBuilder()
            val user = encodedUser
            val password = encodedPassword
            if (user != null) {
                userAndPassword.append(user)
                if (password != null) {
                    userAndPassword.append(':')
                    userAndPassword.append(password)
                }
                userAndPassword.append("@")
            }
            val userInfo = userAndPassword.toString()
            val address = host
            builder.append(":")
            builder.append(userInfo)
            builder.append(address)
            return
        }
        "tel" -> {
            val number = host
            builder.append(":")
            builder.append(number)
            return
        }
        "data" -> {
            val data = host
            builder.append(":")
            builder.append(data)
            return
        }
        "file" -> {
            val fileHost = host
            val path = encodedPath
            builder.append("://")
            builder.append(fileHost)
            if (!path.startsWith('/')) {
                builder.append('/')
            }
            builder.append(path)
            return
        }
        "about" -> {
            val page = host
            builder.append(":")
            builder.append(page)
            return
        }
    }
    builder.append("://")
    builder.append(authority)
    val path = encodedPath
    // A slash is added only before a non-blank path that lacks one, so an empty path adds nothing
    // after the authority.
    if (!path.isBlank() && !path.startsWith("/")) {
        builder.append('/')
    }
    builder.append(path)
    // The "?" is written when there are parameters or trailingQuery is set, so trailingQuery alone
    // gives a bare "?". Key a with values 1 and 2 and key b with no values gives "a=1&a=2&b".
    if (!encodedParameters.isEmpty() || trailingQuery) {
        builder.append("?")
    }
    // Parameters without values are written as bare keys
    encodedParameters.entries()
        .flatMap { (key, values) ->
            if (values.isEmpty()) listOf(key to null) else values.map { key to it }
        }
        .joinTo(builder, "&") { (key, value) -> if (value == null) key else "$key=$value" }
    if (encodedFragment.isNotEmpty()) {
        builder.append('#')
        builder.append(encodedFragment)
    }
}

val URLBuilder.authority: String
    get() {
        val builder = StringBuilder()
        val userAndPassword = StringBuilder()
        val user = encodedUser
        val password = encodedPassword
        if (user != null) {
            userAndPassword.append(user)
            if (password != null) {
                userAndPassword.append(':')
                userAndPassword.append(password)
            }
            userAndPassword.append("@")
        }
        builder.append(userAndPassword.toString())
        builder.append(host)
        // The port appears only when it is non-zero and differs from the scheme default: https on
        // 443 gives "h", and on 8443 gives "h:8443".
        if (port != 0 && port != protocol.defaultPort) {
            builder.append(":")
            builder.append(port.toString())
        }
        return builder.toString()
    }

var URLBuilder.encodedPath: String
    get() {
        // Segments are joined with "/", so ["", "a", "b"] gives "/a/b". A single empty segment
        // stands for the root "/", and no segments give "".
        val segments = encodedPathSegments
        if (segments.isEmpty()) {
            return ""
        }
        if (segments.size == 1) {
            if (segments.first().isEmpty()) {
                return "/"
            }
            return segments.first()
        }
        return segments.joinToString("/")
    }
    set(value) {
        // The setter mirrors the getter: blank text becomes no segments, "/" becomes ROOT_PATH,
        // and anything else is split on '/', so "/a/b" becomes ["", "a", "b"].
        encodedPathSegments = when {
            value.isBlank() -> emptyList()
            value == "/" -> ROOT_PATH
            else -> value.split('/').toMutableList()
        }
    }
