/*
 * Fragment that shows the create-password screen and turns its effects into calls on a host
 * listener. onAttach must run first, because it sets the lateinit listener that handleScreenAction
 * uses. onViewCreated then reads the "config" argument and sends a DataEvent with the old
 * password. After that, render draws PasswordCreateContent from the view model's state flow and
 * sends each UI event back through sendEvent. Effects come back through handleScreenAction: a
 * submission goes to the listener, and a URL opens in a custom tab.
 */
package app.password

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics.ScreenInfo
import app.support2.PasswordCreateContent
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel

internal class PasswordCreateFragment : StateFragment<PasswordCreateState, SettingsMarker>() {

    /**
     * The factory that builds the create-password screens' view model with its graph parts (as the
     * auth flow's CreatePasswordStep does).
     */
    private val viewModel: PasswordCreateViewModel by viewModels(
        factoryProducer = { app.exchange9.ViewModelFactory(5) }
    )
    override fun getScreenInfo(): ScreenInfo = ScreenInfo.CREATE_PASSWORD

    /**
     * The same view model receives events sent from this fragment.
     */
    override val eventViewModel: BaseViewModel
        get() = viewModel
    lateinit var listener: OnActionListener

    @Composable
    override fun render() {

        // The screen recomposes each time the view model emits a new state.
        val state by viewModel.stateFlow.collectAsState()

        PasswordCreateContent(
            state = state as PasswordCreateState,
            onEvent = { sendEvent(it) }
        )
    }

    override fun handleScreenAction(effect: SettingsMarker) {
        // Effect types that match neither branch are ignored, because this when has no else.
        when (effect) {
            is ConsentSubmission -> listener.onPasswordCreated(effect.password, effect.passwordRepeat)
            is OpenUrlEffect -> {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                // Setting the package limits the intent to the browser that customTabsPackageName
                // names.
                customTabsIntent.intent.setPackage(customTabsPackageName())
                customTabsIntent.launchUrl(requireContext(), Uri.parse(effect.url))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements OnActionListener wins; otherwise the activity must
        // implement it, or this cast throws.
        listener = (parentFragment as? OnActionListener ?: requireActivity() as OnActionListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the arguments lack a "config" entry or hold another type; the scenario sent
        // next is always CHANGE.
        val config: Config = requireArguments().getSerializable("config") as Config
        sendEvent(DataEvent(AuthStatus.CHANGE, config.oldPassword))
    }
}
