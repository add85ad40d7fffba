package app.viewmodel5

import app.ui2.EventActionFactory
import androidx.lifecycle.ViewModel
import app.errors.DescribedResult
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.ui.base.events.GeneralEvent
import com.jalronex.domain.entities.data.serverstatus.ServerStatusData
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.enums.Language
import app.component.AppComponentHolder
import app.util3.DefaultAppDispatchers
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
import effects.TransactionSelectedEvent
import effects.UiEffect
import effects.UiEvent
import errors.AccountBlockedError
import errors.AlternateResultError
import errors.AuthTokenError
import errors.CacheError
import app.error3.CertificatePinningException
import errors.ConnectionError
import errors.CountryRestrictedError
import errors.DataError
import errors.DeviceBlockedError
import errors.ForbiddenError
import errors.ForcedLogoutError
import errors.FormatError
import errors.HttpStatusError
import errors.InputError
import errors.LogoutRequiredError
import app.error3.LongDescription
import app.error3.LongValueDescription
import app.error3.OutdatedDataException
import app.error3.NetworkError
import app.error3.NullableLongDescription
import errors.ParseError
import app.error3.PrivacyPolicyApiException
import app.error3.PrivacyPolicyNetworkException
import errors.RetryableError
import app.error3.ServerError
import app.error3.ServiceUnavailableError
import errors.SessionError
import app.error3.SessionExpiredError
import errors.StorageError
import app.error3.TermsOfUseApiException
import app.error3.TermsOfUseNetworkException
import app.error3.ThrowableReport
import errors.TimeoutError
import errors.UnauthorizedError
import app.error3.UnknownError
import app.flow.CoroutineEventHandler
import app.flow.FlowEventHandler
import app.events2.ScopeErrorHandler
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.logException
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.base.BaseMediator
import app.repository.MetaRepository
import retrofit2.HttpException
import app.state.BaseState
import pelvaVex.SuspendWrapper
import app.dispatchers.AppDispatchers
import timing.Debouncer
import tracking.sendToErrorTracker
import app.error2.ValidationException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Base for screens: owns one coroutine scope, a state flow and shared flows for effects and
 * events. Subclasses get every non-general event through onEvent.
 */
abstract class BaseViewModel(
    val dispatchers: AppDispatchers,
    open val interactor: AnalyticsTracker,
    initState: BaseState
): ViewModel() {

    constructor(interactor: AnalyticsTracker, initState: BaseState) :
        this(DefaultAppDispatchers(), interactor, initState)

    /**
     * Both must be assigned before a ScreenViewEvent or OnResumeEvent is handled, or reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsManager: ScreenViewAnalyticsManager
    lateinit var errorManager: EventFlowHolder

    /** The shared services a view-model factory hands over after construction; they set [analyticsManager] and [errorManager]. */
    var sharedServices: common.SharedServices? = null
        set(value) {
            field = value
            if (value != null) {
                analyticsManager = value.analyticsManager
                errorManager = value.errorManager
            }
        }

    /** The shared resources a view-model factory hands over after construction. */
    var sharedResources: common.SharedResources? = null

    var onResumeJob: Job? = null

    private var errorJob: Job? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the event collectors and other
     * requests. Uncaught failures go to ScopeErrorHandler.
     */
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatchers.main + ScopeErrorHandler(this))

    private val _state = MutableStateFlow(initState)
    val stateFlow: StateFlow<BaseState> = _state.asStateFlow()

    /**
     * No replay and no buffer: an effect or screen action waits until the screen collects, then
     * emit suspends until collectors take the value.
     */
    internal val _effects = MutableSharedFlow<UiEffect>()
    val effects: SharedFlow<UiEffect> = _effects.asSharedFlow()

    internal val _uiEvents = MutableSharedFlow<UiEvent>()
    val uiEvents: SharedFlow<UiEvent> = _uiEvents.asSharedFlow()

    internal val _events = MutableSharedFlow<BaseEvent>()
    internal val _generalEvents = MutableSharedFlow<GeneralEvent>()

    var language: Language = Language.ENGLISH

    private val actionFactory by lazy {
        EventActionFactory(
            dispatchers,
            { emitEffect(LoadingState(true)) },
            { emitEffect(LoadingState(false)) },
            { throwable, event, muteError, downstream -> handleError(throwable, event as BaseEvent?, muteError, downstream) },
            { dispatchEvent(it) }
        )
    }

    /**
     * Collectors start at construction, so events dispatched later reach onEvent or
     * handleGeneralEvent. GeneralEvent goes only to the second one.
     */
    init {
        _events.asSharedFlow().onEach { handleEventOrReport(it) }.launchIn(scope)
        _generalEvents.asSharedFlow().onEach { handleGeneralEvent(it) }.launchIn(scope)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops both collectors, pending emits and every request launched in this
        // scope.
        scope.cancel()
    }

    fun getState(): BaseState = _state.value

    /**
     * update retries on concurrent change, so the lambda may run more than once and should have no
     * side effects.
     */
    // Java callers pass the reducer objects, so the plain JVM name goes to the reducer form below.
    @JvmName("updateStateTyped")
    fun updateState(onNewState: (BaseState) -> BaseState) {
        _state.update(onNewState)
    }

    /**
     * The decompiled reducer objects' form (StateReducer(17), ViewModelAction(this, 0)...): a
     * function of the screen's own state that returns its new state. A lambda still takes the
     * form above, the more specific match.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateState(reducer: (Nothing) -> Any?) {
        updateState { state -> (reducer as (BaseState) -> Any?)(state) as BaseState }
    }

    /**
     * Emitting in a launched coroutine lets callers stay non-suspending while emit waits for the
     * collector.
     */
    fun dispatchEvent(event: BaseEvent) {
        scope.launch { emitEventAction(this@BaseViewModel, event) }
    }

    fun emitUiEvent(uiEvent: UiEvent) {
        scope.launch { emitStateAction(this@BaseViewModel, uiEvent) }
    }

    fun navigate(uiEvent: UiEvent) = emitUiEvent(uiEvent)

    /** The name the screens' coroutines send their actions under; the same as emitUiEvent. */
    fun sendAction(action: UiEvent) = emitUiEvent(action)

    /** Another name the screens post their actions under; the same as emitUiEvent. */
    fun postAction(action: UiEvent) = emitUiEvent(action)

    /** The wallet picker's name for [emitUiEvent]. */
    fun sendScreenAction(action: UiEvent) = emitUiEvent(action)

    fun emitEffect(effect: UiEffect) {
        scope.launch { emitPageStateAction(this@BaseViewModel, effect) }
    }

    /** The effects that every screen handles alike (loading, errors, restrictions). */
    fun emitCommonEffect(effect: UiEffect) = emitEffect(effect)

    open fun handleEvent(event: BaseEvent) = onEvent(event)

    /**
     * An event's failure goes to the scope's error handler, as a failed request's does, and the
     * collector goes on: thrown out of [onEach] it would end the collection, and every later event
     * of this view model would be dropped.
     */
    private fun handleEventOrReport(event: BaseEvent) {
        try {
            handleEvent(event)
        } catch (error: Exception) {
            scope.coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler]?.handleException(scope.coroutineContext, error)
        }
    }

    open fun onEvent(event: BaseEvent) {}

    // Exceptions whose simple name is in forceHandleDownstreamList are left unhandled for the caller.
    open fun handleError(
        throwable: Throwable,
        event: BaseEvent?,
        muteError: Boolean,
        forceHandleDownstreamList: List<String>
    ): Boolean {
        // Stays true only when the first stage recognises the throwable. The return value and
        // error-tracker reporting depend on it.
        var handled = true

        // Matches on simple class name only: same-named classes from any package match, and
        // anonymous classes (null name) never do.
        if (forceHandleDownstreamList.contains(throwable::class.simpleName)) {
            handled = false
        } else when (throwable) {
            is LogoutRequiredError, is AuthTokenError, is SessionError, is AccountBlockedError -> {
                dispatchEvent(GeneralEvent.LogoutEvent)
            }

            is ForcedLogoutError, is DeviceBlockedError -> {
                emitEffect(MessageEffect(2131886950))
                dispatchEvent(GeneralEvent.ForcedLogoutEvent)
            }

            is AlternateResultError -> emitEffect(ResultAlternateEvent)

            is CountryRestrictedError -> emitEffect(CountryRestrictedEvent)

            is UnauthorizedError -> emitEffect(ResultSuccessEvent)

            is OutdatedDataException -> emitEffect(ServerStatusEffect(ServerStatusData.Maintenance(throwable.dateTime), language))

            is CertificatePinningException -> emitEffect(ServerStatusEffect(ServerStatusData.Unavailable, language))

            else -> handled = false
        }

        // This stage runs whatever the first stage did, so one throwable can produce effects from
        // both. Messages appear only when muteError is true and the type is not excluded here.
        val shouldRequestAuth = muteError && when (throwable) {
            is ParseError,
            is ForbiddenError,
            is UnauthorizedError,
            is ConnectionError,
            is CountryRestrictedError,
            is TimeoutError,
            is AlternateResultError -> false
            else -> true
        }

        // The first matching branch wins, so a throwable of several listed types takes the
        // earliest branch.
        if (shouldRequestAuth) when (throwable) {
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException -> {
                emitEffect(MessageEffect(R.string.no_internet_connection_message))
            }

            is SessionExpiredError,
            is ServerError,
            is ServiceUnavailableError,
            is LongDescription,
            is NetworkError,
            is UnknownError,
            is RetryableError,
            is HttpStatusError,
            is TermsOfUseApiException,
            is PrivacyPolicyApiException,
            is TermsOfUseNetworkException,
            is PrivacyPolicyNetworkException,
            is LongValueDescription,
            is NullableLongDescription -> Unit

            is DescribedResult -> {
                val message = throwable.message
                emitEffect(MessageEffect(message))
            }

            is InputError,
            is FormatError,
            is DataError,
            is ValidationException -> Unit

            is ThrowableReport -> {
                emitEffect(AuthRequiredEvent)
            }

            is CacheError,
            is StorageError -> Unit

            else -> {
                // Only HTTP 500 and 503 raise CatchErrorEvent. Any other code, or a non-HTTP
                // throwable, shows the generic message.
                if (throwable is HttpException && (throwable.code() == 500 || throwable.code() == 503)) {
                    emitEffect(CatchErrorEvent)
                } else {
                    emitEffect(MessageEffect(R.string.generic_network_error))
                }
            }
        }

        // Every throwable is logged. Only ones the first stage did not handle go to the error
        // tracker.
        logException(throwable)

        if (!handled) sendToErrorTracker(throwable)
        return handled
    }

    open fun handleGeneralEvent(event: GeneralEvent) {
        when (event) {
            is GeneralEvent.CheckServerStatusEvent -> {
                // Language is refreshed first so the status effect uses the current application
                // language.
                language = (interactor as BaseMediator).internalProfileMediator.applicationLanguage
                val action = event.request {
                    ((interactor as BaseMediator).internalMetaMediator.metaRemoteDataSource as MetaRepository).getServerStatus()
                }
                action.enabled = false
                action.launchWithSuccessHandler { data ->
                    emitEffect(ServerStatusEffect(data as ServerStatusData, language))
                }
            }

            is GeneralEvent.CheckVersionEvent -> {
                // Passes a fixed version string. The result is cast to Boolean, so any other type
                // throws in the handler.
                val action = event.request {
                    (interactor as BaseMediator).internalAuthMediator.checkSupportVersions("2.28.1")
                }
                action.enabled = false
                action.launchWithSuccessHandler { supported ->
                    if (!(supported as Boolean)) emitEffect(ResultFailureEvent)
                }
            }

            is GeneralEvent.ProfileInfoEvent -> {
                // muteError = false skips the second stage of handleError, so failures show no
                // user message.
                event.request(muteError = false) {
                    (interactor as BaseMediator).internalProfileMediator.updateProfileInfo()
                }.launch()
            }

            is GeneralEvent.ApplicationResumedEvent -> {
                // Without a locally available auth, no effect is sent.
                if ((interactor as BaseMediator).internalAuthMediator.isAuthLocalAvailable.not()) return
                emitEffect(TransactionSelectedEvent(event.stoppedTime))
            }

            is GeneralEvent.ScreenViewEvent -> {
                analyticsManager.trackScreen(event.screenName)
            }

            is GeneralEvent.LogoutEvent -> {
                // resetSession runs on success and on failure, so the local session is dropped
                // even when the logout call fails.
                event.request { (interactor as BaseMediator).authRepository.logout() }
                    .launchWithErrorHandler({ resetSession() }, { resetSession() })
            }

            is GeneralEvent.ForcedLogoutEvent -> {
                event.request { (interactor as BaseMediator).authRepository.clearUserData() }
                    .launchWithErrorHandler({ resetSession() }, { resetSession() })
            }

            is GeneralEvent.OnResumeEvent -> {
                // This collector is held in errorJob and replaced on each resume. Otherwise it runs
                // until the scope is cancelled.
                val eventFlow = errorManager.eventFlowReadOnly

                errorJob?.cancel()
                errorJob = eventFlow.onEach { report -> report?.let { handleError(it, null, true, emptyList()) } }.launchIn(scope)

                // Cancel the previous subscription first so that only one on-hold collector feeds
                // the effect.
                onResumeJob?.cancel()

                val mediator = interactor as BaseMediator
                // When not authorised, a single empty array is sent, which opens nothing.
                val source = when {
                    mediator.authRepository.isAuthorized -> mediator.internalTransactionOnHoldMediator
                        .subscribeTransactionsOnHold()
                    else -> flowOf(emptyArray<Transaction>())
                }
                val action = event.flowAction(source)
                action.enabled = false
                // Each transaction on hold opens what it waits for (SendConfirmEventHandler kind 6).
                onResumeJob = action.launch({ onHold -> (onHold as? Transaction)?.let(SendConfirmEventHandler(this, 6)) }, null)
            }

            is GeneralEvent.OnPauseEvent -> {
                onResumeJob?.cancel()
            }

            is GeneralEvent.LivenessCheckTokenEvent -> {
                val action = event.request { checkLivenessTokenAction(this@BaseViewModel, event) }
                action.enabled = false
                action.launchWithSuccessHandler { emitEffect(ResultSuccessEvent) }
            }

            else -> {}
        }
    }

    /**
     * Resets the shared component and then sends the user to the welcome flow.
     */
    fun resetSession() {
        AppComponentHolder.instance.clearAll()
        emitEffect(AuthWelcomeEvent)
    }

    /**
     * Defaults to a 700 ms delay in this ViewModel's scope.
     */
    fun debouncer(scope: CoroutineScope? = null, delayMillis: Long = 700L): Debouncer =
        Debouncer(this, scope ?: this.scope, delayMillis)

    /**
     * Always uses muteError = true and launches at once.
     */
    fun BaseEvent.requestWrapped(wrapper: SuspendWrapper): CoroutineEventHandler =
        actionFactory.createWrappedAction(scope, this, wrapper, true, true)

    /**
     * coroutineScope makes the wrapper wait for children launched in the block, and a failing
     * child cancels the rest.
     */
    fun BaseEvent.request(
        scope: CoroutineScope? = null,
        muteError: Boolean = true,
        launchInstantly: Boolean = true,
        request: suspend CoroutineScope.() -> Any?
    ): CoroutineEventHandler = actionFactory.createWrappedAction(
        scope ?: this@BaseViewModel.scope,
        this,
        SuspendWrapper { coroutineScope(request) },
        launchInstantly,
        muteError
    )

    fun launchCoroutine(event: BaseEvent, block: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
        event.request(request = block)

    companion object {
        /** The static call form of a flow request: [viewModel]'s typed request of [flow] for [event]. */
        fun <T> request(viewModel: BaseViewModel, event: BaseEvent, flow: Flow<T>): FlowRequest<T> =
            viewModel.requestWithEvent(event, flow)
    }

    fun <T> BaseEvent.flowAction(
        flow: Flow<T>,
        muteError: Boolean = true,
        launchInstantly: Boolean = true
    ): FlowEventHandler = actionFactory.createFlowAction(
        scope,
        this,
        flow,
        launchInstantly,
        muteError
    )

    /**
     * Collection runs in the ViewModel scope and ends when the returned Job or the scope is
     * cancelled.
     */
    fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit): Job =
        onEach(action).launchIn(scope)

    /** The named call form of Flow.collectFlow: each value of flow goes to onNextEvent. */
    @JvmName("collectFlowNamed")
    fun <T> collectFlow(flow: Flow<T>, onNextEvent: suspend (T) -> Unit): Job = flow.collectFlow(onNextEvent)

    /** A request that collects flow for event, launched by the caller (as event.flowAction(flow)). */
    fun <T> collectFlow(event: BaseEvent, flow: Flow<T>): FlowEventHandler = event.flowAction(flow)

    /** Collects flow in the view model's scope, handing each value to action (as Flow.collectFlow). */
    fun <T> launchFlow(flow: Flow<T>, action: suspend (T) -> Unit): Job = flow.collectFlow(action)

    /** The fiat withdrawal's call form of [launchCoroutine]: this event's request running block, launched by the caller. */
    @JvmName("requestWithEventOf")
    fun BaseEvent.requestWithEvent(block: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
        launchCoroutine(this, block)

    /** The dashboard's name for [collectFlow]: collects this flow in the view model's scope, each value to [action]. */
    fun <T> Flow<T>.collectWithErrorDispatch(action: suspend (T) -> Unit): Job = collectFlow(action)

    /** The call form of launchCoroutine that some screens use: a request for event, launched by the caller. */
    fun launchWithErrorHandler(event: BaseEvent, block: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
        launchCoroutine(event, block)
}
