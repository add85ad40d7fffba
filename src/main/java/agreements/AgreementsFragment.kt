package agreements

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.support.startActivityClearTask
import app.support2.termsScreen
import app.ui.binding.ScreenViewModelFactory
import app.ui.binding.TermsBottomSheet
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.domain.entities.data.terms.Agreement

/**
 * The terms-to-accept screen (TermsToAcceptActivity): the agreements still to accept, each opened
 * in its terms sheet; once all are accepted the app goes on to the main screen.
 */
class AgreementsFragment : StateFragment<TermsToAcceptState, TermsAction>(), TermsBottomSheet.OnActionListener {

    private val viewModel: TermsToAcceptViewModel by viewModels { ScreenViewModelFactory(26) }

    override val eventViewModel: BaseViewModel get() = viewModel

    @Composable
    override fun render() {
        termsScreen(
            state = viewModel.stateFlow.collectAsState().value as TermsToAcceptState,
            onTermsItemCLick = { item -> showTerms(item.data) },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back asks for the required agreements again; the view model sends NavigateBack after that.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.dispatchEvent(ConsentEvent.DismissAction.INSTANCE)
        })
    }

    /** Opens [agreement] in the terms sheet, which reports its acceptance to [onAgreementAccepted]. */
    private fun showTerms(agreement: Agreement) {
        val sheet = TermsBottomSheet()
        sheet.arguments = bundleOf("agreement.data" to agreement)
        sheet.show(childFragmentManager, null)
    }

    override fun onAgreementAccepted(agreement: Agreement) =
        viewModel.dispatchEvent(ConsentEvent.AcceptedEvent(agreement.agreementType))

    override fun handleScreenAction(effect: TermsAction) {
        when (effect) {
            TermsAction.NavigateBack -> requireActivity().finish()
            ButtonClickListenerFactory -> requireActivity().startActivityClearTask(MainActivity::class, null)
        }
    }
}
