package app.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Normalises typed amounts: digits and one decimal point (a comma counts as one), at most
 * [decimals] digits after it; "1,2345" with 2 decimals gives "1.23".
 */
class AmountFormatter(private val decimals: Int) {
    fun format(text: String): String {
        val out = StringBuilder()
        var fractionDigits = -1
        for (c in text) {
            when {
                c.isDigit() -> {
                    if (fractionDigits >= decimals) continue
                    out.append(c)
                    if (fractionDigits >= 0) fractionDigits++
                }
                (c == '.' || c == ',') && fractionDigits < 0 && decimals > 0 -> {
                    if (out.isEmpty()) out.append('0')
                    out.append('.')
                    fractionDigits = 0
                }
            }
        }
        return out.toString()
    }
}

/** The amount formatter for [decimals] fraction digits, kept across recompositions. */
@Composable
fun rememberAmountFormatter(decimals: Int): AmountFormatter = remember(decimals) { AmountFormatter(decimals) }

/** Shows an amount with its whole part grouped by thousands ("1234567.5" reads "1 234 567.5"). */
class AmountVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val pointIndex = raw.indexOf('.').let { if (it < 0) raw.length else it }
        val grouped = StringBuilder()
        // For each original offset, the offset in the grouped text.
        val toTransformed = IntArray(raw.length + 1)
        for (i in raw.indices) {
            if (i in 1 until pointIndex && (pointIndex - i) % 3 == 0) grouped.append(' ')
            toTransformed[i] = grouped.length
            grouped.append(raw[i])
        }
        toTransformed[raw.length] = grouped.length
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = toTransformed[offset.coerceIn(0, raw.length)]

            override fun transformedToOriginal(offset: Int): Int {
                var original = 0
                while (original < raw.length && toTransformed[original] < offset) original++
                return original
            }
        }
        return TransformedText(AnnotatedString(grouped.toString()), mapping)
    }
}

/** The amount's thousands grouping, kept across recompositions. */
@Composable
fun rememberAmountVisualTransformation(): VisualTransformation = remember { AmountVisualTransformation() }
