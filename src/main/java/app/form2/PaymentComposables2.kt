package app.form2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.support.sizedSpacer as spacer

/** The payment screens' spacers, as their composables call them by this name. */
object PaymentComposables2 {
    /** Empty space [width] wide and [height] high, in dp. */
    @JvmStatic
    @Composable
    fun sizedSpacer(width: Float = 0f, height: Float = 0f) = spacer(width, height)

    /** Empty space of [size] both ways. */
    @JvmStatic
    @Composable
    fun sizedSpacer(size: Dp) = spacer(size, size)

    /** Empty vertical space of [height] between the items of a column. */
    @JvmStatic
    @Composable
    fun weightSpacer(height: Dp) = spacer(height = height)
}
