/*
 * Hosts the buy-crypto screen. render collects the view model's state and passes it to
 * DragEventScreen with a callback that sends events, and handleScreenAction turns one-shot effects
 * into navigation. The chooser bottom sheet reports the picked crypto back through
 * CryptoSelectionListener. That becomes CryptoCurrencyChosenEvent, and the view model answers with
 * StartBuyCrypto, which opens ExchangeActivity and closes the host activity. The other effects
 * open the result screen in region-restricted mode or the waiting-deposit screen.
 */
package app.buycrypto

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.buycrypto3.ChooseCryptoToBuyBottomSheet
import app.buycrypto3.CryptoSelectionListener
import app.events.RegionRestricted as RegionRestrictedResult
import app.support.ActivityClassResolver
import app.support.AuthButtonsHelper
import app.support.DragEventScreen
import app.support.startActivityFor
import app.ui.navigation2.StateFragment
import app.auth.password.ViewModelFactory
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.waitingdeposit.WaitingDepositActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeType

public class BuyCryptoFragment : StateFragment<BuyCryptoState, FeatureEvent>(), CryptoSelectionListener {

    private val viewModelHolder: BuyCryptoViewModel by viewModels { ViewModelFactory(8) }

    /**
     * Gives the base class the same fragment-scoped view model instance whose state render
     * collects.
     */
    override val eventViewModel: BaseViewModel
        get() {
            return viewModelHolder
        }

    override fun handleScreenAction(effect: FeatureEvent) {
        when {
            effect is ShowCryptoChooser -> {
                // The sheet is added through this fragment's child fragment manager, not the
                // activity's.
                AuthButtonsHelper.showFragment(ChooseCryptoToBuyBottomSheet(), childFragmentManager)
            }
            effect is StartBuyCrypto -> {
                startActivityFor(fragment = this, destination = ExchangeActivity::class) {
                    // The currencies travel in the extras (as the sell screen sends them); these key names must match what the receiving
                    // activity reads.
                    putExtra("currency_from", effect.currencyFrom)
                    putExtra("currency_to", effect.currencyTo)
                    putExtra("mode", ExchangeType.BUY_CRYPTO)
                }
                // Finishing the host activity after the launch means going back from the exchange
                // screen does not return to this screen.
                requireActivity().finish()
            }
            effect is ShowResult -> {
                val intent = Intent(
                    requireContext(),
                    ActivityClassResolver.resolve(activity = ResultActivity::class),
                )
                intent.putExtra("mode", RegionRestrictedResult)
                startActivity(intent)
                // Zero enter and exit animations make the result screen appear without a
                // transition.
                requireActivity().overridePendingTransition(0, 0)
            }
            effect is ShowWaitingDeposit -> {
                // No extras are set, so the waiting-deposit screen opens with a bare intent.
                startActivityFor(fragment = this, destination = WaitingDepositActivity::class, configuration = null)
            }
        }
    }

    @Composable
    override fun render() {
        val state by viewModelHolder.stateFlow.collectAsState()
        DragEventScreen(state, { sendEvent(event = it) }, null)
    }

    public override fun onCryptoSelected(currency: Currency.Crypto) {
        // The view model pairs this crypto with euro and replies with a StartBuyCrypto effect.
        sendEvent(event = CryptoCurrencyChosenEvent(currency))
    }

    /**
     * Dismissing the chooser sends no event, so the screen stays as it is.
     */
    public override fun onDismiss() {
    }
}
