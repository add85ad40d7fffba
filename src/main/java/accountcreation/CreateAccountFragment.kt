/*
 * Hosts the create-account screen: render collects the view model's state flow and hands it to
 * CreateAccountContent, whose UI events go back to the view model through dispatchEvent. Effects
 * the view model emits arrive in handleScreenAction. BackAction finishes the activity.
 * AccountCreatedEffect opens the fiat deposit activity for the new wallet.
 */
package accountcreation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.ui.navigation2.StateFragment
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity

/**
 * The Create Account screen.
 */
class CreateAccountFragment : StateFragment<CreateAccountState, CreateAccountEvent>() {

    /**
     * Created lazily on first access from viewModelFactory. The same instance is returned as
     * eventViewModel, so dispatched events and emitted effects go through one view model.
     */
    private val viewModel: FetchChallengesContinuation by viewModels(factoryProducer = { viewModelFactory })

    override val eventViewModel get() = viewModel

    override fun handleScreenAction(effect: CreateAccountEvent) {
        when (effect) {
            BackAction -> {
                // The safe call makes this a no-op when the fragment is no longer attached to an
                // activity.
                activity?.finish()
            }

            // The creation request succeeded. Open the fiat deposit screen for the new account.
            is AccountCreatedEffect -> {
                val depositIntent = Intent(
                    requireContext(),
                    EvneLorActivity::class.java,
                ).apply {
                    putExtra("fiat_wallet_id", effect.fiatWalletId)
                    putExtra("is_new_design", true)
                }
                startActivity(depositIntent)
                // Zero for both animations turns off the enter and exit transition, so the deposit
                // screen appears without animation.
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }

    @Composable
    override fun render() {
        // The stored state must be a CreateAccountState; the cast below throws ClassCastException
        // for any other BaseState.
        val state = viewModel.stateFlow.collectAsState()

        CreateAccountContent(
            state = state.value as CreateAccountState,
            onEvent = { viewModel.dispatchEvent(it) },
        )
    }
}
