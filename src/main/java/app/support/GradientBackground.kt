package app.support

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * A vertical gradient from [color] to [secondaryColor] with the [pattern] drawable over it, drawn
 * [scale] times the box's size (cropped to the box).
 */
@Composable
fun GradientBackground(
    modifier: Modifier,
    color: Color,
    @DrawableRes pattern: Int,
    secondaryColor: Color,
    scale: Float = 1f,
) {
    Box(modifier = modifier.clipToBounds().background(Brush.verticalGradient(listOf(color, secondaryColor)))) {
        Image(
            painter = painterResource(pattern),
            contentDescription = null,
            modifier = Modifier.matchParentSize().scale(scale),
            contentScale = ContentScale.Crop,
        )
    }
}
