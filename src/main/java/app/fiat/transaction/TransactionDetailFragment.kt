/*
 * Shows a fiat transaction's details in Compose and can share them as plain text. When the view is
 * created, the wallet uuid and the serialized transaction from the arguments go to the view model
 * as a DataEvent. render collects the view model's state flow and passes each value to
 * showTransactionDetails, whose events return through sendEvent. Screen actions either navigate
 * back or build a text summary from the current state and open the system share chooser.
 */
package app.fiat.transaction

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.support.showTransactionDetails
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel
import android.content.Intent
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData

class TransactionDetailFragment : StateFragment<FiatTransactionState, ScreenAction>() {

    private val viewModel: FiatTransactionViewModel by viewModels { app.di.AppViewModelFactory }
    override val eventViewModel: BaseViewModel
        get() = viewModel

    override fun handleScreenAction(effect: ScreenAction) {
        when (effect) {
            NavigateBackAction -> onBackAndHideKeyboard()
            BackAction -> {
                val context = requireContext()
                // This cast throws ClassCastException if the state flow ever holds a different
                // state type.
                val state = viewModel.stateFlow.value as FiatTransactionState
                // These are the two header lines. The second appends the secondary amount after "
                // / " only when it exists, so amount "10.00" with secondary "11.00" gives "…:
                // 10.00 / 11.00".
                val textProvider = listOf(
                    "${getString(2131888271)}: ${textOf(state.toolbarTitleProvider)}",
                    textOf(state.titleProvider) + ": ${state.amountData?.amount}${state.amountData?.amountSecondary?.let { " / $it" } ?: ""}",
                )
                // Each Text row becomes "title: value". Rows whose resolved value is blank become
                // null, filterNotNull drops them, and the remaining lines are joined with
                // newlines.
                val text = listOf(textProvider, state.items.map {
                    when (it) {
                        is Text -> {
                            val title = it.titleTextProvider.resolveText(context)
                            val value = it.valueTextProvider.resolveText(context)
                            "$title: $value".takeIf { value.isNotBlank() }
                        }
                    }
                }).flatten().filterNotNull().joinToString("\n")
                if (text == null) throw IllegalArgumentException("Did not content to share")
                // ACTION_SEND with type text/plain is wrapped in a chooser with no title, so the
                // user picks the target app.
                context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
            }
        }
    }

    @Composable
    override fun render() {
        val state = viewModel.stateFlow.collectAsState()
        showTransactionDetails(state = state.value, modifier = Modifier
            .navigationBarsPadding(), navigateBack = ::onActionSelected)
    }

    /** The details composable's taps go to the view model as its events. */
    private fun onActionSelected(event: UiEvent) = sendEvent(event)

    /** The text in this fragment's context. */
    private fun textOf(text: app.keyboard.TextResolver): String = text.resolveText(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments. A missing wallet_uuid becomes
        // an empty string, but the cast throws if "transaction" is absent or holds another type.
        requireArguments().let {
            sendEvent(
                DataEvent(
                    it.getString("wallet_uuid") ?: "",
                    it.getSerializable("transaction") as FiatTransactionData
                )
            )
        }
    }
}
