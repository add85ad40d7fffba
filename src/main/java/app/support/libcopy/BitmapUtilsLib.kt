/*
 * Renders a Drawable into a Bitmap sized for a requested ImageSize, reusing the drawable's own
 * bitmap when no copy is needed. The target config is the requested one, or ARGB_8888 when it is
 * null or HARDWARE. FitCalculator.scale supplies the size factor for both the reuse check and the
 * new bitmap.
 */
package app.support

// Library code that R8 merged into BitmapUtils.kt (no project caller): kept verbatim, out of the build.


fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    imageSize: ImageSize,
    scale: ImageScale,
    bitmapSafeToReturn: Boolean
): Bitmap {
    // Reuse requires a BitmapDrawable whose bitmap already has the target config. In addition,
    // either the caller allows returning that bitmap or the fit factor is exactly 1.0.
    if (
        drawable is BitmapDrawable
            && drawable.bitmap.config == (config?.takeIf { it != Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888)
            && (bitmapSafeToReturn || FitCalculator.scale(
            drawable.bitmap.width, drawable.bitmap.height,
            if (imageSize == ImageSize.ORIGINAL) drawable.bitmap.width else toPx(imageSize.width, scale),
            if (imageSize == ImageSize.ORIGINAL) drawable.bitmap.height else toPx(imageSize.height, scale),
            scale
        ) == 1.0)
    ) {
        return drawable.bitmap
    }
    val dr = drawable.mutate()
    // A drawable with no positive intrinsic size, such as one reporting -1, is drawn at 512 pixels
    // in that dimension.
    val intrinW = ((dr as? BitmapDrawable)?.bitmap?.width ?: dr.intrinsicWidth).takeIf { it > 0 } ?: 512
    val intrinH = ((dr as? BitmapDrawable)?.bitmap?.height ?: dr.intrinsicHeight).takeIf { it > 0 } ?: 512
    val isOriginalSize = imageSize == ImageSize.ORIGINAL
    val scaleFactor = FitCalculator.scale(
        intrinW, intrinH,
        if (isOriginalSize) intrinW else toPx(imageSize.width, scale),
        if (isOriginalSize) intrinH else toPx(imageSize.height, scale),
        scale
    )
    // For a 200x100 drawable and a factor of 0.5, the new bitmap is 100x50.
    val afterScaleWidth = (intrinW * scaleFactor).roundToInt()
    val afterScaleHeight = (intrinH * scaleFactor).roundToInt()
    val resultBitmap = Bitmap.createBitmap(
        afterScaleWidth, afterScaleHeight,
        config?.takeIf { it != Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888
    )
    // The bounds are copied into ints before setBounds because the returned Rect may be the
    // drawable's own object. They are restored after drawing so other users of the drawable keep
    // their layout.
    val oldBounds = dr.bounds
    val oldLeft: Int = oldBounds.left
    val oldTop: Int = oldBounds.top
    val oldRight: Int = oldBounds.right
    val oldBottom: Int = oldBounds.bottom
    dr.setBounds(
        0, 0,
        afterScaleWidth,
        afterScaleHeight
    )
    val canvas = Canvas(resultBitmap)
    dr.draw(canvas)
    dr.setBounds(
        oldLeft, oldTop,
        oldRight, oldBottom
    )
    return resultBitmap
}

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt
