/*
 * Holds small Compose helpers. parseMarkdown turns inline code, bold and italic markers into an
 * AnnotatedString, copying plain text between regex matches and styling each match's inner text.
 * rememberViewState ties a Boolean state to the current view through a remembered LambdaDispatcher
 * used as a DisposableEffect. dpToPx scales by the current density.
 */
package app.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.dispatch5.LambdaDispatcher

// Inline code, bold and italic markdown spans
val pattern = Regex("(`[^`]+`|\\*\\*[^*]+\\*\\*|\\*[^*]+\\*|_[^_]+_)")

/**
 * The Boolean starts false and is created once per call site; only the dispatcher and the effect
 * are rebuilt when LocalView changes.
 */
@Composable
fun rememberViewState(): MutableState<Boolean> {
    val mutableState = remember {
        mutableStateOf(false)
    }
    val localView = LocalView.current
    val effect = remember(localView) {
        LambdaDispatcher(8, localView, mutableState)
    }
    DisposableEffect(localView, effect)
    return mutableState
}

fun parseMarkdown(text: String): AnnotatedString {
    val builder = AnnotatedString.Builder()
    var lastIndex = 0

    // The ** branch of the regex comes before the single * branch, and the when checks them in the
    // same order, so **y** becomes bold rather than italic.
    pattern
        .findAll(text)
        .forEach { match ->
            val range = match.range
            val start = range.first
            val end = range.last
            // For "Use `x` and **y**", this appends "Use ", a monospace "x", " and ", and then a
            // bold "y"; the markers themselves are never copied.
            builder.append(text.substring(lastIndex, start))
            val value = match.value

            when {
                value.startsWith("**") -> {
                    // pop runs in finally, which keeps the builder's style stack balanced even if
                    // append throws.
                    val token = builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                    try {
                        builder.append(value.drop(2).dropLast(2))
                    } finally {
                        builder.pop(token)
                    }
                }

                value.startsWith("`") -> {
                    val token = builder.pushStyle(SpanStyle(fontFamily = FontFamily.Monospace))
                    try {
                        builder.append(value.drop(1).dropLast(1))
                    } finally {
                        builder.pop(token)
                    }
                }

                value.startsWith("*") -> {
                    val token = builder.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                    try {
                        builder.append(value.drop(1).dropLast(1))
                    } finally {
                        builder.pop(token)
                    }
                }

                value.startsWith("_") -> {
                    val token = builder.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                    try {
                        builder.append(value.drop(1).dropLast(1))
                    } finally {
                        builder.pop(token)
                    }
                }
            }

            // range.last is inclusive, so the next plain text starts one past it.
            lastIndex = end + 1
        }

    // Empty text, or text without markers, comes back unstyled.
    if (lastIndex < text.length) {
        builder.append(text.substring(lastIndex))
    }
    return builder.toAnnotatedString()
}

/**
 * For example, density 2.0 and 8 dp give 16 px; because this reads LocalDensity, it can only run
 * inside composition.
 */
@Composable
fun dpToPx(dpValue: Float): Float {
    val density = LocalDensity.current
    return density.density * dpValue
}
