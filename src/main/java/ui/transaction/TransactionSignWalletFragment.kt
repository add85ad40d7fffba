/*
 * Hosts the wallet signing screen: it renders view-model state through Compose, forwards UI
 * events, and reacts to screen actions. On first creation it sends the transaction and wallet
 * UUIDs. Opening the sign link sets a flag, so returning to the fragment triggers one status check
 * in onResume. A signed result replaces the host activity with the result screen.
 */
package ui.transaction

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.activity.contract.ConversationScreenState
import app.support2.contentScreen
import app.ui.navigation2.StateFragment
import app.ui.binding.ScreenViewModelFactory
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.transaction.TransactionSignWalletActivity

class TransactionSignWalletFragment : StateFragment<TransactionSignWalletState, TransactionAction>() {

    interface Listener

    /**
     * Set when a custom tab is launched, then cleared and acted on in the next onResume, so each
     * launch causes one BluetoothProbe.
     */
    private var openingLink = false

    private val viewModel by viewModels<TransactionSignWalletViewModel> { ScreenViewModelFactory(29) }

    private lateinit var listener: Listener

    override val eventViewModel: BaseViewModel get() {
        return viewModel
    }

    override fun handleScreenAction(effect: TransactionAction) {
        when (effect) {
            is OpenLinkEffect -> {
                openingLink = true
                CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(effect.link))
            }
            is DefaultTransactionAction -> {
                // Assumes the listener resolved in onAttach is the signing activity; the cast
                // throws under any other host.
                val activity = listener as TransactionSignWalletActivity
                val intent = Intent(activity, ResultActivity::class.java)
                intent.putExtra("mode", ConversationScreenState.TRANSACTION_SIGNED)
                activity.startActivity(intent)
                // Finishing removes the signing screen, so going back from the result screen does
                // not return to it.
                activity.finish()
            }
            is signwallet.TransactionSignBackClicked -> requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    @Composable
    override fun render() {
        val state = viewModel.stateFlow.collectAsState().value as TransactionSignWalletState
        // Keyed on the fragment, so recompositions reuse one callback instance.
        val callback = remember(this) { { event: TransactionEvent -> sendEvent(event) } }
        contentScreen(
            state = state,
            onEvent = callback
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting parent fragment takes precedence over the activity
        listener = parentFragment as? Listener ?: requireActivity() as Listener
    }

    override fun onResume() {
        super.onResume()
        if (openingLink) {
            openingLink = false
            sendEvent(BluetoothProbe)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent only on first creation, since after recreation the view model already holds the
        // UUIDs; a missing argument fails with the given message.
        savedInstanceState ?: sendEvent(
            DataEvent(
                transactionUuid = checkNotNull(requireArguments().getString("TRANSACTION_UUID_ARG")) {
                    "Transaction UUID is required"
                },
                walletUuid = checkNotNull(requireArguments().getString("WALLET_UUID_ARG")) {
                    "Wallet UUID is required"
                }
            )
        )
    }


}
