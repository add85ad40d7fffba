/*
 * Hosts the wallet picker's coin pager in Compose and passes its wallet results upward. The view
 * model comes lazily from ViewModelFactory and doubles as eventViewModel; render collects its
 * stateFlow and gives the screen sendEvent for user events. onAttach must run before onViewCreated
 * or handleScreenAction, since both read listener, cast it to WalletPickerFragment and reach that
 * picker's parent fragment or activity.
 */
package app.ui.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import android.content.Context
import android.os.Bundle
import android.view.View
import app.di.ViewModelFactory
import app.melrizo.WalletPickerFragment
import app.ui.navigation2.StateFragment
import app.ui.pager.WalletPickerScreen as ScreenContainer
import app.viewmodel5.BaseViewModel
import com.jalronex.domain.enums.wallet.WalletPickerMode

class WalletPickerCoinFragment : StateFragment<WalletPickerCoinState, PagerScope>() {

    /**
     * The viewModels delegate scopes the view model to this fragment and creates it on first
     * access.
     */
    private val viewModelDelegate: Lazy<WalletPickerViewModel> = viewModels<WalletPickerViewModel>(
        factoryProducer = { ViewModelFactory },
    )

    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: WalletPickerListener

    override val eventViewModel: BaseViewModel
        get() = viewModelDelegate.value

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements the listener wins; otherwise the activity must
        // implement it or the cast throws.
        listener = if (parentFragment is WalletPickerListener) {
            parentFragment as WalletPickerListener
        } else {
            requireActivity() as WalletPickerListener
        }
    }

    override fun handleScreenAction(effect: PagerScope) = when (effect) {
        is CryptoWalletResult -> {
            // Both result branches require the listener to be a WalletPickerFragment, or this cast
            // throws.
            val walletPicker = listener as WalletPickerFragment
            // Like listener, the action listener is the picker's parent fragment when it
            // implements OnActionListener, otherwise the picker's activity.
            val actionListener = walletPicker.parentFragment as? WalletPickerFragment.OnActionListener
                ?: walletPicker.requireActivity() as WalletPickerFragment.OnActionListener
            actionListener.onWalletUpdated(effect.walletData)
        }
        is FiatWalletResult -> {
            val walletPicker = listener as WalletPickerFragment
            val fiatWalletId = effect.fiatWalletId
            val currency = effect.currency
            val actionListener = walletPicker.parentFragment as? WalletPickerFragment.OnActionListener
                ?: walletPicker.requireActivity() as WalletPickerFragment.OnActionListener
            actionListener.onWalletCurrencySelected(fiatWalletId, currency)
        }
        // PagerScope is not sealed: its other values are not this page's results.
        else -> Unit
    }

    @Composable
    override fun render() {
        // collectAsState recomposes on each emission, and the cast below requires the view model
        // to emit only WalletPickerCoinState.
        val state by viewModelDelegate.value.stateFlow.collectAsState()
        ScreenContainer(state as WalletPickerCoinState, ::sendEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mode argument is required: a missing arguments bundle or a value that is not a
        // WalletPickerMode throws.
        val mode = requireArguments().getSerializable("mode") as WalletPickerMode
        // DataEvent is sent only on first creation, so recreating the view does not load the data
        // again.
        if (savedInstanceState == null) {
            sendEvent(
                DataEvent(
                    mode = mode,
                )
            )
        }

        val walletPicker = listener as WalletPickerFragment
        // Search text from the picker reaches the view model as SearchTextChangedEvent.
        val onSearchChanged: (String) -> Unit = { sendEvent(SearchTextChangedEvent(it)) }
        walletPicker.collectAndBind(
            source = { },
            action = { onSearchChanged(it) },
        )
    }
}
