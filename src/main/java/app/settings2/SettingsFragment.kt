/*
 * Hosts the Compose settings screen and bridges it to SettingsViewModel. render collects the view
 * model's state flow, fires FetchConsents once when it enters composition and passes the state and
 * toolbar flag to SettingsScreen. The same view model is exposed as eventViewModel. OpenUrlEffect
 * values it emits arrive in handleScreenAction and open in a Custom Tab. onAttach resolves
 * callbacks from the parent fragment first, falling back to the activity, and a successful result
 * for request code 1 sends a logout event.
 */
package app.settings2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.authgate.ViewModelFactory
import app.fiat.lambda.ViewBindingFunction
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.GeneralEvent
import consents.ConsentsListener
import app.ui.navigation2.StateFragment
import app.analytics.ScreenInfo
import app.viewmodel5.BaseViewModel
import app.settings2.SettingsNavigator as SettingsCallbacks

class SettingsFragment : StateFragment<SettingsState, OpenUrlEffect>(), ConsentsListener {

    override fun getScreenInfo(): ScreenInfo = ScreenInfo.SETTINGS

    override val eventViewModel: BaseViewModel
        get() = viewModel

    override fun handleScreenAction(effect: OpenUrlEffect) {
        // The effect type is already OpenUrlEffect, so this single branch matches every call.
        when (val action = effect) {
            is OpenUrlEffect -> {
                val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
                // Pins the intent to the package returned by findCustomTabsPackage before
                // launching.
                customTabsIntent.intent.setPackage(findCustomTabsPackage())
                customTabsIntent.launchUrl(requireContext(), Uri.parse(action.url))
            }
        }
    }

    @Composable
    override fun render() {
        // The cast assumes the flow only ever holds SettingsState values.
        val liveData = viewModel.stateFlow.collectAsState() as State<SettingsState>
        // requireArguments throws when the fragment has no arguments bundle. A missing key reads
        // as false, so the toolbar is hidden by default.
        val isShowToolbar = remember { requireArguments().getBoolean("is_show_toolbar") }
        // Keyed on Unit, so consents are fetched once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { handleEvent(FetchConsents) }
        SettingsScreen(
            state = liveData.value,
            isShowToolbar = isShowToolbar,
            version = getString(R.string.app_version, "2.28.1"),
            processIntent = ViewBindingFunction(5, this),
            null
        )
    }

    var callbacks: SettingsCallbacks? = null

    /**
     * Lazily created and scoped to this fragment, so it survives configuration changes.
     */
    private val viewModel: SettingsViewModel by viewModels { ViewModelFactory(18) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing the interface takes precedence over the activity.
        var thisOrParent: SettingsCallbacks? = parentFragment as? SettingsCallbacks
        if (thisOrParent == null) {
            // Hard cast: attaching to an activity that does not implement SettingsCallbacks throws
            // ClassCastException.
            thisOrParent = requireActivity() as SettingsCallbacks
        }
        callbacks = thisOrParent
    }


    /**
     * Consent outcomes are ignored here.
     */
    override fun onConsentsAccepted() {}
    override fun onConsentsDeclined() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves the session untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            sendEvent(GeneralEvent.LogoutEvent)
        }
    }
}
