package format

import androidx.core.text.BidiFormatter

/**
 * Prepares a detail row's value for display: amounts, IBANs and ids keep their left-to-right
 * order inside a right-to-left layout (the value is wrapped in directional isolates).
 */
fun formatValue(value: String): String = BidiFormatter.getInstance().unicodeWrap(value)
