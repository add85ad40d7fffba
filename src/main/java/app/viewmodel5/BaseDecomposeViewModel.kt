/*
 * Base for screen view models that keep state in a StateFlow, send UI actions and navigation
 * effects through unlimited channels, and route internal events through two shared flows that are
 * collected in a main-dispatcher scope. Requests go through handleRequest, which wraps them to run
 * on the IO dispatcher and hands them to a lazily built EventActionFactory. That factory reports
 * loading through LoadingState effects and reports failures through handleError. handleError maps
 * each exception type to a logout, an effect or a message, and logs the exception. It also sends
 * the exception to the error tracker whenever it returns false. dispose cancels the scope, which
 * stops the collectors and running requests launched in it.
 */
package app.viewmodel5

import kotlinx.coroutines.flow.FlowCollector
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.dispatchers.AppDispatchers
import app.error2.ValidationException
import app.error3.CertificatePinningException
import app.error3.ThrowableReport
import app.error3.ConflictError
import app.error3.LongDescription
import app.error3.LongValueDescription
import app.error3.NetworkError
import app.error3.NullableLongDescription
import app.error3.OfflineError
import app.error3.PrivacyPolicyApiException
import app.error3.PrivacyPolicyNetworkException
import app.error3.ServerError
import app.error3.ServiceUnavailableError
import app.error3.SessionExpiredError
import app.error3.TermsOfUseApiException
import app.error3.TermsOfUseNetworkException
import app.error3.UnknownError
import app.errors.TransportException
import app.events2.ScopeErrorHandler
import app.error3.BadRequestException
import app.error3.CancelledException
import app.error3.ConnectionFailedException
import app.error3.EmptyResponseException
import app.error3.ExpiredTokenException
import app.error3.ForbiddenException
import app.error3.InvalidInputException
import app.error3.MalformedResponseException
import app.error3.OutdatedDataException
import app.error3.RateLimitException
import app.error3.RequestTimeoutException
import app.error3.ResponseParseException
import app.error3.UnsupportedVersionError
import effects.ResultAlternateEvent
import errors.AccountBlockedError
import errors.ForcedLogoutError
import errors.HttpStatusError
import errors.LogoutRequiredError
import errors.SessionError
import errors.UnauthorizedError
import app.flow.CoroutineEventHandler
import app.flow.FlowEventHandler
import http.ApiException
import app.analytics.AnalyticsTracker
import logging.logException
import app.base.BaseMediator
import pelvaVex.SuspendWrapper
import app.state.BaseState
import tracking.sendToErrorTracker
import app.ui2.EventActionFactory
import app.util3.DefaultAppDispatchers
import app.viewmodel.Component
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.ui.base.events.GeneralEvent
import com.jalronex.domain.entities.data.serverstatus.ServerStatusData
import com.jalronex.domain.enums.Language
import effects.TransactionSelectedEvent
import effects.CatchErrorEvent
import effects.CountryRestrictedEvent
import effects.LoadingState
import effects.MessageEffect
import effects.NavigationEvent
import effects.ResultSuccessEvent
import effects.ServerStatusEffect
import effects.UiEvent
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BaseDecomposeViewModel(
    @JvmField val dispatchers: AppDispatchers,
    @JvmField val interactor: AnalyticsTracker,
    initState: BaseState,
) : Component {
    
    /**
     * Both must be assigned before a ScreenViewEvent or OnResumeEvent is handled, because reading
     * either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsManager: ScreenViewAnalyticsManager
    lateinit var errorManager: EventFlowHolder
    
    /**
     * SupervisorJob keeps one failed child from cancelling the other collectors and requests. The
     * cast throws ClassCastException for any AppDispatchers that is not a DefaultAppDispatchers.
     */
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + (dispatchers as DefaultAppDispatchers).main + ScopeErrorHandler(this)
    )
    
    /**
     * stateHolder is the read-only view of this flow, and all writes go through updateState.
     */
    val stateFlow = MutableStateFlow(initState)
    val stateHolder = stateFlow.asStateFlow()
    
    /**
     * UNLIMITED capacity lets sendAction and sendEffect call trySend from non-suspending code
     * without losing values for lack of room.
     */
    val actionChannel = Channel<UiEvent>(Channel.UNLIMITED)
    val effectChannel = Channel<NavigationEvent>(Channel.UNLIMITED)
    
    /**
     * These flows have no replay and no buffer. emit suspends until every current subscriber takes
     * the value, and a value emitted while nothing collects is dropped.
     */
    val baseEvents = MutableSharedFlow<BaseEvent>()
    val generalEvents = MutableSharedFlow<GeneralEvent>()
    /**
     * This is replaced on each CheckServerStatusEvent and read when handleError builds a
     * ServerStatusEffect.
     */
    var language = Language.ENGLISH
    /**
     * This holds the current collector of error reports, and each OnResumeEvent replaces it.
     */
    private var errorJob: Job? = null

    /**
     * The factory is built on first use by handleRequest or handleFlow. It receives callbacks that
     * send LoadingState(true) and LoadingState(false), forward failures to handleError and re-emit
     * events.
     */
    val lazyHandler = lazy {
        EventActionFactory(
            dispatchers,
            { LoadingState(true).sendEffect() },
            { LoadingState(false).sendEffect() },
            { throwable, event, consumed, downstream -> handleError(throwable, event as BaseEvent?, consumed, downstream) },
            { it.emitEvent() }
        )
    }

    /**
     * Each flow is routed through its own handler object and collected in scope, so both
     * collections stop when dispose cancels it.
     */
    init {
        baseEvents.asSharedFlow()
            .onEach(BaseEventCoroutine(this, null) as suspend (BaseEvent) -> Unit)
            .launchIn(scope)
        generalEvents.asSharedFlow()
            .onEach(GeneralEventCoroutine(this, null) as suspend (GeneralEvent) -> Unit)
            .launchIn(scope)
    }

    /**
     * Cancelling the scope ends collectors and requests, but the channels are not closed.
     */
    override fun dispose() {
        scope.cancel()
    }

    fun UiEvent.sendAction() {
        actionChannel.trySend(this)
    }
    
    fun NavigationEvent.sendEffect() {
        effectChannel.trySend(this)
    }

    /** The call form of UiEvent.sendAction() that the presenters and their handlers use. */
    @JvmName("sendActionOf")
    fun sendAction(action: UiEvent) = action.sendAction()

    /** The call form of NavigationEvent.sendEffect() that the presenters and their handlers use. */
    @JvmName("sendEffectOf")
    fun sendEffect(effect: NavigationEvent) = effect.sendEffect()

    /** The call form of BaseEvent.emitEvent() that the presenters' helpers use. */
    @JvmName("emitEventOf")
    fun emitEvent(event: BaseEvent) = event.emitEvent()

    /** Shows [effect]'s message over the screen. */
    fun showMessage(effect: MessageEffect) = effect.sendEffect()

    /** Collects [flow] into [collector] in this view model's scope, until it is disposed. */
    fun <T> launchCollect(flow: Flow<T>, collector: FlowCollector<T>): Job =
        scope.launch { flow.collect(collector) }
    
    /**
     * Compare-and-set loop. Under contention onNewState can run more than once, so it must not
     * have side effects.
     */
    // Java callers pass the reducer objects, so the plain JVM name goes to the reducer form below.
    @JvmName("updateStateTyped")
    fun updateState(onNewState: (BaseState) -> BaseState) {
        val f = stateFlow
        while (true) {
            val current = f.value
            val updated = onNewState(current)
            // compareAndSet fails if another caller changed the value after it was read, and the
            // loop then reruns the reducer on the fresh state. Example: two callers each add 1 to
            // a count of 5, and both read 5. The first sets 6, the second's compare fails, and on
            // its rerun it sets 7.
            if (f.compareAndSet(current, updated)) break
        }
    }

    /**
     * The decompiled reducer objects' form (StateReducer(17), ViewModelAction(this, 0)...): a
     * function of the screen's own state that returns its new state. A lambda still takes the
     * form above, the more specific match.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateState(reducer: (Nothing) -> Any?) {
        // A reducer that expects a narrower state type throws ClassCastException if the current
        // state is of another type. A result that is not a BaseState also throws
        // ClassCastException.
        updateState { state -> (reducer as (BaseState) -> Any?)(state) as BaseState }
    }
    
    abstract fun handleEvent(event: BaseEvent)

    open fun onGeneralEvent(event: GeneralEvent) {
        when(event) {
            is GeneralEvent.CheckServerStatusEvent -> {
                // The language is read before the request, so a ServerStatusEffect built by
                // handleError for this request uses the current application language.
                language = (interactor as BaseMediator).internalProfileMediator.applicationLanguage
                val handler = handleRequest(this, event, { fetchServerStatus() })
                handler.enabled = false
                // The request result arrives as Any?, and the cast throws ClassCastException if it
                // is not ServerStatusData.
                handler.launchWithSuccessHandler { onServerStatus(it as ServerStatusData) }
            }
            is GeneralEvent.CheckVersionEvent -> {
                val handler = handleRequest(this, event, { checkSupportVersions() })
                handler.enabled = false
                handler.launchWithSuccessHandler { onVersionChecked(it as Boolean) }
            }

            is GeneralEvent.ProfileInfoEvent -> handleRequest(this, event, ProfileInfoCoroutine(this), forceRetry = false).launch()
            is GeneralEvent.ApplicationResumedEvent -> {
                // The effect is sent only when local auth data is available, and it carries the
                // time the app was stopped.
                if ((interactor as BaseMediator).internalAuthMediator.isAuthLocalAvailable) {
                    TransactionSelectedEvent(event.stoppedTime).sendEffect()
                }
            }
            is GeneralEvent.ScreenViewEvent -> analyticsManager.trackScreen(event.screenName)
            is GeneralEvent.OnResumeEvent -> {
                // The previous collector is cancelled first, so repeated resumes never leave two
                // collectors handling the same error report.
                errorJob?.cancel()
                errorJob = errorManager.eventFlowReadOnly
                    .onEach(ErrorCoroutine(this, null) as suspend (ThrowableReport?) -> Unit)
                    .launchIn(scope)
            }
            else -> {}
        }
    }

    
    fun BaseEvent.emitEvent() {
        // The coroutine is launched so that non-suspending callers can emit. EmitEventCoroutine
        // then suspends on the shared flow until subscribers take the event.
        scope.launch {
            val emitEvent = EmitEventCoroutine(this@emitEvent, this@BaseDecomposeViewModel)
            emitEvent.run()
        }
    }

   
    fun <T> Flow<T>.collectLaunch(action: suspend (T) -> Unit): Job {
        // The collection runs in scope, so dispose stops it, and the returned Job stops it
        // earlier.
        return onEach(action).launchIn(scope)
    }
    
    /**
     * Общая обработка ошибок.
     * @param [forceHandleDownstreamList] можно указать имена ошибок, которые ВСЕГДА будут пробрасываться дальше
     */
    fun handleError(
        exception: Throwable,
        event: BaseEvent?,
        consumed: Boolean,
        forceHandleDownstreamList: List<String?>
    ): Boolean {

        // The first phase decides the return value, which is true only when a dedicated reaction
        // below handled the error. Matching is by simple class name, so a null entry in the list
        // matches exceptions whose class has no simple name, such as anonymous classes.
        val serverSuccess = when (exception::class.simpleName) {
            in forceHandleDownstreamList -> {
                // forceHandleDownstreamList всегда пробрасывает ошибку дальше
                false
            }
            else -> when (exception) {
                is UnauthorizedError, is ForbiddenException, is BadRequestException, is SessionError -> {
                    // emitEvent launches the logout asynchronously, so the logout is handled after
                    // handleError has returned.
                    GeneralEvent.LogoutEvent.emitEvent()
                    true
                }
                is ExpiredTokenException, is LogoutRequiredError -> {
                    // The message effect is queued before the forced-logout event is emitted.
                    MessageEffect(R.string.error_api_exp).sendEffect()
                    GeneralEvent.ForcedLogoutEvent.emitEvent()
                    true
                }
                is ConflictError -> {
                    ResultAlternateEvent.sendEffect()
                    true
                }
                is ForcedLogoutError -> {
                    CountryRestrictedEvent.sendEffect()
                    true
                }
                is AccountBlockedError -> {
                    ResultSuccessEvent.sendEffect()
                    true
                }
                is OutdatedDataException -> {
                    ServerStatusEffect(ServerStatusData.Maintenance(exception.dateTime), language).sendEffect()
                    true
                }
                is ServiceUnavailableError -> {
                    ServerStatusEffect(ServerStatusData.Unavailable, language).sendEffect()
                    true
                }
                else -> {
                    false
                }
            }
        }

        // The second phase is independent of the first. An UnauthorizedError with consumed true
        // triggers a logout above and, because it is not listed here, also reaches the else
        // branch. The first matching branch wins, and the empty branches show nothing.
        if (consumed) {
            when (exception) {
                is OfflineError, is RateLimitException, is AccountBlockedError,
                is HttpStatusError, is ForcedLogoutError, is ConnectionFailedException,
                is ConflictError -> {}
                is UnknownHostException, is ConnectException, is SocketTimeoutException -> {
                    MessageEffect(R.string.error_unknown_host).sendEffect()
                }

                is UnsupportedVersionError, is PrivacyPolicyApiException, is TermsOfUseApiException,
                is PrivacyPolicyNetworkException, is TermsOfUseNetworkException,
                is SessionExpiredError, is NullableLongDescription, is LongValueDescription,
                is NetworkError, is ServerError, is LongDescription,
                is RequestTimeoutException, is ResponseParseException, is UnknownError,
                is MalformedResponseException -> {}

                is TransportException -> {
                    MessageEffect(exception.message).sendEffect()
                }

                is EmptyResponseException, is CancelledException, is InvalidInputException, is ValidationException -> {}

                is CertificatePinningException -> {
                    CatchErrorEvent.sendEffect()
                }

                else -> {
                    // Example: an ApiException with status 503 that matches no earlier branch
                    // sends CatchErrorEvent, while one with status 404 shows the generic
                    // error_catchable message.
                    if (exception is ApiException && exception.statusCode in setOf(500, 503)) {
                        CatchErrorEvent.sendEffect()
                    } else {
                        MessageEffect(R.string.error_catchable).sendEffect()
                    }
                }
            }
        }

        // Every exception is logged, but only those that handleError returns false for are sent to
        // the tracker.
        logException(exception)
        if (!serverSuccess) {
            sendToErrorTracker(exception)
        }
        // A true result tells the caller the error was handled by one of the reactions in the
        // first phase.
        return serverSuccess
    }

    companion object {
        /**
         * This builds a flow-based handler from the view model's lazy factory, tied to its scope.
         */
        @JvmStatic
        fun handleFlow(viewModel: AuthViewModel, event: BaseEvent, flow: Flow<*>): FlowEventHandler {
            return viewModel.lazyHandler.value.createFlowAction(
                viewModel.scope,
                event,
                flow,
                true,
                false,
            )
        }

        /**
         * Defaults retry and force downstream handling, while ProfileInfoEvent turns retry off.
         */
        @JvmStatic
        fun handleRequest(
            viewModel: BaseDecomposeViewModel,
            event: BaseEvent,
            request: suspend (CoroutineScope) -> Any?,
            forceRetry: Boolean = true,
            forceHandleDownstream: Boolean = true,
        ): CoroutineEventHandler {
            // StateCollectCoroutine switches the request to the IO dispatcher, so the request body
            // never runs on the main dispatcher.
            return viewModel.lazyHandler.value.createWrappedAction(
                viewModel.scope,
                event,
                SuspendWrapper(StateCollectCoroutine(viewModel, request)),
                forceRetry,
                forceHandleDownstream
            )
        }

    }
}
