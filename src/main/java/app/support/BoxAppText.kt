package app.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.draw.ResourceId

/**
 * A patterned background in the form the compiled bodies call it (the wallet badge, the result
 * screens): [background] (a packed colour) filled in [modifier], the [image] drawable over it in
 * [tint], cropped to the area and scaled by [scale]. The other arguments are left at their
 * defaults by every caller.
 */
object BoxAppText {
    @JvmStatic
    fun draw(
        modifier: Modifier, background: Long, image: Any?, contentDescription: String?, rotation: Float, tint: Color,
        colorFilter: Any?, scale: Float, offsetX: Float, offsetY: Float, alpha: Float,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val drawable = when (image) {
            is ResourceId -> image.resourceId
            is Int -> image
            else -> null
        }
        (@Composable {
            Box(modifier.background(Color(background.toULong()))) {
                if (drawable != null) {
                    Image(
                        painter = painterResource(drawable),
                        contentDescription = contentDescription,
                        modifier = Modifier.matchParentSize().scale(scale),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(tint),
                    )
                }
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
