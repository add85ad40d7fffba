package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.theme.ThemeHost

// The names the save-card consent dialog (app/support2/ConsentDialog.kt) uses.

/** A checkbox with its label (the save-card consent). */
@Composable
fun CheckboxRowWithText(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, style: TextStyle) =
    CheckBoxRow(text = text, checked = checked, onCheckedChange = onCheckedChange, style = style)

/** An icon from [resourceId] (a drawable resource or an image address). */
@Composable
fun renderIcon(resourceId: StateScreenKt, modifier: Modifier = Modifier) = IconComponents.renderIcon(resourceId, modifier)

/** The theme's type styles, as the dialog reads them (`ThemeHost.typography.current`). */
val ThemeHost.typography get() = typographyProvider
