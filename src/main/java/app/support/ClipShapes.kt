package app.support

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** The exchange form's clipping in the compiled call form. */
object ClipShapes {
    /** [modifier] with its content clipped to [shape]. */
    @JvmStatic
    fun clipShape(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
