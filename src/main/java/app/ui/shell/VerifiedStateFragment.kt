/*
 * Renders the verified-state screen with StateScaffold from the view model's GetVerifiedState.
 * Button taps become ShellEvents: Close, Primary and Secondary map to CloseTapped, SumsubTapped
 * and MainTapped. VerifiedStateViewModel answers each of these with a matching ShellCommand.
 * handleScreenAction turns those commands into navigation: it opens SumsubActivity, finishes the
 * host activity or starts MainActivity. The fragment itself holds no state. Rendering and
 * navigation both pass through the view model, so the event-to-command mapping lives in one place.
 */
package app.ui.shell

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.buy.ViewModelFactory
import app.kyc.ChallengeMessage
import app.support.ActivityClassResolver
import app.support.StateScaffold
import app.support.startActivityNewTask
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity

class VerifiedStateFragment : StateFragment<GetVerifiedState, ShellCommand>()
{

    /**
     * ViewModelFactory(5, this) supplies the factory (DispatchFunction's selector 9 built it), a
     * ViewModelProvider.Factory.
     */
    private val  _viewModel: VerifiedStateViewModel by viewModels(
        factoryProducer = { ViewModelFactory(5, this) }
    )


    override val eventViewModel: BaseViewModel
        get() = _viewModel

    override fun handleScreenAction(effect: ShellCommand)
    {
        when (effect)
        {
            is OpenSumsub -> {
                // The target class is resolved through ActivityClassResolver rather than used
                // directly.
                val intent = Intent(requireContext(), ActivityClassResolver.toJavaClass(SumsubActivity::class))
                // Sumsub opens with the MAIN challenge scenario.
                intent.putExtra("scenario", ChallengeMessage.MAIN)
                startActivity(intent)
                // Zero resources turn off the transition animation for this switch.
                requireActivity().overridePendingTransition(0, 0)
            }
            CloseScreen -> {
               // A null activity, meaning the fragment is detached, makes this a no-op.
               activity?.finish()
            }
            OpenMain -> startActivityNewTask(MainActivity::class)
        }
    }

    @Composable
    override fun render()
    {

        // Each new state recomposes the screen. The cast fails if the view model ever holds
        // another state type.
        val stateModel = _viewModel.stateFlow.collectAsState().value as GetVerifiedState
        StateScaffold(
            null,
            model = stateModel,
            onAction = { action ->
                sendEvent(
                    when (action)
                    {
                        StateAction.Back -> throw NotImplementedError()
                        StateAction.Close -> CloseTapped

                        // Primary leads to Sumsub and Secondary leads to the main screen, through
                        // the view model's commands.
                        StateAction.Primary -> SumsubTapped

                        StateAction.Secondary -> MainTapped

                    }
                )
            }
        )
    }
}
