package app.ui.components

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.ThemeHost

/** The app's checkbox in the theme's colours; a tap calls [onClick] (the caller flips [checked]). */
@Composable
fun AppCheckbox(checked: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = ThemeHost.colorsProvider.current
    Checkbox(
        checked = checked,
        onCheckedChange = { onClick() },
        modifier = modifier,
        colors = CheckboxDefaults.colors(
            checkedColor = colors.primary,
            uncheckedColor = colors.border,
            checkmarkColor = colors.onPrimary,
        ),
    )
}
