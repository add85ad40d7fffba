package ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Scale back to 1f animation
 */
internal suspend fun scaleResetAnimation(
	animatable: Animatable<Float, AnimationVector1D>
) = animatable.animateTo(
	1.0f,
	tween(durationMillis = 600)
)
