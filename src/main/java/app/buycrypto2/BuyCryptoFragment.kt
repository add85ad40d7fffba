/*
 * Hosts the buy-crypto screen, forwarding its events to the view model and carrying out the
 * one-shot `DialogAction`s the view model emits. Those actions open the exchange, open the euro
 * deposit activity, show the crypto picker sheet, or go back. The fragment also acts as
 * `CryptoSelectionListener` and turns a picked crypto into an event, which the view model answers
 * with `StartBuyCrypto`.
 */
package app.buycrypto2

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.buycrypto3.ChooseCryptoToBuyBottomSheet
import app.buycrypto3.CryptoSelectionListener
import app.ui.binding.ScreenViewModelFactory
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.enums.exchange.ExchangeType
import app.support.showFragment
import app.support.startActivityFor
import app.ui.navigation2.StateFragment
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.domain.entities.data.currency.Currency

class BuyCryptoFragment : StateFragment<BuyCryptoState, DialogAction>(), CryptoSelectionListener {

    /**
     * The view model is created lazily through the factory on first access and is scoped to this
     * fragment.
     */
    override val eventViewModel: BuyCryptoViewModel by viewModels { ScreenViewModelFactory(19) }

    override fun handleScreenAction(effect: DialogAction) {
        when(effect) {
            is StartBuyCrypto -> {
                startActivityFor(ExchangeActivity::class) {
                    exchangeIntentConfig(effect)
                }
                // The host activity is finished right after the exchange activity starts, so going
                // back from the exchange does not return to this screen.
                requireActivity().finish()
            }

            is NavigateBack -> {
                navigateBack()
            }

            is StartEvneLor -> {
                startActivity(
                    Intent(requireContext(), EvneLorActivity::class.java).apply {
                        // The wallet id is the value the view model fetched for
                        // `LoadEuroWalletIdEvent`.
                        putExtra("fiat_wallet_id", effect.fiatWalletId)
                        putExtra("is_new_design", true)
                    },
                )
                // `overridePendingTransition(0, 0)` turns off the window transition animation for
                // this launch.
                requireActivity().overridePendingTransition(0, 0)
            }
            is ShowCryptoSelection -> {
                // The sheet goes into the child fragment manager, so its lifetime is tied to this
                // fragment.
                showFragment(
                    ChooseCryptoToBuyBottomSheet(),
                    childFragmentManager,
                )
            }
        }
    }

    @Composable
    override fun render() {
        // `collectAsState` turns the state flow into Compose state, so each new emission
        // recomposes the screen.
        val state by eventViewModel.stateFlow.collectAsState()

        BuyCryptoScreen(state = state as BuyCryptoState, onEvent = { sendEvent(it) })
    }

    /**
     * A chosen crypto becomes `CryptoCurrencyChosenEvent`, which the view model pairs with the EUR
     * currency before emitting `StartBuyCrypto`.
     */
    override fun onCryptoSelected(crypto: Currency.Crypto) {
        sendEvent(event = CryptoCurrencyChosenEvent(crypto))
    }

    /**
     * Closing the picker without a choice does nothing, leaving the user on this screen.
     */
    override fun onDismiss() = Unit
}

/** The exchange screen's extras for buying [start]'s pair (mode, flow type and both currencies). */
private fun Intent.exchangeIntentConfig(start: StartBuyCrypto) {
    putExtra("mode", ExchangeType.BUY_CRYPTO)
    putExtra("currency_from", start.currencyFrom)
    putExtra("flow_type", UserAcquisitionFlow.Type.BUY_CRYPTO)
    putExtra("currency_to", start.currencyTo)
}
