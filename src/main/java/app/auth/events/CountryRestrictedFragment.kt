/*
 * Hosts the country-restricted screen by rendering CountryRestrictedState from the view model
 * through StateBanner and passing UI events back with sendEvent. When it receives
 * NavigateBackAction, it restarts ResultActivity with a cleared task.
 */
package app.auth.events

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.support.StateBanner
import app.support.startActivityClearTask
import app.ui.navigation2.StateFragment
import com.jalronex.application.ui.general.result.ResultActivity

class CountryRestrictedFragment : StateFragment<CountryRestrictedState, NavigateBackAction>() {
    override val eventViewModel: CountryRestrictedViewModel by viewModels { app.auth.password.ViewModelFactory(4) }

    @Composable
    override fun render() {
        val state = eventViewModel.stateFlow.collectAsState()
        StateBanner(
            state = state.value as CountryRestrictedState,
            modifier = null,
            sendEvent = ::sendEvent
        )
    }

    override fun handleScreenAction(effect: NavigateBackAction) {
        when (effect) {
            is NavigateBackAction -> {
                (requireActivity() as ResultActivity).startActivityClearTask(ResultActivity::class)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // This runs only on first creation, so recreation does not resend the flag;
            // requireArguments throws without an arguments bundle, and a missing key reads as
            // false.
            sendEvent(InitEvent(requireArguments().getBoolean("AUTH_FACTOR_PHONE")))
        }
    }
}
