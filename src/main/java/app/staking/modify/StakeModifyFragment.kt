/*
 * Hosts the screen for staking more or unstaking an existing stake. onViewCreated reads the
 * StakingModifyData argument, keeps its mode for getScreenInfo, and after the base setup passes
 * the data on as a DataEvent. render collects the view model's state, sets the title text, draws
 * StakingContent and maps each screen action to an event through toEvent. Effects either hide the
 * keyboard and deliver a ModifyStakingConfirm callback, or show an info bottom sheet with the
 * resolved title and description.
 */
package app.staking.modify

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.auth.password.ViewModelFactory
import app.databinding.ComposeScreenBinding
import app.enummap.StakingBaseFragment
import app.iban.infosheet.BottomSheetInfoContent
import app.analytics.ScreenInfo
import app.support.hideKeyboard
import app.support.showIn
import app.util.callback.ModifyStakingConfirm
import com.jalronex.domain.entities.data.staking.StakingModifyData

class StakeModifyFragment : StakingBaseFragment<ModifyStakingState, StakingActionEvent>() {

    private val viewModelDelegate = viewModels<StakingModifyViewModel> { ViewModelFactory(23) }
    /**
     * Stays STAKE_MORE until onViewCreated reads the arguments, so getScreenInfo called before
     * then reports STAKE_MORE.
     */
    private var mode: StakingModifyData.Mode = StakingModifyData.Mode.STAKE_MORE

    override fun getScreenInfo(): ScreenInfo {
        return when (mode) {
            StakingModifyData.Mode.STAKE_MORE -> ScreenInfo.STAKE_MORE
            StakingModifyData.Mode.UNSTAKE -> ScreenInfo.UNSTAKE
        }
    }

    override val eventViewModel: StakingModifyViewModel get() {
        return viewModelDelegate.value
    }

    override fun handleScreenAction(effect: StakingActionEvent) {
        when (effect) {
            is ShowConfirmationScreen -> {
                // The double-bang throws if no binding is present when the effect arrives.
                val root = binding!!.root
                root.hideKeyboard()
                callbacks.deliver(ModifyStakingConfirm(effect.data))
            }
            is ShowInfoBottomSheet -> {
                val title = resolveText(effect.title)
                val description = resolveText(effect.description)
                val sheet = BottomSheetInfoContent()
                sheet.arguments = bundleOf("title_string" to title, "desc_string" to description)
                sheet.showIn(childFragmentManager)
            }
        }
    }

    @Composable
    override fun render() {
        val state by viewModelDelegate.value.state.collectAsState()
        setFilterText(resolveText(state.navTitleProvider))
        StakingContent(state, { action -> sendEvent(action.toEvent()) }, Modifier)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // Throws if the "data" argument is missing or is not a StakingModifyData, so the fragment
        // must be created with it.
        val data = args.getSerializable("data") as StakingModifyData
        mode = data.mode
        // mode is set before super.onViewCreated, so getScreenInfo already matches the argument
        // during the base setup.
        super.onViewCreated(view, savedInstanceState)
        handleUiEvent(DataEvent(data))
    }
}

/** The view model's event for a tap of the screen (the compiled dispatcher's mapping). */
private fun AmountChipAction.toEvent(): com.jalronex.application.ui.base.events.BaseEvent = when (this) {
    is AmountChipClicked -> AmountChipClickedEvent(percentValue)
    is AmountChanged -> AmountChangedEvent(amount)
    ContinueClicked -> ContinueEvent
    InfoClicked -> InfoEvent
    CloseClicked -> CloseEvent
    else -> throw NoWhenBranchMatchedException()
}
