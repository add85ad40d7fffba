package app.support

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui.theme.ButtonPalettes
import app.ui.theme.ColorTokens

/** A solid [color] with [pattern] drawn over it in [patternColor] at [patternAlpha] (a result card's background). */
@Composable
fun PatternBackground(
    modifier: Modifier,
    color: Color,
    @DrawableRes pattern: Int,
    patternColor: Color,
    patternAlpha: Float,
) {
    Box(modifier = modifier.background(color)) {
        Image(
            painter = painterResource(pattern),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
            alpha = patternAlpha,
            colorFilter = ColorFilter.tint(patternColor),
        )
    }
}

/** A click without the ripple (the result screens' back and close icons): [noRippleClickable]. */
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/** The result screens' name for the colours' [ColorTokens.buttons]. */
val ColorTokens.button: ButtonPalettes get() = buttons
