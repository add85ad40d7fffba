/*
 * Shows a transaction's details in Compose from the view model's state and carries out the screen
 * actions that come back from it. On first creation it sends a DataEvent built from the fragment
 * arguments. Taps in the rendered screen go to the view model as events, and handleScreenAction
 * answers with going back, a text share, a dialog or a new activity.
 */
package app.transaction.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import buttons.ButtonsFragment
import com.jalronex.application.R
import com.jalronex.application.ui.main.transaction.TransactionSignWalletActivity
import com.jalronex.application.ui.main.transaction.counterparty.TransactionCounterpartyActivity
import com.jalronex.domain.entities.data.transaction.TransactionIds
import app.support.TransactionDetails
import app.support.showFragment
import app.ui.navigation2.StateFragment
import app.analytics.ScreenInfo

class TransactionDetailFragment :
    StateFragment<TransactionState2, FormContent>() {

    override fun getScreenInfo() = ScreenInfo.TRANSACTION_DETAIL

    /**
     * The view model is created with the app factory on first access, and eventViewModel and every
     * state read below go through it.
     */
    private val viewModelProvider: Lazy<TransactionDetailsViewModel> =
        viewModels(factoryProducer = { app.di.AppViewModelFactory })

    override val eventViewModel
        get() = viewModelProvider.value

    override fun handleScreenAction(event: FormContent) {
        when (event) {
            is BackAction -> {
                onBackAndHideKeyboard()
            }
            is ButtonClickListenerFactory -> {
                // Reads the current state snapshot at tap time.
                val data = viewModelProvider.value
                    .state.value
                // Writes one line per part: the transaction title, then each amount that is
                // present, then each row that has a value. For example, an amount of 0.5 with code
                // BTC adds its title followed by ": 0.5 BTC".
                val text = buildString {
                    append(getString(R.string.transaction))
                    append(": ")
                    append(resolveText(data.titleProvider))
                    append("\n")
                    data.amount1Data?.let {
                        append(getString(it.titleStringId))
                        append(": ")
                        append(it.amount)
                        append(" ")
                        append(it.currencyCode)
                        append("\n")
                    }
                    data.amount2Data?.let {
                        append(getString(it.titleStringId))
                        append(": ")
                        append(it.amount)
                        append(" ")
                        append(it.currencyCode)
                        append("\n")
                    }
                    // Only TransactionState rows are shared, and a row whose secondary text is
                    // null or blank is skipped. So a row titled Hash with value abc adds "Hash:
                    // abc".
                    data.items.filterIsInstance<TransactionState>().forEach {
                        val secondaryText = resolveText(it.secondaryFlow)
                        if (secondaryText.isNullOrBlank().not()) {
                            append(resolveText(it.tertiaryFlow))
                            append(": ")
                            append(secondaryText)
                            append("\n")
                        }
                    }
                }
                // The chooser offers every app that accepts plain text, and passing null gives it
                // no title.
                val context = requireContext()
                requireNotNull(text) { "Did not content to share" }
                // Share the collected details as text
                context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
            }
            is StartCounterpartyEvent -> {
                val intent = Intent(
                    requireContext(),
                    TransactionCounterpartyActivity::class.java,
                )
                intent.putExtra("transaction_ids", event.transactionIds)
                startActivity(intent)
                // Zero animation ids turn off the activity transition.
                requireActivity().overridePendingTransition(0, 0)
            }
            is DismissAction -> {
                // Shown through the child fragment manager, so the dialog is tied to this
                // fragment.
                ButtonsFragment().showFragment(childFragmentManager)
            }
            is VerifyWalletEvent -> {
                // Wraps the event's two ids into one value so they can be passed as a single
                // extra.
                val walletIds = TransactionIds(
                    walletUuid = event.walletUuid,
                    transactionUuid = event.transactionUuid,
                )
                val intent = Intent(
                    requireContext(),
                    TransactionSignWalletActivity::class.java,
                )
                intent.putExtra("transactions_ids", walletIds)
                startActivity(intent)
                // Zero animation ids turn off the activity transition here as well.
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }

    @Composable
    override fun render() {
        // Collecting the state as Compose state recomposes the screen on each new state.
        val data by viewModelProvider.value
            .state.collectAsState()
        // The screen's taps go to the view model as its events (toFormEvent).
        TransactionDetails(
            modifier = Modifier
                .systemBarsPadding(),
            state = data,
            onEvent = { event ->
                event.toFormEvent()?.let { sendEvent(it) }
            },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation, because after a recreation the view model keeps its state
        // and the load event is not sent again.
        if (savedInstanceState == null) {
            // requireArguments throws if the fragment has no arguments. The "opened_from" entry
            // must hold an OpenedFrom, since a missing value fails the cast, while missing ids
            // become empty strings.
            val bundle = requireArguments()
            sendEvent(
                DataEvent(
                    openedFrom =
                    bundle.getSerializable("opened_from") as OpenedFrom,
                    walletUuid = bundle.getString("wallet_uuid").orEmpty(),
                    transactionUuid = bundle.getString("transaction_uuid").orEmpty(),
                ),
            )
        }
    }
}
