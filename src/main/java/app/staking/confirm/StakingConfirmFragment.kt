/*
 * Builds the staking confirm screen and turns its view model's effects into results for the
 * hosting screen. The mode and confirm data both come from the fragment arguments. onViewCreated
 * sends the data into the view model as a DataEvent. render draws StakingConfirmContent from the
 * view model's state. handleScreenAction wraps each effect in a Result2 with a close action picked
 * by mode, and dispatchAction hands it to callbacks.
 */
package app.staking.confirm

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import com.jalronex.application.ui.main.staking.StakingActivity
import androidx.fragment.app.viewModels
import app.analytics.ScreenInfo
import app.auth.password.ViewModelFactory
import app.enummap.StakingBaseFragment
import app.events.ClaimRewardSuccess
import app.events.RenewalDisabled
import app.events.RenewalEnabled
import app.events.ResultDone
import app.events.StakeSuccess as ResultModeSuccess
import app.events.ResultRetry
import app.events.StakeMoreSuccess as ResultStakeMoreSuccess
import app.events.ResultStakingErrorEvent
import app.events.UnstakeSuccess as ResultUnstakeSuccess
import app.events.VpnCheck
import app.iban.infosheet.BottomSheetInfoContent
import app.support.AuthButtonsHelper
import app.support.StakingConfirmContent
import androidx.compose.ui.res.stringResource
import app.support2.toTitleCase
import app.util.callback.Result2
import com.jalronex.domain.entities.data.staking.StakingConfirmData
import com.jalronex.domain.enums.vpn.VpnCheckScenario

class StakingConfirmFragment : StakingBaseFragment<StakingConfirmState, StakingResult>() {

    /**
     * The factory gets a fixed argument, and viewModels ties the instance to this fragment's
     * lifetime.
     */
    private val viewModel: StakingConfirmViewModel by viewModels(
        factoryProducer = { ViewModelFactory(13) },
    )

    override fun getScreenInfo(): ScreenInfo {
        // This throws if the arguments or ARG_MODE are missing, or if the string is not an enum
        // name; for example "UNSTAKE" maps to ScreenInfo.UNSTAKE.
        val mode = StakingMode.valueOf(requireArguments().getString(ARG_MODE)!!)
        // The when has no else branch, so adding a StakingMode will not compile until a branch is
        // added here.
        return when (mode) {
            StakingMode.STAKE -> ScreenInfo.STAKED_CONFIRM
            StakingMode.RENEWAL -> ScreenInfo.STAKED_RENEWAL
            StakingMode.STAKE_MORE -> ScreenInfo.STAKE_MORE
            StakingMode.UNSTAKE -> ScreenInfo.UNSTAKE
            StakingMode.CLAIM_REWARDS -> ScreenInfo.STAKING_CLAIM_REWARDS
        }
    }

    /**
     * Returns the same fragment-scoped instance that render reads state from.
     */
    override val eventViewModel get() = viewModel

    override fun handleScreenAction(effect: StakingResult) {
        // The mode is parsed again for each effect, with the same failure cases as in
        // getScreenInfo.
        val mode = StakingMode.valueOf(requireArguments().getString(ARG_MODE)!!)
        // What the result screen does when it is closed depends on the mode
        val onResultClose: (StakingActivity) -> Unit = when (mode) {
            // Uses the activity's fragment manager, so closing only pops the back stack
            // instead of finishing the activity.
            StakingMode.RENEWAL -> { activity -> activity.supportFragmentManager.popBackStack() }

            StakingMode.CLAIM_REWARDS -> {
                // This throws ClassCastException unless the data is the modify subtype; the uuid
                // is read when the effect arrives and is captured by the lambda.
                val data = requireArguments().getSerializable(ARG_DATA) as StakingConfirmData.StakingModifyConfirmData
                val stakingUuid = data.stakingUuid
                // Ignores the given activity and posts the uuid through this fragment's parent
                // manager, using ARG_DATA as both the request key and the bundle key.
                val onClose: (StakingActivity) -> Unit = { _ ->
                    parentFragmentManager.setFragmentResult(ARG_DATA, bundleOf(ARG_DATA to stakingUuid))
                }
                // This lambda is the value of the branch and becomes onResultClose.
                onClose
            }

            // These three modes share one branch, so closing finishes the activity.
            StakingMode.STAKE,
            StakingMode.UNSTAKE,
            StakingMode.STAKE_MORE,
                -> { activity -> activity.finish() }
        }
        // Every effect except ShowInfoBottomSheet is passed to dispatchAction together with
        // onResultClose. For example, CLAIM_REWARDS with DoneRequested gives Result2(ResultDone, a
        // lambda that posts the uuid).
        when (effect) {
            is ShowInfoBottomSheet -> {
                // Both texts are resolved before the bundle is built, under the keys
                // "title_string" and "desc_string".
                val title = resolveText(effect.titleProvider)
                val description = resolveText(effect.descriptionProvider)
                // childFragmentManager makes the sheet a child of this fragment rather than of the
                // activity.
                AuthButtonsHelper.showFragment(
                    fragment = BottomSheetInfoContent().apply {
                        arguments = bundleOf(
                            "title_string" to title,
                            "desc_string" to description,
                        )
                    },
                    manager = childFragmentManager,
                )
            }

            is StakeSuccess -> {
                // ResultModeSuccess is the aliased app.events.StakeSuccess, not the StakeSuccess
                // effect matched above.
                dispatchAction(
                    Result2(
                        ResultModeSuccess(
                            type = effect.type,
                            currency = effect.currency,
                        ),
                        onResultClose,
                    ),
                )
            }

            is RenewalEnabledResult -> {
                dispatchAction(
                    Result2(
                        RenewalEnabled(
                            currency = effect.currency,
                            period = effect.period,
                        ),
                        onResultClose,
                    ),
                )
            }

            is RenewalDisabledResult -> {
                dispatchAction(
                    Result2(RenewalDisabled(effect.currency), onResultClose),
                )
            }

            is StakeMoreSuccess -> {
                // ResultStakeMoreSuccess is the aliased event, separate from the StakeMoreSuccess
                // effect.
                dispatchAction(
                    Result2(ResultStakeMoreSuccess(effect.currency), onResultClose),
                )
            }

            is UnstakeSuccess -> {
                // ResultUnstakeSuccess is the aliased event, separate from the UnstakeSuccess
                // effect.
                dispatchAction(
                    Result2(ResultUnstakeSuccess(effect.currency), onResultClose),
                )
            }

            is ClaimRewardsSuccess -> {
                // ClaimRewardSuccess is the event and ClaimRewardsSuccess is the effect, which
                // differ by one letter.
                dispatchAction(
                    Result2(ClaimRewardSuccess(effect.currency), onResultClose),
                )
            }

            is ResultStakingError -> dispatchAction(Result2(ResultStakingErrorEvent, onResultClose))
            is RetryRequested -> dispatchAction(Result2(ResultRetry, onResultClose))
            is DoneRequested -> dispatchAction(Result2(ResultDone, onResultClose))
            is VpnCheckRequested -> dispatchAction(
                Result2(VpnCheck(VpnCheckScenario.OPERATIONS), onResultClose),
            )
        }
    }

    /**
     * This is the only place this file hands results to callbacks.
     */
    fun dispatchAction(result: Result2) {
        callbacks.deliver(result)
    }

    @Composable
    override fun render() {
        // The cast throws if the flow emits another type; collectAsState recomposes on each new
        // state.
        val state = viewModel.stateFlow.collectAsState().value as StakingConfirmState
        // Runs on every recomposition and title-cases the string for state.toolbarTitleRes.
        filterText = stringResource(id = state.toolbarTitleRes).toTitleCase()
        // Runs on every recomposition, not once.
        callbacks.finish2()

        StakingConfirmContent(
            state = state,
            handleUiEvent = ::handleUiEvent,
            null,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super runs first, then the data goes in as the base type, so any StakingConfirmData
        // subtype is accepted here.
        sendEvent(DataEvent(requireArguments().getSerializable(ARG_DATA) as StakingConfirmData))
    }

    companion object {
        const val ARG_MODE = "mode"
        /**
         * Also used as the request key and the bundle key of the CLAIM_REWARDS fragment result.
         */
        const val ARG_DATA = "data"
    }
}
