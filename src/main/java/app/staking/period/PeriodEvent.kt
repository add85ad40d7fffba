/*
 * Starts the screen's load with the staking to fetch and an optional period.
 */
package app.staking.period

data class DataEvent(
    val stakingUuid: String,
    val periodUuid: String?
) : PeriodDetailsEvent
