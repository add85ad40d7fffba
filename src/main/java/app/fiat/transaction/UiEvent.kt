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

    /** A copyable detail row was tapped; [value] is the row's raw value (the row itself shows the toast). */
    data class CopyValue(val value: String) : UiEvent

    /**
     * The names the details composable (app.support.showTransactionDetails) sends: its back arrow
     * is [Back]; its share icon is [Close], the event the view model answers with the share action.
     */
    companion object {
        val NavigateUp: UiEvent get() = Back
        val ShareTransaction: UiEvent get() = Close
    }
}
