/*
 * Staking event that carries the user's entered amount as a String.
 */
package app.staking.ui

internal data class AmountChangedEvent(
    val amount: String
) : StakingEvent
