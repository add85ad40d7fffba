package app.support2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.support.Y4_2
import kotlin.math.max
import kotlin.math.min

/**
 * Converts the receiver into a future created through getFuture.
 */
fun Cq.K_2.asFuture(): a2.k_2 {
    return Y4_2.c(nk.r_2(21, this))
}

// Utility functions to split the TextFieldValue text based on the selection.

fun TextFieldValue.getTextBeforeSelection(maxChars: Int): AnnotatedString {
    // The start is clamped at 0, so a large maxChars returns only what exists. With selection.min
    // 3 and maxChars 10, this is 0..3.
    return this.annotatedString.subSequence(
        startIndex = max(0, this.selection.min - maxChars),
        endIndex = this.selection.min,
    )
}

fun TextFieldValue.getTextAfterSelection(maxChars: Int): AnnotatedString {
    // The end is clamped to the text length.
    return this.annotatedString.subSequence(
        startIndex = this.selection.max,
        endIndex = min(this.selection.max + maxChars, this.text.length),
    )
}

/**
 * A collapsed selection gives an empty string.
 */
fun TextFieldValue.getSelectedText(): AnnotatedString {
    return this.annotatedString.subSequence(
        startIndex = this.selection.min,
        endIndex = this.selection.max,
    )
}
