package app.support

import android.content.res.Resources

/**
 * Converts dp to pixels with the display density of the system resources, so it needs no
 * Context.
 */
object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp(dp: Int): Float = dpToPx(dp)

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dpToPx(dp).toInt()

    /** [dpToPx] under the name the trading information screen calls it. */
    @JvmStatic
    fun dpToPxFloat(dp: Int): Float = dpToPx(dp)
}

/**
 * This many dp in pixels, for the sizes and margins that views set in code.
 */
val Int.pxToDp: Float get() = DensityUtils.dpToPx(this)

/** This many dp in whole pixels, for the paddings that views set in code. */
val Int.px: Int get() = DensityUtils.dpToPxInt(this)

/** [this] dp in pixels, as the badge drawables take their widths. */
val Int.dp: Float get() = DensityUtils.dp(this)
