/*
 * Hosts the email entry step. render collects the view model's state, draws EnterEmailContent and
 * forwards every user action to the view model. handleAction2 turns effects coming back from the
 * view model into events sent to the parent flow listener. The view model comes from
 * createViewModel, built from the sign-in component, and its analytics fields are set right after
 * construction.
 */
package app.auth.email

import app.analytics.ScreenInfo
import app.component.AppComponentHolder
import app.di.ChildComponent as AuthStartSubcomponent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalDensity
import app.passcode.LoginPresenter as AuthStartEmailViewModel
import app.auth5.EmailEnteredEvent
import app.auth5.AuthStartV2Component
import app.auth5.BackEvent
import app.auth5.CloseEvent
import app.ui.fragments.BaseBindingActivity
import effects.UiEvent
import app.ui.navigation2.BaseComponent2
import app.viewmodel5.BaseDecomposeViewModel as UiEventViewModel
import app.viewmodel5.analyticsListener
import com.arkivanov.decompose.ComponentContext

class EnterEmailComponent(
    componentContext: ComponentContext,
    activity: BaseBindingActivity<*>,
    val listener: AuthStartV2Component
) : BaseComponent2(componentContext, activity, "auth_start_email") {

    override fun getAnalyticsScreen(): ScreenInfo = ScreenInfo.ENTER_EMAIL

    @Composable
    override fun render() {
        // The cast throws if the state holder emits any type other than AuthStartEmailState.
        val state = viewModel.stateHolder.collectAsState().value as AuthStartEmailState

        // The keyboard counts as visible while its bottom inset, in pixels, is above zero.
        val imeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

        // Keyed on visibility, so the effect reruns on each change. It reports a zero inset
        // whenever the keyboard is hidden, including a first composition without it, and reports
        // nothing when it shows.
        LaunchedEffect(imeVisible) {
            if (!imeVisible) {
                (viewModel as AuthStartEmailViewModel).onSystemInsetChanged(0)
            }
        }

        EnterEmailContent(
            email = state.email,
            emailError = state.emailError?.resolveText(),
            isContinueEnabled = state.isContinueEnabled,
            isReferralVisible = state.isReferralVisible,
            isReferralExpanded = state.isReferralExpanded,
            referralCode = state.referralCode,
            onAction = { (viewModel as AuthStartEmailViewModel).onAction(it) }
        )
    }

    override fun createViewModel(): UiEventViewModel {
        val appComponent = AppComponentHolder.instance.getTransactionComponent().signInHolder.value
            .getComponent() as AuthStartSubcomponent
        val parent = appComponent.parent
        return AuthStartEmailViewModel(
            parent.dispatcherProvider.get(),
            appComponent.regionCode.get()
        ).apply {
            this.analyticsManager = parent.screenTrackerProvider.get()
            this.analyticsListener = parent.analyticsSessionProvider.get()
        }
    }

    /**
     * Any action that is not a BackEvent3 fails the cast. A submit result is forwarded with all
     * four fields, while back and close map to the flow's own events.
     */
    override fun handleAction2(action: UiEvent) {
        val effect = action as BackEvent3
        when (effect) {
            is SubmitResult -> listener.sendEvent(
                EmailEnteredEvent(effect.email, effect.referralCode, effect.isSessionCreated, effect.sessionLimitRetryAt)
            )
            is BackEffect -> listener.sendEvent(BackEvent)
            is CloseEffect -> listener.sendEvent(CloseEvent)
        }
    }
}
