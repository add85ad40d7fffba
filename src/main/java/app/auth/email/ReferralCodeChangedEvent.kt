/*
 * Event sent from the referral code field on every text change.
 */
package app.auth.email

data class ReferralCodeChangedEvent(val code: String) : ClaimRewardContinuation
