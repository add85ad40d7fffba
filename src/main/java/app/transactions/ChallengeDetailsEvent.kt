package app.transactions

/** What the on-hold transaction screen reports: its close, share, info and action taps. */
sealed interface ChallengeDetailsEvent {
    data object Close : ChallengeDetailsEvent
    data object ShareReceipt : ChallengeDetailsEvent
    data object OnHoldInfo : ChallengeDetailsEvent
    data object CheckLater : ChallengeDetailsEvent
    data object OnCancelPayment : ChallengeDetailsEvent
    data object UnlockWallet : ChallengeDetailsEvent
}
