package app.kyc

import app.state.BaseState

// The events and state the Sumsub view model reads under its own names.

/** The identity check was opened: the regular flow starts (on the web or in the SDK). */
data object OpenedFrom : KycEvent

/** The KYC screen asks what comes next: the video tutorial once per profile, else the offer. */
data object ClearErrorEvent : KycEvent

/** The video tutorial was watched: it is not shown to this profile again, and the check starts. */
data object LikeEvent : KycEvent

/** The check ended: back to KYC for the fiat-wallet offer, else the offer opens. */
data object BalanceTypeAValue : KycEvent

/** The proof-of-address check was asked for: it starts with a fresh token. */
data object BestExecutionToggleEvent : KycEvent

/** The liveness check's host reports it passed. */
data object NotificationSettingsViewModel : KycEvent

/** The Sumsub screen holds no state of its own. */
data object SumsubViewState : BaseState()
