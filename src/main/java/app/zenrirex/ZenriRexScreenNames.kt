package app.zenrirex

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.button.ButtonState
import app.events7.NotificationState
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.exchange.ExchangeType
import kotlinx.coroutines.flow.first

// The names the recurring-buy fragment reads its state, events and composables under.

/**
 * What the recurring-buy screen does for its dialogs: the host's dismissal and the day picker's
 * dismiss and confirm go to its view model as the screen's events.
 */
interface ZenriRexScreenHost {
    fun onDismiss()

    fun sendEvent(event: BaseEvent)

    /** The day picker was closed: back to the step before it. */
    fun onDaySelectionDialogDismiss() = sendEvent(DashboardEvent)

    /** The picked day was confirmed. */
    fun onDaySelectionDialogConfirm() = sendEvent(ConfirmEvent)
}

/** The host closed the screen's dialog: back to the step before it. */
typealias DismissEvent = DashboardEvent

/** A day of the month was picked in the day picker. */
typealias DaySelectedEvent = RecurringDayChosenEvent

/** The crypto selection sheet is to be shown (its choice comes back as [CryptoToBuyChosenEvent]). */
data object ShowCryptoSelector : Effect

/** The fragment's name for the flow's steps. */
typealias ZenriRexStep = ChallengesEvent

val ZenriRexState.stepIndex: Int get() = currentStepIndex

/** The step shown: the last one up to the index that is not skipped; null before the steps are built. */
val ZenriRexState.currentStep: ChallengesEvent? get() = findCurrentStep()

/**
 * Run once when the screen is first drawn: the first step is tracked (a crypto step opens its sheet)
 * once the view model has built the steps, which it does after the screen opened.
 */
suspend fun ZenriRexState.initialAction(screen: ZenriRexFragment) {
    screen.eventViewModel.stateFlow.first { (it as ZenriRexState).steps.isNotEmpty() }
    screen.eventViewModel.trackStepView()
}

val CurrencyCode.name: String get() = value

/** The amount screen's extras: a crypto buy from the fiat, with the recurring frequency. */
fun Intent.putArguments(effect: GoToAmount) {
    putExtra("mode", ExchangeType.BUY_CRYPTO)
    putExtra("currency_from", effect.fiat)
    putExtra("currency_to", effect.currency)
    putExtra("RECURRING_BUY_FREQUENCY", effect.frequency)
}

/** The prelaunch step's button: "notify me" until the user asked, then a note that they will be told. */
@Composable
fun showStateButton(data: NotificationState, eventHandler: (Event) -> Unit, modifier: Modifier = Modifier) =
    showStateButton(
        buttonState = when (data) {
            NotificationState.NotifyMe -> ButtonState(stringResource(R.string.zenrirex_notify_me), false, null, null, null, true)
            NotificationState.Done -> ButtonState(stringResource(R.string.zenrirex_notified), false, null, null, null, false)
        },
        onEvent = eventHandler,
        modifier = modifier,
    )

@Composable
fun showEventButton(eventHandler: (Event) -> Unit) = showEventButton(onEvent = eventHandler)

@Composable
fun showCurrencyFooter(currencyName: String, eventHandler: (Event) -> Unit) =
    showCurrencyFooter(currencyCode = currencyName, onEvent = eventHandler)
