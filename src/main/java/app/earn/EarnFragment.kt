/*
 * Hosts the earn screen. It renders the view model's state as a Compose card, forwards UI events
 * to the view model, and turns the view model's screen commands into a bottom-sheet dialog or into
 * calls on the staking callbacks host. The host is resolved in onAttach, so listener is set before
 * any command or history click is handled. Each time the view is created or the fragment is shown
 * again, it resets to the offers tab and sends ImageGatheringInteractor, which makes the view
 * model load both offers and stakings.
 */
package app.earn

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import app.analytics.ScreenInfo
import app.iban.infosheet.BottomSheetInfoContent
import app.support.showFragment
import app.ui.navigation2.StateFragment
import app.util.callback.Stake
import app.util.callback.Staked
import app.util.callback.Callback as StakingCallbacks
import androidx.fragment.app.viewModels
import app.auth.password.ViewModelFactory
import com.jalronex.application.R

class EarnFragment : StateFragment<EarnState, ScreenCommand>() {

    override val eventViewModel: EarnViewModel by viewModels { ViewModelFactory(15) }

    override fun getScreenInfo(): ScreenInfo = ScreenInfo.MAIN_EARN

    override fun handleScreenAction(effect: ScreenCommand) {
        when (effect) {
            ShowAmountRequiredDialog -> {
                val title = getString(R.string.titleFAQ)
                val desc = getString(R.string.earnFAQ)
                BottomSheetInfoContent().also {
                    it.arguments = bundleOf(
                        "title_string" to title,
                        "desc_string" to desc,
                    )
                }.showFragment(childFragmentManager)
            }

            is OpenOffer -> {
                // Only the offer's uuid goes to the host, wrapped as Stake.
                listener.deliver(Stake(effect.data.uuid))
            }

            is OpenStaking -> listener.deliver(Staked(effect.data.uuid))
        }
    }

    @Composable
    override fun render() {
        // collectAsState recomposes render each time the view model's state flow emits.
        val screenState = eventViewModel.stateFlow.collectAsState()
        // Other UI events go through handleUiEvent; this extra lambda routes only HistoryClicked,
        // to the host as the staking list route.
        EarnToggleCard(
            screenState.value,
            ::handleUiEvent,
        ) { action -> if (action is HistoryClicked) listener.deliver(com.jalronex.application.ui.main.staking.StakingRoute.StakingListRoute) }
    }

    private lateinit var listener: StakingCallbacks

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the callbacks takes priority over the activity; if
        // neither implements them, the cast throws ClassCastException.
        listener = (parentFragment as? StakingCallbacks) ?: (requireActivity() as StakingCallbacks)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment that is only hidden keeps its view, so onViewCreated does not run again; this
        // repeats its reset when the fragment is shown.
        if (!hidden) {
            sendEvent(TabChangedEvent(EarnTab.OFFERS))
            sendEvent(ImageGatheringInteractor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendEvent(TabChangedEvent(EarnTab.OFFERS))
        sendEvent(ImageGatheringInteractor)
    }

    /** Shows [event]'s tab: the host's call after a staking result, through the view model, with the stakings loaded again. */
    fun switchTab(event: TabChangedEvent) {
        sendEvent(event)
        sendEvent(AsyncEvent)
    }
}
