/*
 * Hosts the deposit info screen: render draws DepositInfoViewModel's state through Compose, and
 * handleEvent sends user and lifecycle events back. On first creation it requests data for the
 * FiatWalletId in its arguments, and every resume asks for a refresh. Screen actions either return
 * the wallet uuid as the activity result or open the IBAN info sheet. Back presses are reported
 * before the press is passed on.
 */
package app.ui.reducers

import app.welrazo.WalletAction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import app.keys.renderStates
import app.authgate.ViewModelFactory
import app.support.addBackCallback
import app.support.showFragment
import app.iban.info.IbanInfoBottomSheet
import app.welrazo.WalletMarker
import app.ui.navigation2.StateFragment

class EvneLorDataFragment : StateFragment<OldEvneLorDataState, WalletAction>() {
    /**
     * Scoped to this fragment, so the same instance outlives configuration changes.
     */
    private val viewModel: DepositInfoViewModel by viewModels(factoryProducer = { ViewModelFactory(1) })

    @Composable
    override fun render() {
        // The cast throws if the flow emits any other state type.
        val state: OldEvneLorDataState = viewModel.stateFlow.collectAsState().value as OldEvneLorDataState
        renderStates(null, state, ::handleEvent)
    }

    override val eventViewModel get() = viewModel

    override fun handleScreenAction(effect: WalletAction) {
        when (effect) {
            is FiatWalletCreatedResult  -> {
                // The listener is the parent fragment when there is one, otherwise the hosting activity
                val marker: WalletMarker = parentFragment as? WalletMarker ?: requireActivity() as WalletMarker
                // The result puts the uuid string under the same key the arguments use for the
                // FiatWalletId. The cast throws if the marker is not a EvneLorActivity.
                val fiatWalletUuid: String = effect.fiatWalletUuid
                (marker as EvneLorActivity).setResult(Activity.RESULT_OK, Intent().putExtra("fiat_wallet_id", fiatWalletUuid))
            }
            is ShowInfoDialog -> {
                // Same listener lookup as above; the sheet goes on the activity's fragment
                // manager, not this fragment's child manager.
                val marker: WalletMarker = parentFragment as? WalletMarker ?: requireActivity() as WalletMarker
                IbanInfoBottomSheet().showFragment((marker as EvneLorActivity).supportFragmentManager)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved state is non-null, so the initial load is not requested
        // again.
        if (null == savedInstanceState) {
            val fiatWalletId: FiatWalletId = requireArguments().getSerializable("fiat_wallet_id") as FiatWalletId
            handleEvent(DataEvent(fiatWalletId))
        }
        requireActivity().onBackPressedDispatcher.addBackCallback(this, ::onBackPressed)
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onCreate, so on first open a refresh comes right after the initial
        // DataEvent.
        handleEvent(RefreshRequested)
    }

    /** Reports the back tap, then lets the press go on to the activity. */
    private fun onBackPressed(callback: OnBackPressedCallback) {
        handleEvent(BackClickedEvent)
        // Disabled first so the re-dispatched press skips this callback instead of looping back
        // into it.
        callback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
