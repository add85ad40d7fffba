/*
 * Fades a float value linearly to 0 over 600 ms, but only when the previous and current items
 * share a uuid; otherwise it returns at once and leaves the value unchanged.
 */
package ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.challenges.ChallengeItemState
import androidx.compose.animation.core.LinearEasing

/**
 * Fades to 0f when both items share the same uuid
 */
internal suspend fun selectionFadeAnimation(
	previous: ChallengeItemState,
	item: ChallengeItemState,
	animatable: Animatable<Float, AnimationVector1D>
) {
	if (previous.uuid == item.uuid)
		animatable.animateTo(
			0f,
			tween(
				durationMillis = 600,
				easing = LinearEasing
			)
		)
}
