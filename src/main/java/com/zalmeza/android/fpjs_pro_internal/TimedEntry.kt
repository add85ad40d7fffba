package com.zalmeza.android.fpjs_pro_internal

/**
 * One timed entry of a list that CommonUtils.eqCompare reads: a payload (an entry counts when it
 * has one) and the start and end times of the span it covers.
 */
class TimedEntry(
    @JvmField val payload: Any?,
    @JvmField val start: Number?,
    @JvmField val end: Number?,
)
