/*
 * Draws a drawable resource as a Material 3 icon with no content description, tinted by default
 * with the tint from LocalAppColors; the two-argument overload forwards to the full one.
 */
package app.support

import app.ui.theme.LocalAppColors

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object ComposeUtils {

    /** [DrawIcon] as the option rows call it: the drawable [iconRes] in [tint]. */
    @Composable
    fun DrawIcon(iconRes: Int, tint: Color) = DrawIcon(index = iconRes, tint = tint)

    @Composable
    @JvmStatic
    @JvmName("DrawIcon")
    fun DrawIcon(index: Int, modifier: Modifier = Modifier, tint: Color = LocalAppColors.current.tint) {
        // The null content description leaves the icon without an accessibility label.
        Icon(painterResource(index), null, modifier, tint)
    }
}
