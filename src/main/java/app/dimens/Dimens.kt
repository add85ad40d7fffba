package app.dimens

import kotlin.math.roundToInt

/** A pixel size as the whole pixels an inset or a divider takes. */
fun Float.dividerInset(): Int = roundToInt()
