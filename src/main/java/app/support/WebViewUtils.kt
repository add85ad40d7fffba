package app.support

import android.graphics.Bitmap

object WebViewUtils {
    /** The bytes [bitmap] takes in memory (its allocation; a recycled one counts as 0). */
    fun bitmapByteSize(bitmap: Bitmap): Int =
        if (bitmap.isRecycled) 0 else bitmap.allocationByteCount
}
