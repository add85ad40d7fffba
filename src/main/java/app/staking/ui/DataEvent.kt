/*
 * Staking event that carries a single offer identifier string, nothing else.
 */
package app.staking.ui

internal data class DataEvent(
    val offerUuid: String
) : StakingEvent
