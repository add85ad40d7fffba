/*
 * Moves animatable to offset's value, animating only when that value is 0 and snapping at once to
 * any other value; animateTo suspends until the animation ends.
 */
package app.compose.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.snapToStartSuspend(
    animatable: Animatable<Float, AnimationVector1D>,
    offset: MutableFloatState
) {
    if (offset.floatValue == 0.0f) {
        animatable.animateTo(offset.floatValue)
    } else {
        animatable.snapTo(offset.floatValue)
    }
}
