package ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Pulse animation - scales up to 1.04f
 */
internal suspend fun pulseAnimation(
	animatable: Animatable<Float, AnimationVector1D>
) = animatable.animateTo(
	1.04f,
	tween(durationMillis = 600)
)
