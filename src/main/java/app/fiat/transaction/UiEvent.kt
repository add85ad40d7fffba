package app.fiat.transaction

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * The fiat transaction details screen's events. After DataEvent (sent by the screen), the view
 * model chains LoadData, then AskForDefaulCurrency and LoadCounterRate, each rate result sending
 * ClaimRewardContinuation to rebuild the state.
 */
sealed interface UiEvent : BaseEvent {
    data object LoadData : UiEvent

    data object AskForDefaulCurrency : UiEvent

    data object LoadCounterRate : UiEvent

    data object ClaimRewardContinuation : UiEvent

    data object LoadLocale : UiEvent

    data object Back : UiEvent

    data object Close : UiEvent

    data object Share : UiEvent
}
