/*
 * Draws a badge image from a fixed drawable resource, tinted with the secondary color taken from
 * the design tokens, and passes the caller's modifier through unchanged.
 */
package app.support

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.utils.extensions.Utils

@Composable
fun SecuredByCheckoutBadge(
    tokens: DesignTokens,
    modifier: Modifier,
) {
    val badgeIcon = painterResource(2131230964)
    // SrcIn blending below keeps the icon's alpha shape but replaces its colors with this tint, so
    // the badge follows the token palette.
    val tint = Color(Utils.secondaryColor(tokens))
    Image(
        badgeIcon,
        "Secured by Checkout.com",
        modifier,
        colorFilter = BlendModeColorFilter(tint, BlendMode.SrcIn)
    )
}
