package app.form2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The payment screens' spacers, as their composables call them by this name. */
object PaymentComposables2 {
    /** Empty space [width] wide and [height] high, in dp. */
    @JvmStatic
    @Composable
    fun sizedSpacer(width: Float = 0f, height: Float = 0f) = Spacer(Modifier.size(width.dp, height.dp))

    /** Empty space [width] wide and [height] high, given in Dp (`sizedSpacer(height = 24.dp)`). */
    @Composable
    fun sizedSpacer(width: Dp = 0.dp, height: Dp = 0.dp) = Spacer(Modifier.size(width, height))

    /** Empty space of [size] both ways. */
    @JvmStatic
    @Composable
    fun sizedSpacer(size: Dp) = Spacer(Modifier.size(size))

    /** Empty vertical space of [height] between the items of a column. */
    @JvmStatic
    @Composable
    fun weightSpacer(height: Dp) = Spacer(Modifier.height(height))

    /**
     * Drawable [iconRes] as a decorative icon, in the compiled form: [tint] is a packed colour,
     * left to the content colour when bit 2 of [defaults] is set.
     */
    @JvmStatic
    fun Icon(iconRes: Int, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        (@Composable {
            if (defaults and 4 != 0) Icon(painterResource(iconRes), null, modifier)
            else Icon(painterResource(iconRes), null, modifier, Color(tint.toULong()))
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

