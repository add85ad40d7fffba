/*
 * Payload holding a staking uuid and a period uuid that may be null.
 */
package app.util.callback

data class PeriodDetails(
    val stakingUuid: String,
    val periodUuid: String?
) : Payload
