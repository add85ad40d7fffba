/*
 * Turns the Animatable's current value into a purely vertical IntOffset, reading the value on each
 * call so that every invocation sees the latest animated position.
 */
package app.compose.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class OffsetProviderLambda(
    val offsetProvider: Animatable<Float, AnimationVector1D>,
    val kind: Int
) : Function1<Density, IntOffset> {

    // Vertical-only offset taken from the animated value
    override fun invoke(p1: Density): IntOffset {
        val value = offsetProvider.value
        // roundToInt rounds halves upward, so 12.5 becomes 13 and -12.5 becomes -12.
        return IntOffset(0, value.roundToInt())
    }
}
