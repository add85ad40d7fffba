/*
 * Screen action opening the rewards history of the staking with this UUID.
 */
package app.staking.ui2

data class ShowRewardsHistory(
    val uuid: String
) : StakingScope
