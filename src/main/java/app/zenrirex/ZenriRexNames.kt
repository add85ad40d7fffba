package app.zenrirex

import app.rates2.NetworkMonitor
import app.viewmodel5.BaseViewModel
import app.wallet.usecases.ZenriRexUseCase
import effects.UiEffect

// The names the recurring-buy view model reads its events, effects and helpers under.

/**
 * Back was tapped on a step (the shared action dispatcher's kinds 16, 18, 21 and 23 send this
 * singleton, which the earn screen also uses).
 */
typealias ImageGatheringInteractor = app.earn.ImageGatheringInteractor

/** "Notify me" was tapped on the prelaunch step. */
data object ConfirmEvent2 : Event

/** The day picker was dismissed: back to the step before it. */
data object DashboardEvent : Event

/** Continue was tapped on the frequency step (the dispatcher's kind 20). */
typealias AccountRepository = ZenriRexEvent1

/** The picked day was confirmed. */
data object ConfirmEvent : Event

/** A step was shown that is tracked as the screen's view ([Event.ErrorCause]). */
typealias DismissAction = Event.ErrorCause

/** The screen closes. */
data object CloseEffect : Effect

/** The view model's name for [CloseEffect] (sent when there is no step to go back to). */
typealias ButtonClickListenerFactory = CloseEffect

/** The amount step opens with the chosen frequency, crypto and fiat. */
typealias MoveToAmount = GoToAmount

/** A monthly recurring buy on day [days] of the month. */
data class MonthlyFrequency(override val days: Int) : Frequency {
    override val value: String get() = "MONTHLY"
}

/** The frequency the day picker makes: monthly, on [days]. */
fun Frequency(days: Int): Frequency = MonthlyFrequency(days)

/**
 * The steps shown as sheets over the step before (the crypto's selection sheet, the day picker): the
 * screen draws that step beneath them.
 */
val ChallengesEvent.isSkipped: Boolean get() = this == ChallengesEvent.CURRENCY || this == ChallengesEvent.DAY_PICKER

/** The draft's crypto and the picked day, under the view model's names. */
val ZenriRexDraft.crypto get() = currency
val ZenriRexDraft.amount get() = recurringDay

val NetworkMonitor.connected get() = isConnected

suspend fun ZenriRexUseCase.fetchEuroRate() = getEuroRate()

/** A screen effect sent under the view model's event name: it goes to the fragment. */
internal fun BaseViewModel.dispatchEvent(effect: Effect) = emitUiEvent(effect)

/** A common effect (messages, loading) for the screen. */
internal fun BaseViewModel.postEffect(effect: UiEffect) = emitEffect(effect)
