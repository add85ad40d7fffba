/*
 * Deeplink event carrying a referral code; toString labels it HandleReferralDeeplinkEvent.
 */
package app.deeplink

data class ReferralDeeplinkEvent(
    val referralCode: String,
) : DeeplinkEvent {
    override fun toString(): String = "HandleReferralDeeplinkEvent(referralCode=$referralCode)"
}
