/*
 * Animates a value over 600 ms with fast-out-slow-in easing, then calls onFinish once the
 * animation completes.
 */
package ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

internal suspend fun pulseOnFinishAnimation(
	animatable: Animatable<Float, AnimationVector1D>,
	pulseSide: Int,
	onFinish: () -> Unit
) {
	// A pulseSide of 0 targets 1000; any other value, such as 1 or -1, targets 0.
	val target = if (pulseSide == 0) 1_000f else 0f
	val duration = 600

	animatable.animateTo(
		target,
		tween(
			durationMillis = duration,
			easing = FastOutSlowInEasing
		)
	)

	onFinish.invoke()
}
