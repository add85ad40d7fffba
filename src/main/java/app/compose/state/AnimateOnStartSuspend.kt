/*
 * Moves animatable to current's value, animating when current is 0 or at least target and snapping
 * otherwise; for example, current 0.4 with target 1.0 snaps, while 1.2 animates.
 */
package app.compose.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.animateOnStartSuspend(
    animatable: Animatable<Float, AnimationVector1D>,
    current: MutableFloatState,
    target: MutableFloatState
) {
    if (current.floatValue == 0.0f) {
        animatable.animateTo(current.floatValue)
        return
    }

    if (current.floatValue >= target.floatValue) {
        animatable.animateTo(current.floatValue)
        return
    }

    animatable.snapTo(current.floatValue)
}
