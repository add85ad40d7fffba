/*
 * Bottom sheet hosting the sell-crypto asset picker. It renders ZaldaVexScreen from the view
 * model's state flow and sends every screen event back to onEvent. DismissAction closes the sheet.
 * ReturnEffect passes the chosen currency to a ZaldaVexListener as CryptoToSellChosenEvent and
 * then closes the sheet.
 */
package app.zaldavex

import effects.UiEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels

import app.sheet2.ComposeDialogFragment

import app.kyc2.CryptoToSellChosenEvent

import ui.ZaldaVexScreen

import app.viewmodel5.BaseViewModel

import app.authgate.ViewModelFactory

class ZaldaVexBottomSheet :
    ComposeDialogFragment<ZaldaVexState, LoadingEffect>() {
    /**
     * viewModels scopes the instance to this fragment and builds it with ViewModelFactory(20).
     */
    private val viewModel: SellCryptoViewModel by viewModels(factoryProducer = { ViewModelFactory(20) })
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    @Composable
    override fun renderContent() {
        // collectAsState makes the screen recompose on each new state emitted by the view model.
        val viewState = viewModel.stateFlow.collectAsState().value as ZaldaVexState
        ZaldaVexScreen(viewState, null, { event ->
            viewModel.onEvent(event)
        })
    }

    override fun handleEffect(effect: UiEvent) {
        when (effect) {
            is DismissAction -> dismiss()

            is ReturnEffect -> {
                val listener =
                    when {
                        // The parent fragment is preferred. Otherwise the activity is used, and it
                        // must implement ZaldaVexListener or the cast throws.
                        parentFragment is ZaldaVexListener -> parentFragment as ZaldaVexListener
                        else -> requireActivity() as ZaldaVexListener
                    }
                // The listener is called before dismiss, so it receives the currency while the
                // sheet is still attached.
                listener.handleEvent(CryptoToSellChosenEvent(effect.currency))
                dismiss()
            }
        }
    }
}
