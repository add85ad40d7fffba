/*
 * Draws a checkbox row that keeps no state of its own: the box changes only when the caller passes
 * the value reported to onCheckedChange back in as checked.
 */
package app.support

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppCheckbox
import app.ui.theme.ThemeHost

/** A checkbox with [text] beside it; a tap on the box reports the flipped state to [onCheckedChange]. */
@Composable
fun CheckboxRow(modifier: Modifier = Modifier, text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The Row adds no click handling, so only the box's onClick reports changes, unless the
    // caller's modifier adds its own.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        AppCheckbox(checked = checked, onClick = { onCheckedChange(!checked) })
        // The label's type style and colour come from the current theme.
        AppText(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            style = ThemeHost.typographyProvider.current.label14,
            color = ThemeHost.colorsProvider.current.onBackground,
        )
    }
}
