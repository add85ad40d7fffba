package com.zalmeza.android.fpjs_pro_internal

/**
 * One entry of a reading session: four descriptive values and six measures that ResponseMapper3
 * sends, and what the session's callbacks record on it: when it was cleared (ClearStateAction)
 * and reset (ResetStateAction), and the last int value it got with the time it came
 * (SetIntLambda). CommonUtils.eqCompare counts the entries that got an int value and measures the
 * latest entry's span from its clear time to its reset time.
 */
class LocationEntry(
    @JvmField val primaryText: String?,
    @JvmField val secondaryText: String?,
    @JvmField val secondaryNumber: Number?,
    @JvmField val primaryNumber: Number?,
    @JvmField val firstMeasure: Number?,
    @JvmField val secondMeasure: Number?,
    @JvmField val thirdMeasure: Number?,
    @JvmField val fourthMeasure: Number?,
    @JvmField val fifthMeasure: Number?,
    @JvmField val sixthMeasure: Number?,
) {
    @JvmField
    var clearTimestamp: Long? = null

    @JvmField
    var resetTimestamp: Long? = null

    @JvmField
    var intValue: Int? = null

    @JvmField
    var intValueTimestamp: Long? = null
}
