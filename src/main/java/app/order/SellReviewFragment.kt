/*
 * Hosts the sell review screen: it renders the view model's state through CurrencyPicker, forwards
 * every UI action to the view model, and turns the view model's screen effects into navigation.
 * Confirming a sale is a round trip. The view model asks for auth, this fragment starts the auth
 * activity for a result, and a successful result goes back as ConfirmSellEvent, which the view
 * model turns into the sell request. The VPN result screen follows the same path from result to
 * event.
 */
package app.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.crypto.CryptoResultEvent
import app.events.SellCryptoProcessing
import app.events.VpnCheck
import app.support.startActivityClearingStack
import app.support2.CurrencyPicker
import app.ui.navigation2.StateFragment
import app.ui.result.SessionMode
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.domain.enums.vpn.VpnCheckScenario

class SellReviewFragment : StateFragment<SellReviewState, OrderHandler>() {

    /**
     * Created lazily on first access through the fragment's default factory, so the factory only
     * matters when the store holds no view model yet.
     */
    private val viewModel: SellReviewViewModel by viewModels { defaultViewModelProviderFactory }

    /** The review's view model comes from the graph (SellReviewViewModelFactory), with this screen's amount and account. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory get() = SellReviewViewModelFactory(this)

    override val eventViewModel: BaseViewModel get() =
        viewModel

    override fun handleScreenAction(effect: OrderHandler) {
        when (effect) {

            is OrderHandler.NavigateBack -> {
                onBackAndHideKeyboard()
            }

            is OrderHandler.OpenAuth -> {
                // Request code 2004 must match onActivityResult, where only RESULT_OK leads to
                // ConfirmSellEvent; a cancelled auth leaves the review as it was.
                startActivityForResult(
                    Intent(requireContext(), AuthActivity::class.java).apply {
                        putExtra("mode", SessionMode.LOCAL)
                        putExtra("show_custom_title", true)
                    },
                    2004
                )

                // Passing zero for both animations switches to the new activity with no enter or
                // exit transition.
                requireActivity().overridePendingTransition(0, 0)
            }

            is OrderHandler.OpenMain -> {
                startActivityClearingStack(MainActivity::class)
            }

            is OrderHandler.VpnDetectedEffect -> {
                // Code 1001 pairs with onActivityResult, which sends CryptoResultEvent when the
                // result screen returns RESULT_OK.
                startActivityForResult(
                    Intent(requireContext(), ResultActivity::class.java).apply {
                        putExtra("mode", VpnCheck(VpnCheckScenario.OPERATIONS))
                    },
                    1001
                )

                requireActivity().overridePendingTransition(0, 0)
            }

            is ShowProcessingEffect -> {
                // Started without a result, so nothing comes back to this fragment from the
                // processing screen.
                startActivity(
                    Intent(requireContext(), ResultActivity::class.java).apply {
                        putExtra("mode", SellCryptoProcessing(effect.currency))
                    }
                )

                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }

    @Composable
    override fun render() {
        // collectAsState subscribes to the view model's StateFlow, so each new state recomposes
        // the picker.
        val state = viewModel.state.collectAsState().value
        CurrencyPicker(
            paddingValues = null,
            state = state,
            onAction = { sendEvent(it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2004 -> {
                if (resultCode == Activity.RESULT_OK) {
                    sendEvent(OrderEvent.ConfirmSellEvent)
                }
            }

            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    sendEvent(CryptoResultEvent)
                }
            }
        }
    }

    /**
     * Requires a SellReviewHost: the parent fragment if it is one, otherwise the activity, whose
     * cast throws ClassCastException if it is not a host; the host itself is not kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? SellReviewHost)
            ?: requireActivity() as SellReviewHost

    }
}
