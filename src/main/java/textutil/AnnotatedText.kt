package textutil

import androidx.compose.ui.text.AnnotatedString
import java.math.BigDecimal

/** The amount as plain decimal text (no exponent, no trailing zeros); empty while there is none. */
fun Double?.asAnnotatedString(): AnnotatedString =
    AnnotatedString(this?.let { BigDecimal.valueOf(it).stripTrailingZeros().toPlainString() }.orEmpty())
