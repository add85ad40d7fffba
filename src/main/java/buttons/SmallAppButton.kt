/*
 * Wraps a Material button so that every colour and the text style come from the app theme, and
 * pads it more tightly than usual.
 */
package buttons

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/** A compact primary button (a banner's action). */
@Composable
fun SmallAppButton(modifier: Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) {
    // All four colours come from the primary palette, so when enabled is false the palette's
    // disabled pair is used instead of Material's defaults.
    val palette = LocalAppColors.current.buttons.primary
    // The content padding of 12 by 4 dp is smaller than Material's default button padding, which
    // keeps the button compact.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = palette.container,
            contentColor = palette.content,
            disabledContainerColor = palette.disabledContainer,
            disabledContentColor = palette.disabledContent,
        ),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 12.dp, vertical = 4.dp),
    ) {
        Text(text, style = LocalAppTypography.current.label14)
    }
}
