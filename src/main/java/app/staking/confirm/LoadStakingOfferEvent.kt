/*
 * Terms event asking to load a staking offer by offer UUID.
 */
package app.staking.confirm

data class LoadStakingOfferEvent(val offerUuid: String) : TermsEvent
