/*
 * Hosts a recurring-buy screen. User actions become events sent to the view model, and effects
 * coming back are handled by opening the exchange activity, closing the screen or showing a crypto
 * picker sheet. render collects the view model's state and draws a footer chosen by the current
 * step. It also draws a day dialog when the step at stepIndex is the day picker. On creation, the
 * crypto passed in the arguments is sent first as the initial event.
 */
package app.zenrirex

import androidx.fragment.app.viewModels
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import app.buycrypto3.ChooseCryptoToBuyBottomSheet
import app.buycrypto3.CryptoSelectionListener
import app.compose.state.PointerHandler
import app.support.AuthButtonsHelper
import app.support.hideKeyboard
import app.support.startActivityFor
import app.zenrirex.ZenriRexScreenHost as ScreenHost
import app.ui.navigation2.StateFragment
import app.ui.theme.LocalAppTheme
import app.ui.binding.ScreenViewModelFactory
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.domain.entities.data.currency.Currency
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth

class ZenriRexFragment : StateFragment<ZenriRexState, Effect>(),
    CryptoSelectionListener, ScreenHost {

    override val eventViewModel: ZenriRexViewModel by viewModels { ScreenViewModelFactory(18) }
    /**
     * Dismissal is not handled here; it is forwarded as DismissEvent so the view model decides
     * what effect follows.
     */
    override fun onDismiss() {
        sendEvent(DismissEvent)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // as? yields null when the "currency" argument is absent or is not a crypto, so the view
        // model receives null instead of the cast throwing.
        sendEvent(InitialCryptoEvent(arguments?.getSerializable("currency") as? Currency.Crypto))
    }

    /**
     * Selection-listener callback; the chosen crypto goes to the view model as
     * CryptoToBuyChosenEvent.
     */
    override fun onCryptoSelected(currency: Currency.Crypto) {
        sendEvent(CryptoToBuyChosenEvent(currency))
    }

    override fun handleScreenAction(effect: Effect) {
        when (effect) {
            is GoToAmount -> {
                // putArguments hands the effect's frequency, crypto and fiat to the exchange
                // activity.
                startActivityFor(this,
                    ExchangeActivity::class) { putArguments(effect) }
            }

            CloseEffect -> {
                // The keyboard is hidden before popping so it does not stay open over the previous
                // screen.
                view?.hideKeyboard()
                parentFragmentManager.popBackStack()
            }

            ShowCryptoSelector -> {
                // The sheet is added to the child fragment manager, so it lives under this
                // fragment.
                AuthButtonsHelper.showFragment(
                    fragment = ChooseCryptoToBuyBottomSheet(),
                    manager = childFragmentManager
                )
            }
        }
    }

    @Composable
    override fun render() {
        // collectAsState makes render recompose each time the view model emits a new state.
        val state = eventViewModel.stateFlow.collectAsState().value as ZenriRexState

        // Keyed on Unit, this runs once when render enters composition, using the state captured
        // then, not on later state changes.
        LaunchedEffect(Unit) { state.initialAction(this@ZenriRexFragment) }

        // getOrNull turns an out-of-range index into "not visible" instead of throwing; e.g. two
        // steps with stepIndex 2 gives null.
        val isDayPickerVisible =
            state.steps.getOrNull(state.stepIndex) == ZenriRexStep.DAY_PICKER

        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("recurring_buy_root")
                .pointerInput(Unit, PointerHandler.INSTANCE)
                .background(
                    color = when (state.currentStep) {
                        // With no current step the root stays transparent and no footer is drawn.
                        null -> Color.Transparent
                        else -> LocalAppTheme.current.colors.background
                    }
                )
        ) {
            // Navigation bar padding keeps footers clear of the system navigation bar.
            Box(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
                when (state.currentStep) {
                    null -> {}
                    // This footer's button is driven by prelaunchButtonState; every footer reports
                    // clicks back through sendEvent.
                    ZenriRexStep.FIRST_RECURRING_BUY_INFO -> showStateButton(
                        data = state.prelaunchButtonState,
                        eventHandler = ::sendEvent
                    )

                    ZenriRexStep.PRE_RECURRING_BUY_INFO -> showEventButton(
                        eventHandler = ::sendEvent
                    )

                    // Before any crypto is chosen, orEmpty gives the footer an empty name.
                    ZenriRexStep.CURRENCY_PICKER -> showCurrencyFooter(
                        currencyName = state.draft.currency?.code?.name.orEmpty(),
                        eventHandler = ::sendEvent
                    )

                    // Amount and day steps draw no footer here.
                    ZenriRexStep.AMOUNT_PROMPT,
                    ZenriRexStep.DAY_PICKER -> {
                    }
                    // The fragment names the steps by values of the step enum, not by its entries.
                    else -> {}
                }
            }
            // The day picker is drawn as a dialog on top of the current step
            if (isDayPickerVisible) {
                // Picking a day sends DaySelectedEvent; closing and confirming go to the
                // fragment's dismiss and confirm handlers.
                showDaySelectionDialog(
                    day = state.draft.recurringDay,
                    onDaySelected = { sendEvent(DaySelectedEvent(it)) },
                    onClose = ::onDaySelectionDialogDismiss,
                    onConfirmClick = ::onDaySelectionDialogConfirm
                )
            }
        }
    }
}
