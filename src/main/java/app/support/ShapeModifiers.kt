package app.support

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Modifier helpers the reward rows call by object name. */
object ShapeModifiers {
    /** The modifier with its content clipped to [shape]. */
    @JvmStatic
    fun withShape(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
