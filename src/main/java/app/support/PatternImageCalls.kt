package app.support

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.draw.ResourceId

/** The pattern images (PatternImageUtils.kt) in the forms the badge and reward rows call them. */
object PatternImageUtils {
    /** A pill of [height] (its corner radius) in [backgroundColor] with [image] over it in [tint], [patternScale] times its size. */
    @Composable
    fun ShowPatternImage(modifier: Modifier, backgroundColor: Color, image: ResourceId, height: Dp, tint: Color, patternScale: Float) {
        app.support.ShowPatternImage(modifier = modifier, backgroundColor = backgroundColor, resourceId = image, cornerRadius = height, color = tint, patternDimensionPercent = patternScale)
    }

    /** The reward card's call form: [backgroundColor] with [patternImage] over it in [patternColor], [patternSize] times its size. */
    @Composable
    fun ShowPatternImage(modifier: Modifier, backgroundColor: Color, patternImage: ResourceId, patternColor: Color, patternSize: Float) {
        app.support.ShowPatternImage(modifier = modifier, backgroundColor = backgroundColor, resourceId = patternImage, color = patternColor, patternDimensionPercent = patternSize)
    }

    /** [backgroundColor] with [image] over it in [tint], [scale] times its size. */
    @Composable
    fun patternImage(modifier: Modifier, backgroundColor: Color, image: ResourceId, tint: Color, scale: Float) {
        app.support.ShowPatternImage(modifier = modifier, backgroundColor = backgroundColor, resourceId = image, color = tint, patternDimensionPercent = scale)
    }

    /** A coin or currency image drawn over the pattern band (the rewards history header). */
    @Composable
    fun ShowPatternImage(modifier: Modifier, image: StateScreenKt) {
        androidx.compose.foundation.Image(painter = image.painter(), contentDescription = null, modifier = modifier)
    }
}

/** A clickable area built in composition (the toolbar buttons' form of [appClickable]). */
fun Modifier.clickableComposed(onClick: () -> Unit): Modifier = composed { clickable(onClick = onClick) }
