/*
 * Hosts the crypto sell screen. It renders payment methods from SellMethodViewModel's state, sends
 * user actions to it as events and turns the effects it emits into navigation. On first creation
 * it sends the crypto currency from the fragment arguments as a DataEvent. A refresh then opens
 * either the bank-account bottom sheet or the buy screen, and choosing an account leads to
 * ReviewOrderActivity.
 */
package app.ui.screens4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.buycrypto2.BuyCryptoFragment
import app.payment5.PaymentMethodUi.PaymentMethodsSection
import app.sellbankaccounts.SellBankAccountsBottomSheet
import app.sellbankaccounts.SellBankAccountsListener
import app.support.addFragmentToParent
import app.support.showFragment
import app.support.startActivityFor
import app.ui.navigation2.StateFragment
import app.authgate.ViewModelFactory
import bankaccount.removal.BankAccountRemovalListener
import com.jalronex.application.ui.main.revieworder.ReviewOrderActivity
import com.jalronex.domain.entities.data.currency.Currency

class SellCryptoFragment : StateFragment<SellMethodState, ScreenEffect>(),
    SellBankAccountsListener, BankAccountRemovalListener {
    /**
     * Scoped to this fragment as owner, so the view model and its state outlive
     * configuration-driven recreation of the fragment.
     */
    override val eventViewModel by viewModels<SellMethodViewModel>({ this }) { ViewModelFactory(2) }

    /**
     * Each effect maps to one navigation step. StartReviewOrder's fields go under the extra keys
     * ReviewOrderActivity reads.
     */
    override fun handleScreenAction(effect: ScreenEffect) {
        when (effect) {
            is ObjectUiEvent -> onBackAndHideKeyboard()
            is ButtonClickListenerFactory -> {
                // Shown in the child fragment manager so the sheet belongs to this fragment;
                // reached after a positive availability check.
                SellBankAccountsBottomSheet()
                    .showFragment(childFragmentManager)
            }
            is BackEvent3 -> {
                // Reached when the availability check in the view model returns false.
                addFragmentToParent(BuyCryptoFragment())
            }
            is StartReviewOrder -> startActivityFor(ReviewOrderActivity::class) {
                putExtras(bundleOf(
                    "IBAN_UUID" to effect.bankAccountUuid,
                    "INTENT_AMOUNT" to effect.intentAmount,
                    "CURRENCY_FROM" to effect.currencyFrom,
                    "CURRENCY_TO" to effect.currencyTo,
                ))
            }
        }
    }

    @Composable
    override fun render() {
        // Recomposes on each new state. The cast holds because the view model starts from
        // SellMethodState and DataEvent only copies it.
        val sellMethods = eventViewModel
            .stateFlow.collectAsState().value as SellMethodState
        PaymentMethodsSection(sellMethods) {
            // Whatever the section's callback passes is wrapped in a RefreshUiEvent, which starts
            // the availability check.
            sendEvent(RefreshUiEvent(it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start sends DataEvent; after recreation the retained view model already
        // holds the currency name.
        when (savedInstanceState) {
            null -> {
                // Throws if the arguments lack a Currency.Crypto under "currency", so callers must
                // always set it.
                val currency = requireArguments().getSerializable("currency") as Currency.Crypto
                sendEvent(DataEvent(currency))
            }
        }
    }
}
