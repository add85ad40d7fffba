/*
 * Connects a Decompose component to its hosting activity. The view model is built lazily and
 * wrapped in ScreenViewModelBridge when it is not a BaseDecomposeViewModel. Construction
 * subscribes lifecycle callbacks: register joins the activity's result listeners on create, and
 * dispose cancels the coroutine scope, leaves those listeners and removes any loading overlay.
 * start launches two main-thread collectors, one passing view model actions to handleAction2 and
 * one turning effects into a loading overlay, snackbars or activity launches, with any other
 * effect going to onScreenEffect. It then emits analytics events through the view model.
 */
package app.ui.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import app.analytics.ScreenInfo
import app.ui.fragments.AuthIntentInitializer
import app.back.ComponentBackHandler
import app.events.ResultModeCountryRestricted
import app.events.ResultModeFailure
import app.events.ResultModeInfo
import app.events.ResultModeSuccess
import app.events.ResultModeWarning
import app.holder.LogDetailsSource
import app.keyboard.TextResolver
import app.lifecycle2.LifecycleRegistry2
import app.support2.LazyFactory
import app.ui.fragments.ActivityResultCallback
import app.ui.fragments.BaseBindingActivity
import app.ui.fragments.MaintenanceIntentInitializer
import app.ui.theme.ComposableContent
import app.ui2.SnackbarHelper
import app.viewmodel5.BaseDecomposeViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.compose.ui.Modifier
import app.support2.LoadingIndicator
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.ui.base.events.GeneralEvent
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.transaction.TransactionSignWalletActivity
import com.jalronex.application.ui.main.transaction.onhold.TxOnHoldActivity
import com.jalronex.domain.entities.data.serverstatus.ServerStatusData
import effects.AuthRequiredEvent
import effects.AuthWelcomeEvent
import effects.CatchErrorEvent
import effects.CountryRestrictedEvent
import effects.LoadingState
import effects.MessageEffect
import effects.ResultAlternateEvent
import effects.ResultFailureEvent
import effects.ResultSuccessEvent
import effects.ServerStatusEffect
import effects.ShowLivenessCheckEffect
import effects.ShowTransactionsOnHoldEffect
import effects.SignWalletLinkEffect
import effects.TransactionSelectedEvent
import effects.UiEvent
import effects.UiEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Subclasses supply createViewModel and handleAction2; everything else has defaults they may
 * override.
 */
abstract class BaseComponent2(
    private val componentContext: ComponentContext,
    private val activity: BaseBindingActivity<*>,
    private val viewModelKey: String,
) : ComponentContext by componentContext, ComposableContent, ActivityResultCallback {

    /** The hosting activity, for subclasses that do not keep their own reference to it. */
    protected val hostActivity: BaseBindingActivity<*> get() = activity

    private val lifecycleRegistry = LifecycleRegistry2()
    /**
     * Set by start to the action collector; it ends when dispose cancels the scope.
     */
    @JvmField
    var stateJob: Job? = null
    /**
     * Set by start to the effect collector; it is cancelled together with stateJob through the
     * scope.
     */
    @JvmField
    var eventJob: Job? = null

    /**
     * Built with this component; goBack is the entry that routes its back press to navigateBack.
     */
    private val backPressedCallback = ComponentBackHandler(this)

    /**
     * createViewModel runs once, on first access. A BaseDecomposeViewModel is used as is, and
     * anything else is cast to BaseViewModel and bridged. A value of neither type therefore throws
     * ClassCastException at that first access.
     */
    private val viewModelLazy =
        lazy { createViewModel().let { it as? BaseDecomposeViewModel ?: ScreenViewModelBridge(it as app.viewmodel5.BaseViewModel) } }

    protected val viewModel: BaseDecomposeViewModel
        get() = viewModelLazy.value

    /** The screen's view model: a BaseDecomposeViewModel, or a fragments' BaseViewModel (hosted through ScreenViewModelBridge). */
    protected abstract fun createViewModel(): Any


    /**
     * The compiled call form of [render] (the composer and the caller's changed flags), as the
     * recompose dispatchers call it.
     */
    @JvmName("renderCompiled")
    fun render(composer: Composer, changed: Int) {
        (@Composable { render() } as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Stays null until the first LoadingState; after that, the same full-screen view is reused
     * until dispose removes it.
     */
    private var composeOverlay: ComposeView? = null

    /**
     * Latest loading flag. The overlay reads it through collectAsState, so later LoadingState
     * effects recompose the one indicator instead of adding new views.
     */
    private val stateHolder = MutableStateFlow(false)

    /**
     * The snackbar helper is created on the first MessageEffect, from the hosting activity.
     */
    private val dialogFactory = LazyFactory.create {
        SnackbarHelper(activity)
    }

    private val helper = LazyFactory.create {
        LogDetailsSource(dialogFactory.value)
    }

    /**
     * Main.immediate keeps view and activity calls on the main thread. SupervisorJob stops a
     * failure in one collector from cancelling its sibling.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())


    init {
        val lifecycle = componentContext.lifecycle
        // register runs once the lifecycle reaches created.
        lifecycle.doOnCreate { register() }
        val lifecycle1 = componentContext.lifecycle
        // Each lifecycle value here reads the same componentContext.lifecycle property again, so
        // every observer joins the same lifecycle.
        lifecycle1.subscribe(LifecycleObserver(lifecycle1, this, 2))
        val lifecycle2 = componentContext.lifecycle
        lifecycle2.subscribe(LifecycleObserver(lifecycle2, this, 1))
        val lifecycle3 = componentContext.lifecycle
        // An already destroyed component is disposed right away instead of waiting for the callback
        if (lifecycle3.state == Lifecycle.State.DESTROYED) {
            // Disposal here happens before any start call, so no collectors exist yet and only
            // listener and overlay cleanup applies.
            dispose()
        } else {
            lifecycle3.subscribe(LifecycleObserver(this))
        }
    }

    protected fun navigateBack() {
        // Goes through the activity's dispatcher, so enabled back callbacks run before any default
        // back behaviour.
        activity.onBackPressedDispatcher.onBackPressed()
    }

    /** [navigateBack] for the component's back callback (app.back.ComponentBackHandler). */
    internal fun goBack() = navigateBack()

    protected open fun register() {
        // This adds the component to the activity's result listeners, so onActivityResult can
        // reach it; dispose removes it again.
        activity.activityResultListeners.add(this)
    }

    /**
     * Receives each action from the view model's actionChannel, in order, on the main thread.
     */
    abstract fun handleAction2(effect: UiEvent)

    /** An effect of the view model that this base does not handle itself (the screen's own result); none by default. */
    protected open fun onScreenEffect(effect: UiEffect) {}

    /**
     * This is empty by default; screens override it to react to results passed back by the
     * activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Null means start sends only OnResumeEvent and no ScreenViewEvent.
     */
    protected open fun getAnalyticsScreen(): ScreenInfo? = null

    protected open fun dispose() {
        // Cancelling the scope ends both collectors, including an effect receive that is still
        // suspended.
        scope.coroutineContext.cancel()
        activity.activityResultListeners.remove(this)

        // The overlay is removed only if a LoadingState created one.
        composeOverlay?.let {
            val decorView = activity.window.decorView as ViewGroup
            decorView.removeView(it)
        }
    }

    protected open fun start() {
        // Collect state
        stateJob = scope.launch {
            // receiveAsFlow hands each action to a single collector, so actions are consumed here
            // and not replayed.
            viewModel.actionChannel.receiveAsFlow().collect { handleAction2(it) }
        }
        // Collect effect
        eventJob = scope.launch {
            // receive suspends until the next effect, and cancellation of the scope ends the loop
            // there.
            while (currentCoroutineContext().isActive) {
                when (val event = viewModel.effectChannel.receive()) {
                    is LoadingState -> {
                        // The overlay is created on the first LoadingState, even when isLoading is
                        // false. For example, LoadingState(true) adds it showing true, and a later
                        // LoadingState(false) only flips stateHolder to false. The view stays
                        // attached until dispose.
                        val loading = event.isLoading
                        stateHolder.value = loading
                        if (composeOverlay == null) {
                            val overlay = ComposeView(activity).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            }
                            composeOverlay = overlay

                            val decorView = activity.window.decorView as ViewGroup
                            decorView.addView(overlay)

                            overlay.setContent {
                                LoadingIndicator(Modifier, isInitialized = stateHolder.collectAsState().value)
                            }
                        }
                    }

                    is MessageEffect -> {
                        // Resolved against the activity through the TextResolver extension
                        // declared below.
                        val message = event.provider.resolveText()

                        val dialog = dialogFactory.value.makeSnackbar(
                            event.type,
                            message
                        )

                        // makeSnackbar may return null, and then nothing is shown.
                        dialog?.show()
                    }

                    is CatchErrorEvent -> {
                        // Opens ResultActivity in info mode on top of the current activity, which
                        // is not finished.
                        val intent = Intent(
                            activity,
                            ResultActivity::class.java
                        ).apply {
                            putExtra("mode", ResultModeInfo)
                        }

                        activity.startActivity(intent)
                        // Zero resources disable the open transition animation.
                        activity.overridePendingTransition(0, 0)
                    }

                    is AuthRequiredEvent -> {
                        // AuthIntentInitializer acts as the intent builder, and the current task
                        // is replaced by AuthActivity.
                        startActivityAsRoot(AuthActivity::class, AuthIntentInitializer())
                    }

                    is AuthWelcomeEvent -> {
                        // This is the same as startActivityAsRoot without a builder: the welcome
                        // screen becomes the task's root and this activity finishes.
                        val intent = Intent(
                            activity,
                            AuthWelcomeActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }

                        activity.startActivity(intent)
                        activity.finish()
                        activity.overridePendingTransition(0, 0)
                    }

                    is CountryRestrictedEvent -> {
                        // The country-restricted result screen replaces the whole task.
                        startActivityAsRoot(ResultActivity::class) {
                            putExtra("mode", ResultModeCountryRestricted)
                        }
                    }

                    is ResultAlternateEvent -> {
                        val intent = Intent(
                            activity,
                            ResultActivity::class.java
                        ).apply {
                            putExtra("mode", ResultModeWarning)
                        }

                        activity.startActivity(intent)
                        activity.overridePendingTransition(0, 0)
                    }

                    is ResultFailureEvent -> {
                        val intent = Intent(
                            activity,
                            ResultActivity::class.java
                        ).apply {
                            putExtra("mode", ResultModeFailure)
                        }

                        activity.startActivity(intent)
                        activity.overridePendingTransition(0, 0)
                    }

                    is ResultSuccessEvent -> {
                        val intent = Intent(
                            activity,
                            ResultActivity::class.java
                        ).apply {
                            putExtra("mode", ResultModeSuccess)
                        }

                        activity.startActivity(intent)
                        activity.overridePendingTransition(0, 0)
                    }

                    is ServerStatusEffect -> when (event.status) {
                        // Each server status takes its own path: Available does nothing,
                        // Unavailable replaces the task with the info result, and Maintenance
                        // passes the effect to MaintenanceIntentInitializer.
                        ServerStatusData.Available -> {
                            // Nothing to show while the server is available
                        }

                        ServerStatusData.Unavailable -> {
                            startActivityAsRoot(ResultActivity::class) {
                                putExtra("mode", ResultModeInfo)
                            }
                        }

                        is ServerStatusData.Maintenance -> {
                            startActivityAsRoot(
                                ResultActivity::class,
                                MaintenanceIntentInitializer(event, 1)
                            )
                        }
                    }

                    is ShowLivenessCheckEffect -> {
                        val intent = Intent(
                            activity,
                            SumsubActivity::class.java
                        )
                        // The token travels under the key "liveness_check_token"; the current
                        // activity stays below.
                        intent.putExtra("liveness_check_token", event.token)

                        activity.startActivity(intent)
                        activity.overridePendingTransition(0, 0)
                    }

                    is ShowTransactionsOnHoldEffect -> {
                        val intent = Intent(
                            activity,
                            TxOnHoldActivity::class.java
                        )
                        // The same "transactions_ids" key is used for the sign-wallet screen
                        // below.
                        intent.putExtra("transactions_ids", event.transactionIds)

                        activity.startActivity(intent)
                        activity.overridePendingTransition(0, 0)
                    }

                    is SignWalletLinkEffect -> {
                        val intent = Intent(
                            activity,
                            TransactionSignWalletActivity::class.java
                        )
                        intent.putExtra("transactions_ids", event.transactionIds)

                        activity.startActivity(intent)
                        activity.overridePendingTransition(0, 0)
                    }

                    is TransactionSelectedEvent -> {
                        // Hosts that do not implement TransactionListenerHost drop the app-resumed signal
                        // silently.
                        if (activity is TransactionListenerHost) {
                            // activity is a private val, so the type check smart-casts it to
                            // TransactionListenerHost.
                            activity.dispatchResumeEventsBase(event.id)
                        }
                    }
                    // The screen's own effects (a result it hands on) go to the component.
                    else -> onScreenEffect(event)
                }
            }
        }
        // These are sent after both collectors are launched. Because sendEvent reads viewModel,
        // this also creates the view model if the collectors have not done so yet.
        val screenName = getAnalyticsScreen()?.name
        GeneralEvent.OnResumeEvent.sendEvent()
        if (screenName != null) {
            GeneralEvent.ScreenViewEvent(screenName).sendEvent()
        }
    }

    protected fun BaseEvent.sendEvent() {
        // with(viewModel) brings emitEvent into scope as a member extension, and this@sendEvent
        // makes the event its receiver.
        with(viewModel) { this@sendEvent.emitEvent() }
    }

    /** The call form of BaseEvent.sendEvent, under its own JVM name so the two do not clash. */
    @JvmName("sendComponentEvent")
    fun sendEvent(event: BaseEvent) {
        event.sendEvent()
    }

    protected fun TextResolver.resolveText(): String {
        // Resolved with the activity as Context and converted to String.
        return resolveText(activity).toString()
    }

    /**
     * This makes kClass the new root of a fresh task and finishes the current activity. For
     * example, CountryRestrictedEvent starts ResultActivity with mode ResultModeCountryRestricted,
     * and the old stack is cleared.
     */
    protected fun startActivityAsRoot(
        kClass: KClass<*>,
        builder: (Intent.() -> Unit)?
    ) {
        val intent = Intent(
            activity,
            kClass.java
        ).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK, which is why both are set.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // The builder runs after the flags, so it can add extras or change flags.
            builder?.invoke(this)
        }

        activity.startActivity(intent)
        // The activity finishes after startActivity, so the new root is already requested before
        // this one closes.
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
