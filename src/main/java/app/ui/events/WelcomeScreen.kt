/*
 * A fragment that renders WelcomeContent from its view model's state flow and turns UI events into
 * navigation. Events emitted by the content go straight to handleScreenAction. Both recognised
 * actions restart MainActivity as a new task.
 */
package app.ui.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.support.WelcomeContent
import app.support.startActivityNewTask
import app.ui.navigation2.StateFragment
import com.jalronex.application.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeScreen : StateFragment<WelcomeState, UiEvent>() {

    private val viewModel by viewModel<WelcomeViewModel>()

    override val eventViewModel get() = viewModel

    override fun handleScreenAction(effect: UiEvent) {
        when (effect) {
            BackAction -> {
                startActivityNewTask(MainActivity::class)
            }

            // Handled the same way as BackAction.
            NavigateBackAction -> {
                startActivityNewTask(MainActivity::class)
            }
        }
    }

    @Composable
    override fun render() {
        // collectAsState recomposes this function whenever stateFlow emits a new state.
        val state = viewModel.stateFlow.collectAsState().value

        // remember(this) keeps one callback instance per fragment, so WelcomeContent receives a
        // stable lambda across recompositions.
        WelcomeContent(
            state = state,
            emitEvent = remember(this) {
                { effect: UiEvent ->
                    handleScreenAction(effect)
                }
            },
        )
    }
}
