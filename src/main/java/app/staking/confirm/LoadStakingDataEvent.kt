/*
 * Terms event asking to load staking data by staking UUID.
 */
package app.staking.confirm

data class LoadStakingDataEvent(val stakingUuid: String) : TermsEvent
