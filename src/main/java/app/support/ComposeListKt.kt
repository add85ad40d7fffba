package app.support

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.DecimalFormatSymbols
import kotlin.text.isBlank
import menu.MenuId
import theme.MenuBackgroundColor

@Composable
fun SelectionMenu(
    items: List<Any>,
    selectedMenuId: MenuId,
    onSelect: (Any) -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 18.dp),
        shape = RoundedCornerShape(28.dp),
        color = MenuBackgroundColor.copy(alpha = 0.95f),
        tonalElevation = 0.dp,
        shadowElevation = 2.dp,
    ) {
        SelectionMenuItems(items, selectedMenuId, onSelect)
    }
}

/**
 * Grouping separators are removed before the decimal separator becomes '.', so a '.' grouping
 * separator is never taken for the decimal point. With '.' and ',', "1.234,5" gives 1234.5. Blank
 * or unparsable input gives 0.0, the same result as "0".
 */
fun String.parseLocalizedDouble(formatSymbols: DecimalFormatSymbols): Double {
    val group = formatSymbols.groupingSeparator
    val decimal = formatSymbols.decimalSeparator
    val normalized = buildString {
        for (char in this@parseLocalizedDouble) {
            if (char != group) {
                append(char)
            }
        }
    }.replace(decimal, '.')
    if (!normalized.isBlank()) {
        normalized.toDoubleOrNull()?.let { return it }
    }
    return 0.0
}

/**
 * Uses the default locale's symbols, so the same text can parse differently on different devices.
 */
fun parseDouble(value: String): Double = value.parseLocalizedDouble(DecimalFormatSymbols())

/** The receiver form of [parseDouble]. */
@JvmName("parseDoubleOf")
fun String.parseDouble(): Double = parseDouble(this)
