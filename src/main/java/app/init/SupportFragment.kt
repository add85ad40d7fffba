/*
 * Hosts the support screen: it draws SupportState through SupportSection and turns the view
 * model's effects into navigation. render collects the state flow and feeds each ScreenInput
 * effect into handleScreenAction. That method restarts the app, opens messaging, opens a custom
 * tab, shows the tio overlay or starts the found activity. Clicks come back through handleEvent,
 * which forwards each SupportItemClick's own event to the view model. Each resume sends
 * DashboardEvent so the overlay check runs again. A CHAT init mode opens the chat on first
 * creation only.
 */
package app.init

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.filterIsInstance
import effects.UiEvent

import com.jalronex.application.App
import app.di.ViewModelFactory
import app.analytics.ScreenInfo
import app.support.SupportSection
import app.ui.navigation2.StateFragment
import app.selnerio.MelriZoOverlay
import app.viewmodel5.BaseViewModel
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import android.content.Intent
import android.net.Uri
import com.jalronex.application.ui.main.melrizo.found.TioFoundActivity
import app.conversation5.SupportChat
import messaging.ui.MessagingIntentBuilder
import viewmodel.Credentials

class SupportFragment : StateFragment<SupportState, ScreenInput>() {
    override fun getScreenInfo() = ScreenInfo.SETTINGS_SUPPORT

    private val viewModel: SupportViewModel by viewModels { ViewModelFactory }

    /**
     * Lazy because it needs the activity's decor view, which exists only once the fragment is
     * attached; a catch on the overlay comes back as a CatchTioEvent.
     */
    private val tioNavigator: MelriZoOverlay by lazy { MelriZoOverlay(requireActivity().window.decorView as android.view.ViewGroup, com.jalronex.domain.enums.melrizo.MelriZoType.HUNT_ITEM_5) { sendEvent(CatchTioEvent(it)) } }

    override val eventViewModel: BaseViewModel get() = viewModel

    override fun handleScreenAction(effect: ScreenInput) {
        when (effect) {
            BackAction -> {
                App.requireInstance().chatLauncher.restartApp(requireContext())
            }

            // The view model emits this only after openChat succeeds; the credentials carry the
            // support chat's integration id.
            OpenChatEffect -> startActivity(MessagingIntentBuilder(requireContext(), Credentials(SupportChat.INTEGRATION_ID)).intent)

            ButtonClickListenerFactory -> {
                // Reached from ConfirmEvent, after the view model logs the submit-ticket event.
                CustomTabsIntent.Builder().build().launchUrl(
                    requireContext(), Uri.parse("https://helpdesk.example/hc/en-us/requests/new")
                )
            }
            is TioShowEffect ->
                tioNavigator.show()
            is CatchTioEffect -> {
                // The ordinal is sent, so reordering MelriZoType entries changes what the found
                // screen receives.
                val typeId = effect.tioType.ordinal
                Intent(
                    requireContext(), TioFoundActivity::class.java
                ).apply {
                    putExtra("data.index", typeId)
                    putExtra("reward", effect.reward)
                }.let {
                    startActivity(it)
                    // Both animations are zero, so the found screen appears with no transition.
                    requireActivity().overridePendingTransition(0, 0)
                }
            }
        }
    }

    @Composable
    override fun render() {
        val state =
            viewModel.stateFlow.collectAsState()
        // Keyed on Unit, so one collector starts when render enters composition and is cancelled
        // when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effects.filterIsInstance<ScreenInput>().collect(::handleScreenAction)
        }
        SupportSection(state.value as SupportState, ::handleEvent, Modifier, currentComposer, 0)
    }

    // Forwards clicks on support items to the view model
    private fun handleEvent(event: Any) {
        if (event is SupportItemClick) {
            sendEvent(event.item.event)
        }
    }

    /** InitModeHandler's body (its frame stays out): in CHAT mode the screen opens the chat at once. */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mode = arguments?.getString("init_mode")?.let { ChatMode.valueOf(it) } ?: ChatMode.NONE
        // A restored instance has a non-null bundle, so rotation does not reopen the chat. An
        // init_mode string that names no ChatMode makes valueOf throw.
        if (savedInstanceState == null && mode == ChatMode.CHAT) sendEvent(OpenChatEvent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen rechecks the overlay.
        sendEvent(DashboardEvent)
    }
}
