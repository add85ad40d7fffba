/*
 * Hosts the first steps of sign-in as a Decompose child stack of AuthMethod configurations, where
 * createChild maps each configuration to a step component. render draws a fading loader, a
 * toolbar, a divider and a progress bar from the view model's state, then the active step below
 * them. createViewModel builds a WalletEventHandler from the app's dependency graph. register
 * sends the start-up events. handleAction2 turns back and StartOtp intents into pops and pushes on
 * store.
 */
package app.auth5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics.ScreenInfo
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.component.AppComponentHolder
import app.interactors.AuthenticatedMediator
import app.dispatchers.AppDispatchers
import app.ui.navigation2.BaseComponent2 as ChildComponent
import com.jalronex.application.view.toolbar.AppToolbar
import app.ui.components.FullScreenLoader
import app.ui.components.HeaderDivider
import app.ui.components.StepProgressBar
import app.ui.fragments.BaseBindingActivity
import app.ui.navigation2.BaseComponent2
import app.util.unsafeLazy
import app.viewmodel5.BaseDecomposeViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.decompose.value.Value
import effects.UiEvent
import kotlinx.coroutines.flow.StateFlow
import app.auth.email.EnterEmailComponent
import app.auth.start.AuthStartComponent

public class AuthStartV2Component(
    componentContext: ComponentContext,
    activity: BaseBindingActivity<*>,
    private val email: String?,

    private val listener: AuthStartV2Listener,
    /** The code of an e-mail verification link: the code step opens with it for the sign-in's e-mail. */
    private val otpCode: String? = null,
) : BaseComponent2(componentContext, activity, "AuthStartV2") {

    @JvmField internal val componentContext4 = componentContext
    private val activity8 = activity
    /**
     * Navigation source for the child stack: handleAction2 pushes and pops configurations through
     * it, and the stack built in lazyComponent follows those changes.
     */
    @JvmField internal val store = StackNavigation<AuthMethod>()
    /**
     * The stack is built on the first read of lazyComponent.value. That read can come from render
     * or from the StartOtp branch, whichever runs first.
     */
    private val lazyComponent: Lazy<Value<ChildStack<AuthMethod, ChildComponent>>> =
        unsafeLazy(AuthStartV2Action(this, 0) as () -> Value<ChildStack<AuthMethod, ChildComponent>>)

    /** The view model's state, as this screen's state. */
    @Suppress("UNCHECKED_CAST")
    private val BaseDecomposeViewModel.state: StateFlow<AuthStartV2State>
        get() = stateHolder as StateFlow<AuthStartV2State>

    /**
     * The step for each configuration of the start stack (AuthStartV2Action kind 0 builds the
     * stack with it): the email entry first.
     */
    fun createChild(config: AuthMethod, context: ComponentContext): ChildComponent =
        if (config is Otp) AuthStartComponent(context, activity8, config, listener, otpCode) else
        EnterEmailComponent(context, activity8, this)

    @Composable
    override fun render() {
        // Collected from the view model's state flow, so each new state recomposes the loader's
        // visibility and the progress bar.
        val state by viewModel.state.collectAsState()
        AnimatedVisibility(
            visible = state.isLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            FullScreenLoader()
        }
        Column {
            AppToolbar(
                title = stringResource(2131886206),
                onNavigationClick = remember(this@AuthStartV2Component) {
                    // remember keyed on this component keeps one callback across recompositions,
                    // so the toolbar isn't handed a new lambda each time; kind 1 selects the
                    // navigation-click behaviour.
                    AuthStartV2Action(this@AuthStartV2Component, 1) as () -> Unit
                },
            )
            HeaderDivider()
            // Progress is a fraction; createViewModel starts it at 0.25.
            StepProgressBar(progress = state.progress)
            // The active child fills the remaining height
            Box(modifier = Modifier.weight(1f)) {
                // subscribeAsState turns the Decompose Value into Compose state, so a push or pop
                // from handleAction2 recomposes this box and the new active step renders itself.
                lazyComponent.value.subscribeAsState().value.active.instance.render()
            }
        }
    }

    override fun createViewModel(): BaseDecomposeViewModel {
        // Dependencies are looked up from AppComponentHolder's graph rather than passed in through
        // the constructor.
        val component = AppComponentHolder.instance.getComponent().featureComponents()
            .lazyAuthComponent.value.authStartComponent()
        val appComponent = component.appComponent

        // The get() results are cast to concrete types, so a binding of any other type throws
        // ClassCastException here.
        val workerScope = appComponent.backgroundDi.get() as AppDispatchers
        val authenticatedMediator = component.authInteractor.get() as AuthenticatedMediator
        // Progress 0.25 and not loading: the bar shows a quarter on the first frame and the loader
        // starts hidden.
        val initialState = AuthStartV2State(0.25f, false)

        return WalletEventHandler(
            workerScope,
            authenticatedMediator,
            initialState
        ).also {
            // Both managers are assigned through properties after WalletEventHandler is
            // constructed and before it is returned.
            it.analyticsManager = appComponent.screenTrackerProvider.get()

            it.errorManager = appComponent.errorManagerProvider.get() as EventFlowHolder
        }
    }

    override fun getAnalyticsScreen() = ScreenInfo.AUTH_START_MAIN

    override fun register() {
        super.register()

        // BackEvent3 is sent first, then the e-mail and the link event, each only when its
        // argument was given, in that order.
        sendEvent(BackEvent3)
        // A pre-filled e-mail is sent as if just entered, with no referral code, no session yet
        // and a retry time of 0.
        if (email != null) sendEvent(
            EmailEnteredEvent(
                email = email,
                referralCode = null,
                isSessionCreated = false,
                sessionLimitRetryAt = 0
            )
        )
        // OtpLinkEvent carries no code; the code itself reaches the code step through createChild.
        if (otpCode != null) sendEvent(OtpLinkEvent)
    }

    /**
     * uiEvent is cast to AuthStartIntent, so any other UiEvent type throws ClassCastException.
     */
    override fun handleAction2(uiEvent: UiEvent): Unit = when (val action = uiEvent as AuthStartIntent) {
        is NavigateBackAction -> {
            // Pops only when more than one step is stacked, so the bottom step is never removed:
            // [email, otp] becomes [email], while [email] stays as it is.
            store.navigate { stack -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack }
        }

        is StartOtp -> {
            // Copies all four fields of the intent; as a data class, Otp compares equal by these
            // values.
            val otp = Otp(
                email = action.email,
                referralCode = action.referralCode,
                isSessionCreated = action.isSessionCreated,
                sessionLimitRetryAt = action.sessionLimitRetryAt
            )
            // Pushes only when the active step isn't an equal Otp, so a repeated identical
            // StartOtp adds no duplicate code step. A StartOtp with a different e-mail still
            // pushes on top.
            if (lazyComponent.value.value.active.configuration != otp) {
                store.navigate(
                    transformer = { stack -> stack + otp },
                    onComplete = IgnoreListsMerger
                )
            } else Unit
        }
    }
}
