package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize

/** The gradient icon (CardSchemeComponents.kt) under the object name its callers use. */
object CardSchemeComponents {
    /** [iconResId] drawn in the [iconList] colours (VideoActivity's background art). */
    @Composable
    fun drawIconBitmap(iconList: List<Color>, iconResId: Int) =
        drawIconBitmap(iconList, iconResId, currentComposer, 0, 0)

    /** The compiled call form (the restart lambda app.removecards.ContentRenderer uses it). */
    @JvmStatic
    fun drawIconBitmap(iconList: List<*>?, iconResId: Int, composer: Composer, changed: Int, defaultsMask: Int) =
        app.support.drawIconBitmap(iconList, iconResId, composer, changed, defaultsMask)
}

/**
 * The gradient icon's drawing (in an offscreen layer): the icon's bitmap fills the area, then the
 * [gradient]'s colours are drawn over the icon's own pixels only, so the icon shows in them.
 */
internal class GradientIconDraw(private val gradient: List<*>?, private val image: ImageBitmap) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawImage(image, dstSize = IntSize(size.width.toInt(), size.height.toInt()))
        val colors = gradient.orEmpty().map { it as Color }
        val brush = when {
            colors.size >= 2 -> Brush.linearGradient(colors, Offset.Zero, Offset(size.width, size.height))
            colors.size == 1 -> SolidColor(colors[0])
            else -> return@with
        }
        drawRect(brush, blendMode = BlendMode.SrcIn)
    }
}
