package app.resume

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.analytics.ScreenInfo
import app.support.startActivityClearTask
import app.ui.navigation2.StateFragment
import app.di.AppViewModelFactory
import app.support.StartButton
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity

/**
 * The pre-auth welcome screen.
 */
class AuthWelcomeFragment : StateFragment<ResumeState, ResumeAction>() {

    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ButtonClickListenerFactory

    private val viewModel: AuthWelcomeViewModel by viewModels(factoryProducer = { AppViewModelFactory })

    override fun getScreenInfo() = ScreenInfo.AUTH_WELCOME

    override val eventViewModel get() = viewModel

    /**
     * Every ResumeAction clears the task and opens AuthActivity from the hosting activity,
     * whether the listener came from a parent fragment or from the activity.
     */
    override fun handleScreenAction(effect: ResumeAction) {
        when (effect) {
            is ResumeAction -> {
                requireActivity().startActivityClearTask(AuthActivity::class, null)
            }
        }
    }

    @Composable
    override fun render() {
        StartButton(
            onEvent = { viewModel.dispatchEvent(BackAction) },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        /**
         * Attach the listener if the parent fragment
         * implements the interface or if the parent
         * activity implements the interface (as a fallback)
         * If nothing is found, raise an exception
         */
        listener = parentFragment as? ButtonClickListenerFactory
            ?: requireActivity() as ButtonClickListenerFactory
    }
}
