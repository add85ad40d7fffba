/*
 * Chart history ranges from a day up to five years, serialized by Gson under their names, each
 * with an order rank and range checks.
 */
package com.jalronex.domain.enums.history

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * order runs 0 to 6 from shortest to longest and follows declaration order, so it equals each
 * entry's ordinal.
 */
enum class HistoryPeriod(
    val order: Int
) {
    @JsonFieldName("DAY")
    DAY(0),

    @JsonFieldName("WEEK")
    WEEK(1),

    @JsonFieldName("MONTH")
    MONTH(2),

    @JsonFieldName("QUARTER")
    QUARTER(3),

    @JsonFieldName("HALF_OF_YEAR")
    HALF_OF_YEAR(4),

    @JsonFieldName("YEAR")
    YEAR(5),

    @JsonFieldName("FIVE_YEARS")
    FIVE_YEARS(6);

    val isDay: Boolean
        get() = this == DAY

    val isWeek: Boolean
        get() = this == WEEK

    /**
     * True for DAY and WEEK only; the function form below returns this same value.
     */
    val isDayOrWeek: Boolean
        get() = isDay || isWeek

    val isMonth: Boolean
        get() = this == MONTH

    val isYear: Boolean
        get() = this == YEAR

    val isFiveYears: Boolean
        get() = this == FIVE_YEARS

    /** [isDayOrWeek] for the callers that ask it as a function. */
    @JvmName("isDayOrWeekCall")
    fun isDayOrWeek(): Boolean = isDayOrWeek
}
