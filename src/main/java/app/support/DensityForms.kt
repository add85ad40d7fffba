package app.support

/** The call form px(dp) of the views: dp density-independent pixels in pixels (DensityUtils.dpToPx). */
fun px(dp: Int): Float = DensityUtils.dpToPx(dp)
