/*
 * Hosts a Compose screen whose state comes from a DepositInfoViewModel, and turns the screen
 * actions it receives into activity launches, an activity result and a bottom sheet. On first
 * creation it reads the scenario and fiat wallet id from its arguments and sends them as a
 * DataEvent, and each resume sends ScreenResumed. render collects the view model's state flow and
 * passes user input back through sendEvent. Only in the BUY_CRYPTO scenario is a back-press
 * callback registered, bound to the view lifecycle.
 */
package app.welrazo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.evnelor.EvneLorScenario
import app.iban.info.IbanInfoBottomSheet
import app.settings2.ChatModeRoute as ChatRoute
import app.support.showFragment
import app.support.startActivityFor
import app.ui.navigation2.StateFragment
import app.ui.binding.ScreenViewModelFactory
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.application.ui.main.settings.SettingsActivity
import com.jalronex.application.ui.main.waitingdeposit.WaitingDepositActivity
import com.jalronex.domain.entities.data.wallet.FiatWalletId

class EvneLorFragment :
    StateFragment<EvneLorDataState, WalletAction>() {
    private val viewModel: DepositInfoViewModel by viewModels(
        factoryProducer = { ScreenViewModelFactory(2) },
    )

    override val eventViewModel: BaseViewModel get() = viewModel
    /**
     * Uses a parent fragment that implements WalletMarker first and otherwise casts the activity,
     * so a ClassCastException is thrown if neither one implements it.
     */
    private fun wallet(): WalletMarker =
        parentFragment as? WalletMarker ?: requireActivity() as WalletMarker

    override fun handleScreenAction(action: WalletAction) {
        when (action) {
            OpenWaitingDeposit -> startActivityFor(WaitingDepositActivity::class, null)
            is FiatWalletCreatedResult -> {
                val fiatWalletUuid =
                    action.fiatWalletUuid
                val intent =
                    Intent().putExtra(
                        "fiat_wallet_id",
                        fiatWalletUuid,
                    )

                (wallet() as EvneLorActivity).setResult(Activity.RESULT_OK, intent)
            }

            ShowIbanInfo ->
                showFragment(
                    IbanInfoBottomSheet(),
                    (wallet() as EvneLorActivity).supportFragmentManager,
                )

            OpenSettings -> {
                val intent = Intent(requireContext(), SettingsActivity::class.java)
                intent.putExtra("root_screen", ChatRoute)
                this.startActivity(intent)
                // Passing 0 for both animations removes the transition when opening settings.
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }

    @Composable
    override fun render() =
        depositInfoScreen(
            state = viewModel.stateFlow.collectAsState().value as EvneLorDataState,
            onEvent = ::sendEvent,
        )

    override fun onResume() {
        super.onResume()
        sendEvent(ScreenResumed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scenario = requireArguments().getSerializable("scenario") as EvneLorScenario
        if (scenario == EvneLorScenario.BUY_CRYPTO) {
            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
            // recreating the view does not stack duplicate callbacks.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when restoring from saved state, so recreation does not send DataEvent a second
        // time.
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            val scenario =
                arguments.getSerializable(
                    "scenario",
                ) as EvneLorScenario
            val fiatWalletUuid =
                arguments.getSerializable(
                    "fiat_wallet_id",
                ) as FiatWalletId
            sendEvent(DataEvent(scenario, fiatWalletUuid))
        }
    }
}
