package app.buy

import com.jalronex.application.ui.base.events.BaseEvent

// The buy screens' own fixed events that ScreenStepDispatcher kinds 0 to 3 send.

/** Sent by ScreenStepDispatcher kind 0: the buy review's confirm button, the review's Continue. */
class Action private constructor() {
    companion object {
        @JvmField
        val INSTANCE: BaseEvent = BuyCryptoEvents.Continue
    }
}

/** Sent by ScreenStepDispatcher kind 1. */
data object ErrorCause : ScreenEvent2

/** Sent by ScreenStepDispatcher kind 2: the review's close button, the review's GoBackToDashboard. */
class AmountUiModel private constructor() {
    companion object {
        @JvmField
        val INSTANCE: BaseEvent = BuyCryptoEvents.GoBackToDashboard
    }
}

/** Sent by ScreenStepDispatcher kind 3: the error shown is cleared. */
data object ClearErrorEvent : ScreenEvent2
