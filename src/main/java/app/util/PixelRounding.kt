package app.util

import kotlin.math.roundToInt

/** A pixel size as whole pixels, rounded to the nearest. */
fun roundToPixels(px: Float): Int = px.roundToInt()
