/*
 * Runs the staking offer screen. The screen is drawn in Compose from the state flow of
 * StakingOfferViewModel. User actions go through StakingEventRouter kind 0, which turns UI events
 * into view-model events sent with sendEvent. View-model effects come back through
 * handleScreenAction, which opens bottom sheets, starts activities, shows the overlay or finishes
 * the screen. Lifecycle order matters: onAttach sets listener, onViewCreated loads the offer once,
 * onResume asks for the balance each time, and onActivityResult turns a good result from the
 * result screen into StakeClickEvent.
 */
package app.staking.ui

import app.staking.ui.lambda.ConfigHandler
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.auth.password.ViewModelFactory
import com.jalronex.domain.enums.melrizo.MelriZoType
import android.view.ViewGroup
import app.enummap.StakingBaseFragment
import app.events.VpnCheck
import app.iban.infosheet.BottomSheetInfoContent
import app.kyc.ChallengeMessage
import app.analytics.ScreenInfo
import app.selector.StateSelector
import app.support.hideKeyboard
import app.support.showFragment
import app.selnerio.MelriZoOverlay
import app.util.callback.Callback
import app.util.callback.StakeConfirm
import app.viewmodel2.ViewModelStoreProvider
import app.viewmodel5.BaseViewModel
import effects.UiEvent
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.melrizo.found.TioFoundActivity
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy

class StakingFragment : StakingBaseFragment<StakeState, NavigationEvent>() {

    /**
     * Set in onAttach, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Callback

    /**
     * The view model is created on first read of value, using this fragment's store and creation
     * extras with ViewModelFactory(26); NONE means the lazy has no locking.
     */
    val viewModelDelegate = run {
        val factory = ViewModelFactory(26)
        val lazyOwner = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
                StakingOfferViewModel::class,
                { lazyOwner.value.viewModelStore }, { factory },
                { lazyOwner.value.defaultViewModelCreationExtras },
        )
    }

    /**
     * The overlay is built on first access, so that access needs an attached activity; its
     * callback, router kind 2, sends CatchTioEvent with the type it receives.
     */
    val navigatorLazy: Lazy<Any?> = lazy { MelriZoOverlay(requireActivity().window.decorView as ViewGroup, MelriZoType.HUNT_ITEM_4, StakingEventRouter(this, 2)) }

    override fun getScreenInfo(): ScreenInfo = ScreenInfo.STAKE_EARN

    /**
     * Returns the same view model instance that render reads.
     */
    override val eventViewModel: BaseViewModel get() = viewModelDelegate.value as StakingOfferViewModel

    /**
     * The when has no else, so an effect type not listed here does nothing.
     */
    override fun handleScreenAction(effect: NavigationEvent) {
        when (effect) {
            is ShowInfoBottomSheet -> {
                // Titles are resolved to strings before being put in the bundle, so the sheet gets
                // plain text.
                val title = resolveText(effect.title)
                val description = resolveText(effect.description)
                val dialog = BottomSheetInfoContent()
                dialog.arguments = bundleOf(Pair("title_string", title), Pair("desc_string", description), )
                dialog.showFragment(childFragmentManager)
            }

            is ShowConfirmationScreen -> {
                // binding may be null; the keyboard is hidden before the listener gets the
                // confirmation data.
                val composeView = binding?.root
                hideKeyboard(composeView)
                listener.deliver(StakeConfirm(effect.data))
            }

            is OpenSumsub -> {
                val intent = Intent(
                        requireContext(),
                        SumsubActivity::class.java
                )
                intent.putExtra("scenario", ChallengeMessage.STAKING)
                startActivity(intent)
                // Both zeros turn off the enter and exit animations; the same call follows each
                // activity launch here.
                requireActivity().overridePendingTransition(0, 0)
            }

            is OpenResultScreen -> {
                val intent = Intent(
                        requireContext(),
                        ResultActivity::class.java
                )
                intent.putExtra(
                        "mode",
                        VpnCheck(VpnCheckScenario.OPERATIONS)
                )
                // The request code 1001 must match the check in onActivityResult.
                startActivityForResult(intent, 1001)
                requireActivity().overridePendingTransition(0, 0)
            }

            CloseScreen -> {
                // Does nothing if the fragment is no longer attached to an activity.
                activity?.finish()
            }

            is TioShowEffect -> {
                (navigatorLazy.value as MelriZoOverlay).show()
            }

            is CatchTioEffect -> {
                // The ordinal depends on the declaration order of MelriZoType. Reordering that
                // enum changes the meaning of the index passed on.
                val index = effect.tioType.ordinal
                val reward = effect.reward
                val intent = Intent(
                        requireContext(),
                        TioFoundActivity::class.java
                )
                intent.putExtra("data.index", index)
                intent.putExtra("reward", reward)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }

    @Composable
    override fun render() {
        // Reading state.value below makes render recompose on every state change.
        val state = (viewModelDelegate.value as StakingOfferViewModel).stateFlow.collectAsState() as State<StakeState>
        // Keyed on this fragment, so recompositions reuse one router.
        val router = remember(this) {
            StakingEventRouter(this, 0)
        }
        // Created once and kept, so the derived value is recomputed only when the states it reads
        // change.
        val amountProvider = remember {
            derivedStateOf(
                    StateSelector(
                            state,
                            2,
                    ),
            )
        }
        val pickerConfig = remember {
            derivedStateOf(
                    StateSelector(
                            state,
                            3,
                    ),
            )
        }
        // Most fields are copied from the current value; the amount and picker fields are passed
        // as State objects so they can be read later.
        val renderState = StakeContentState(
                state.value.titleProvider,
                state.value.currency,
                state.value.apr,
                state.value.termTitleProvider,
                state.value.termValueProvider,
                state.value.termIconId,
                state.value.expirationItem,
                state.value.list,
                amountProvider,
                state.value.balance,
                state.value.isRenewalVisible,
                state.value.isRenewalChecked,
                state.value.isFlexible,
                state.value.renewalInfoTitleProvider,
                state.value.renewalInfoTextProvider,
                state.value.stakingInfoTitle,
                state.value.stakingInfoText,
                pickerConfig,
        )
        // The router receives every UI event from the screen content.
        stakeScreenContent(
                renderState,
                router,
                Modifier, currentComposer, 0,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass: a different request code, a cancel, or null data sends
        // nothing.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1001) {
            sendEvent(StakeClickEvent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
                (parentFragment as? Callback)
                        ?: (requireActivity() as Callback)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the Sumsub, result and found activities.
        sendEvent(BalanceRequestEvent)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped after recreation, so the offer is loaded only once; a missing "offer_uuid"
        // argument throws NullPointerException.
        if (savedInstanceState == null) {
            sendEvent(
                    DataEvent(
                            requireArguments().getString("offer_uuid")!!,
                    ),
            )
        }
        // Pairs ConfigHandler(0), which reads the title provider from a state, with router kind 1,
        // which resolves a TextResolver into the filter text and then calls finish2 on listener.
        collectAndBind(
                ConfigHandler(0),
                StakingEventRouter(
                        this,
                        1,
                ),
        )
    }
}
