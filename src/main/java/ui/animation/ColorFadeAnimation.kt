package ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

/**
 * Animates to the given color
 */
internal suspend fun colorFadeAnimation(
	animatable: Animatable<Color, AnimationVector4D>,
	color: Color
) = animatable.animateTo(
	color,
	tween(durationMillis = 600)
)
