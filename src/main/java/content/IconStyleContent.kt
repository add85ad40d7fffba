package content

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Draws an icon style's drawable, tinted with its tint or, without one, the content colour.
 * PaymentResultMapper only hands on styles that have an icon.
 */
@Composable
fun IconStyleIcon(style: IconStyle) {
    Icon(
        painter = painterResource(requireNotNull(style.icon)),
        contentDescription = null,
        tint = style.tintColor?.let { Color(it) } ?: LocalContentColor.current,
    )
}

/**
 * The icon as composable content, for the merged lambdas that run it with their composer.
 */
fun iconStyleContent(style: IconStyle): @Composable () -> Unit = { IconStyleIcon(style) }
