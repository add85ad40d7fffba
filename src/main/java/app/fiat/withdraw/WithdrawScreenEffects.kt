package app.fiat.withdraw

import app.kyc.ChallengeMessage

/*
 * What the fiat withdrawal view model posts to FiatWithdrawActivity besides the withdrawal step
 * itself: the blocks that end the flow on a result or verification screen, the processing dialog
 * and the loading step; and the event the activity sends to submit the withdrawal.
 */

/** Identity verification is needed first; the activity opens it and finishes. */
data class ShowKycChallenge(val message: ChallengeMessage) : WithdrawEffect

/** Withdrawals are not available in the user's region. */
data object ShowRestrictedRegion : WithdrawEffect

/** A VPN is on; the activity asks the user to turn it off before going on. */
data object ShowVpnWarning : WithdrawEffect

/** The withdrawal failed for lack of a connection. */
data object ShowOfflineError : WithdrawEffect

/** Shows the processing dialog over the withdrawal step. */
class ShowProcessing : WithdrawEffect {
    override fun equals(other: Any?): Boolean = other is ShowProcessing

    override fun hashCode(): Int = ShowProcessing::class.hashCode()

    override fun toString(): String = "ShowProcessing()"
}

/** Shows the loading step while the withdrawal data loads. */
data object ShowLoading : WithdrawEffect

/** Submits the withdrawal the user confirmed. */
data object SubmitWithdrawEvent : WithdrawEvent
