/*
 * Draws a coloured, outlined rounded surface with an image cropped to cover it.
 */
package app.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

/** A [color] surface with [cornerRadius] corners and a [borderColor] outline, the [image] drawn across it. */
@Composable
fun ImageSurface(
    modifier: Modifier,
    color: Color,
    image: StateScreenKt,
    cornerRadius: Dp,
    borderColor: Color,
    borderWidth: Dp,
) {
    // One shape is shared by the fill, the outline and the clip, so all three follow the same
    // corners.
    val shape = RoundedCornerShape(cornerRadius)
    // The clip comes after the background and border in the chain, so it crops only the image
    // inside to the rounded corners.
    Box(modifier.background(color, shape).border(borderWidth, borderColor, shape).clip(shape)) {
        // matchParentSize takes the box's size without growing it, and Crop scales the image to
        // cover the whole box, cutting off any overflow.
        Image(image.painter(), null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
    }
}
