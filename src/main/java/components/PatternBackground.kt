package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.draw.ResourceId
import app.support.ShowPatternImage

/** A band in [backgroundColor] tiled with [image] in [tint], with a [borderWidth] border and [cornerRadius] corners. */
@Composable
fun PatternBackground(modifier: Modifier, backgroundColor: Color, image: ResourceId, borderWidth: Dp, cornerRadius: Dp, tint: Color) {
    ShowPatternImage(modifier = modifier, backgroundColor = backgroundColor, resourceId = image, borderWidth = borderWidth, cornerRadius = cornerRadius, color = tint)
}
