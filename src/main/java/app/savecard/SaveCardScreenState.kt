package app.savecard

import com.jalronex.application.ui.base.events.BaseEvent

/** The sheet's screen state under the name SaveCardState's constructor gives it. */
typealias SaveCardScreenState = SaveCardState.ScreenState

/** The view-model factory's name for the state the sheet opens in: the offer to save the card. */
object SaveCardScreenStatus {
    val INITIAL: SaveCardScreenState = SaveCardState.ScreenState.READY
}

/** What the save-card sheet sends its view model. */
sealed interface SaveCardEvent : BaseEvent {
    /** Save (or, after a failure, retry): the card is marked as the default payment method. */
    data object OnTryAgainClick : SaveCardEvent
}

/** The state while the default-card request runs. */
fun setDefaultCardLoading(): SaveCardState = SaveCardState(SaveCardState.ScreenState.LOADING)

/** The state once the card is the default: the success sheet with its done button. */
fun playCelebrationEffect(): SaveCardState = SaveCardState(SaveCardState.ScreenState.SUCCESS)

/** The state after the request failed: the error sheet with retry and don't-save. */
fun showSaveCardError(): SaveCardState = SaveCardState(SaveCardState.ScreenState.ERROR)
