package app.support

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.theme.LocalAppColors

/**
 * Takes the row's leftover width, so what follows sits at the end edge; [fill] as in
 * Modifier.weight (false lets the space shrink to nothing when the row has none left).
 */
@Composable
fun RowScope.FlexibleSpacer(fill: Boolean) {
    Spacer(Modifier.weight(1f, fill))
}

/** The drawable [iconRes] as a decorative icon (no content description) in the theme's tint. */
@Composable
fun ResourceIcon(iconRes: Int, modifier: Modifier = Modifier) {
    Icon(painterResource(iconRes), null, modifier, LocalAppColors.current.tint)
}

/** A checkbox with its [text] beside it; a tap on the box reports the new state to [onCheckedChange]. */
@Composable
fun CheckBoxRow(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Spacer(Modifier.width(8.dp))
        Text(text, style = style, color = LocalAppColors.current.onBackground)
    }
}

/** This drawable as an icon in [tint], in the extension form the keypad calls. */
@Composable
fun app.draw.ResourceId.renderIconFromSource(modifier: Modifier = Modifier, tint: androidx.compose.ui.graphics.Color) =
    IconComponents.renderIconFromSource(this, modifier, colorFilter = tint)
