/*
 * First view-model event; carries the uuid of the staking offer to load.
 */
package app.ui.staking

internal data class StakingLoadEvent(val uuid: String) : StakingEvent
