package ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import app.challenges.ChallengeItemState
import app.challenges.UuidClearEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click feedback animation
 */
internal suspend fun clickFeedbackAnimation(
	scope: CoroutineScope,
	item: ChallengeItemState,
	onComplete: (UuidClearEvent) -> Unit,
	scaleAnimatable: Animatable<Float, AnimationVector1D>,
	colorAnimatable: Animatable<Color, AnimationVector4D>,
	pressColor: Color,
	releaseColor: Color
) {
	// An unanimated item also never gets onComplete.
	if (!item.animated) return //stop here if this item is not animated.

	//press animation
	//scale to 1.04f
	scope.launch {
		// Not joined: the scale pulse runs alongside the color fade, both 600 ms.
		pulseAnimation(
			scaleAnimatable
		)
	}
	//animate to the press color
	scope.launch {
		colorFadeAnimation(
			colorAnimatable,
			pressColor
		)
	}.join() //wait for the color animation before releasing

	//release animation
	//back to 1.0f
	scope.launch {
		// Release starts once the press color ends; with equal 600 ms tweens the pulse should be
		// done too.
		scaleResetAnimation(
			scaleAnimatable
		)
	}
	//animate to the release color
	scope.launch {
		// onComplete waits only for this color reset, not the scale reset.
		colorResetAnimation(
			colorAnimatable,
			releaseColor
		)
	}.join()

	//the click animation is complete
	onComplete.invoke(UuidClearEvent)
}
