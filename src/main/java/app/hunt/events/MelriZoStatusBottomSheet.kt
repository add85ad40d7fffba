/*
 * Shows the hunt status screen as a dialog fragment: renderContent collects the view model's state
 * flow and renders it, passing handleUiEvent as the click callback. Clicks come back as events and
 * become navigation: starting an activity, opening the found screen with extras read from the
 * current state, dismissing, or opening the terms in a custom tab. Effects from the view model are
 * ignored.
 */
package app.hunt.events

import app.melrizo.TioEvent

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.kyc.ChallengeMessage
import app.support.startActivityFor
import app.support2.RewardScreens
import app.ui.melrizo.DismissClicked
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.melrizo.found.TioFoundActivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.challenge.DestinationFactory
import app.effect.MelriZoStatusEffect
import app.sheet2.ComposeDialogFragment
import app.viewmodel.UiStateHandler
import effects.UiEvent
import app.viewmodel2.OwnerProducer as ViewModelStoreProvider

class MelriZoStatusBottomSheet : ComposeDialogFragment<MelriZoStatusState, MelriZoStatusEffect>() {
    /**
     * The same instance backs rendering, the extras read on click and getViewModel.
     */
    private val viewModel: MelriZoEventHandler by viewModels(
        ownerProducer = ViewModelStoreProvider(4, this),
        factoryProducer = DestinationFactory(11) as () -> ViewModelProvider.Factory,
    )

    @Composable
    override fun renderContent() {
        // Collecting as state recomposes the screen on every new emission.
        val state by viewModel.stateFlow.collectAsState()
        TreasureHuntStatusContent.statusScreen(
            state = state,
            button = ::handleUiEvent,
            null,
        )
    }

    /**
     * The first commit's DispatchingReference case 14, whose receiver is this sheet: the button by the hunt's
     * state, a found point to its found screen, the close, the terms' address.
     */
    private fun handleUiEvent(targetEvent: TioEvent) {
        val receiver = this
        when (targetEvent) {
            is ButtonClicked -> when (targetEvent.huntState) {
                TreasureHuntStatus2.NOT_VERIFIED -> {
                    val intent = Intent(
                        receiver.requireContext(),
                        SumsubActivity::class.java
                    ).apply {
                        putExtra("scenario", ChallengeMessage.MAIN)
                    }
                    receiver.startActivity(intent)
                    // Passing 0 for both animations starts the activity without a transition.
                    receiver.requireActivity().overridePendingTransition(0, 0)
                }

                // Every other status only closes the sheet.
                TreasureHuntStatus2.IN_PROGRESS,
                TreasureHuntStatus2.COMPLETED,
                TreasureHuntStatus2.EVENT_ENDED_WITH_REWARDS,
                TreasureHuntStatus2.EVENT_ENDED_NO_REWARDS -> receiver.dismiss()

            }

            // The intent's setup is SwitchedFunction kind 28's (the point's index, whether the event ended with
            // rewards, not just caught, the point's reward).
            is TioClicked -> receiver.startActivityFor(TioFoundActivity::class) {
                // Reads the flow's current value at click time, so the extras reflect the latest
                // state rather than the one last rendered.
                val state = viewModel.stateFlow.value as MelriZoStatusState
                putExtra("data.index", targetEvent.index)
                // True only for EVENT_ENDED_WITH_REWARDS; EVENT_ENDED_NO_REWARDS passes false.
                putExtra("event_finished", state.huntStatus == TreasureHuntStatus2.EVENT_ENDED_WITH_REWARDS)
                // This path always sends false for is_just_caught.
                putExtra("is_just_caught", false)
                // The mediator's reward list holds the rewards' texts.
                putExtra("reward", (state.tioRewardList as List<*>).getOrNull(targetEvent.index) as String?)
            }

            is DismissClicked -> receiver.dismiss()
            is TermsClicked -> {
                val tabs = CustomTabsIntent.Builder().build()
                val intent = tabs.intent
                val context = receiver.requireContext()
                // The package is set on the same intent that launchUrl starts, so this call must
                // come before launchUrl.
                intent.setPackage(RewardScreens.findCustomTabsPackage(receiver.requireActivity()))
                tabs.launchUrl(context, Uri.parse(targetEvent.url))
            }
        }
    }

    override fun getViewModel(): UiStateHandler<MelriZoStatusState, MelriZoStatusEffect> = viewModel

    /**
     * Every effect is dropped; the sheet reacts only to clicks.
     */
    override fun handleEffect(effect: UiEvent) = Unit
}
