/*
 * Routes each dispatched action through the processor of the current access level, turns the
 * effect it produces into listener events, and maps that effect to an outcome that is then
 * applied. An outcome may swap the access level, publish events, launch follow-up actions in the
 * background, and either finish with a result or chain into another action whose result is
 * returned instead. Published events go to every registered listener, and the listener's kind
 * decides how its target consumes them: proactive campaign reporting, the conversation screen,
 * queue status, the conversations list, a flow producer, an SDK callback or access revocation
 * handling. The latest connection status lives in a state flow that dispatching and
 * updateConnectionState both write.
 */
package app.action

import androidx.lifecycle.viewModelScope
import app.attachment.AttachmentDownloader
import app.bridge.EventCallbackAdapter
import app.connectivity.ConnectivityObserver
import app.conversation.model.ActivityData
import app.conversation.model.ActivityType
import app.conversation.model.Config
import app.conversation.model.Conversation
import app.conversation.model.ProactiveMessageOpened
import app.conversation.model.ProactiveMessageRepliedTo
import app.conversation.model.ProactiveMessageSent
import app.conversation.model.RoutingStatus
import app.conversation.model.User
import app.conversation.model.UserRole
import app.conversation.screen.ConversationActivity
import app.conversation2.ConversationScreenViewModel
import app.conversation.screen.LoadState
import app.conversation.screen.RequestStatus
import app.conversations.list.ConversationsListViewModel
import app.conversations.handleConversationsListEvent
import app.core.ActivityDataReceived
import app.core.ActivityEventReceived
import app.core.AuthenticationFailed
import connection.ConnectionStatus
import app.core.ConnectionStatusChanged
import app.core.ConversationAdded
import app.core.ConversationBackgrounded
import app.core.ConversationForegrounded
import app.core.ConversationKitError
import app.core.ConversationKitEvent
import app.core.ConversationKitResult
import app.core.ConversationKitSettings
import app.core.ConversationRemoved
import app.core.ConversationUpdated
import app.core.FailureResult
import app.core.MessageFailed
import app.core.MessageReceived
import app.core.RequestFailed
import app.core.RequestSucceeded
import app.core.SuccessResult
import app.core.UserAccessRevoked
import app.core.UserUpdated
import app.dispatch.ConversationKitDispatchers
import app.effect.EffectProcessor
import app.listener.ConversationKitEventListener
import app.listener.ProactiveCampaignReporter
import app.listener.sendProactiveAction
import app.messaging.ProactiveMessagingProvider
import app.model.toCurrentUser
import app.model.typing.ActiveTypingUser
import app.loadmore.LoadMoreStatus
import app.model.typing.NoTypingUser
import app.proactive.ProactiveCampaignAction
import app.proactive.event.ProactiveMessageEvent
import app.queue.QueueStatusController
import app.queue.model.AgentAssigned
import app.queue.model.InQueue
import app.queue.model.QueueHidden
import app.revocation.AccessRevocationHandler
import app.sdk.SdkAuthenticationFailed
import app.sdk.SdkConnectionStatus
import app.sdk.SdkConnectionStatusChanged
import app.sdk.SdkConversationAdded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The initial guest level decides which processor handles the first actions; coroutineScope runs
 * the startup jobs below and also hosts every follow-up action that dispatch launches.
 */
internal class ConversationKitStore(
    conversationKitSettings: ConversationKitSettings,
    private val config: Config,
    private val effectProcessor: EffectProcessor,
    private val coroutineScope: CoroutineScope,
    initialAccessLevel: GuestAccessLevel,
    private val connectivityObserver: ConnectivityObserver,
    private val attachmentDownloader: AttachmentDownloader,
) : Store {
    /**
     * Its main dispatcher is where dispatch delivers outcome events to listeners.
     */
    private val conversationKitDispatchers: ConversationKitDispatchers = ConversationKitDispatchers()
    /**
     * Replaced only when an outcome carries a new access level, e.g. a guest level from the effect
     * processor's factory after logout; every dispatch reads it first to choose a processor.
     */
    private var accessLevel: AccessLevel = initialAccessLevel
    /**
     * A concurrent queue lets listeners be added or removed from other threads while
     * dispatchEvents iterates; that iteration is weakly consistent, so a listener changed
     * mid-delivery may or may not see the current event.
     */
    private val subscribers: ConcurrentLinkedQueue<ConversationKitEventListener> = ConcurrentLinkedQueue()
    /**
     * Stays DISCONNECTED until a connection event is processed.
     */
    private val connectionState: MutableStateFlow<ConnectionStatus> = MutableStateFlow(ConnectionStatus.DISCONNECTED)
    /**
     * Read-only view of the same flow; its current value is what updateConnectionState compares
     * incoming statuses against.
     */
    val connectionStateView: StateFlow<ConnectionStatus> = connectionState

    /**
     * Each service starts in its own coroutine, so neither waits for the other and construction
     * does not wait for either.
     */
    init {
        coroutineScope.launch {
            connectivityObserver.start()
        }
        coroutineScope.launch {
            attachmentDownloader.start()
        }
    }

    /**
     * Duplicates are allowed: adding the same listener twice makes it receive each event twice.
     */
    fun addEventListener(listener: ConversationKitEventListener) {
        subscribers.add(listener)
    }

    /**
     * Removes a single occurrence, matched by equals.
     */
    fun removeEventListener(listener: ConversationKitEventListener) {
        subscribers.remove(listener)
    }

    // Subscribers are only notified of connection states that differ from the current one
    suspend fun updateConnectionState(states: ArrayList<ConnectionStatusChanged>) {
        // The comparison is against the value stored before this batch, not against the other
        // entries: with DISCONNECTED stored, a batch of CONNECTED then CONNECTED_REALTIME delivers
        // both, and a batch holding only DISCONNECTED delivers nothing.
        val list = states.filter { it.connectionStatus != connectionStateView.value }
        // Delivery finishes on the main thread before the stored status changes, so a listener
        // reading connectionStateView during delivery still sees the old value.
        withContext(Dispatchers.Main) {
            dispatchEvents(list)
        }
        // Entries are written in order, so the status left stored is the last one in the batch; an
        // empty batch leaves it unchanged.
        states.forEach { state ->
            // atomic update
            connectionState.update { state.connectionStatus }
        }
    }

    /**
     * Processes one action and returns its result, cast unchecked to the caller's type, so the
     * caller must ask for the type that the final effect actually carries. The steps run in a
     * fixed order: pick a processor by access level, turn the action into one effect, derive
     * listener events, map the effect to an outcome, then apply that outcome. Because chained
     * outcomes recurse, the returned result may come from a later action rather than from this
     * one.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> dispatch(action: Action): ConversationKitResult<T> {
        // Guest and user levels expose different processors, so the same action can produce a
        // different effect depending on whether a user is logged in.
        val actionProcessor = when (val level = accessLevel) {
            is GuestAccessLevel -> level.appProcessor
            is UserAccessLevel -> level.userProcessor
        }
        val effect = actionProcessor.process(action)
        // Read once per dispatch; used below to build the guest level on logout.
        val accessLevelFactory = effectProcessor.accessLevelFactory
        // Only the effect types listed here get events; any other effect, such as
        // NetworkConnectionChangedEffect, carries an empty list into its outcome.
        val events: List<ConversationKitEvent> = when (effect) {
            is MessageReceivedEffect -> eventsOf { effect.toEvents() }
            is UserRefreshedEffect -> eventsOf { effect.toEvents() }
            is UserCreatedEffect -> eventsOf { effect.toEvents() }
            is ConversationCreatedEffect -> eventsOf { effect.toEvents() }
            is ConversationLoadedEffect -> eventsOf { effect.toEvents() }
            is ConversationsLoadedEffect -> eventsOf { effect.toEvents() }
            is MessageUpdatedEffect -> eventsOf { effect.toEvents() }
            is MessageSentEffect -> eventsOf { effect.toEvents() }
            is MessagePreparedEffect -> eventsOf { effect.toEvents() }
            is MoreMessagesLoadedEffect -> eventsOf { effect.toEvents() }
            is ConversationReferralEffect -> eventsOf { effect.toEvents() }
            is ConversationReadEffect -> eventsOf { effect.toEvents() }
            is ActivitySentEffect -> eventsOf { effect.toEvents() }
            is TypingActivityEffect -> eventsOf { effect.toEvents() }
            is UserLoggedOutEffect -> eventsOf { effect.toEvents() }
            is LogoutResultEffect -> eventsOf { effect.toEvents() }
            is PostbackSentEffect -> eventsOf { effect.toEvents() }
            is ConversationFieldsUpdatedEffect -> eventsOf { effect.toEvents() }
            is ConversationMetadataUpdatedEffect -> eventsOf { effect.toEvents() }
            is UnreadCountUpdatedEffect -> eventsOf { effect.toEvents() }
            is UserLoggedInEffect -> eventsOf { effect.toEvents() }
            is ConversationAddedEffect -> eventsOf { effect.toEvents() }
            is ConversationChangedEffect -> eventsOf { effect.toEvents() }
            else -> emptyList()
        }
        // Each effect becomes either a completed outcome, which ends this dispatch with its
        // result, or a chained outcome, which names the next action to dispatch; unmatched effects
        // fall through to a completed outcome given only their events.
        val outcome: EffectOutcome = when (effect) {
            // Matched by equality rather than by type, and given no events, so listeners hear
            // nothing when access is denied.
            AccessDeniedEffect -> CompletedOutcome(result = FailureResult(ConversationKitError.ACCESS_DENIED))
            is UserLoggedOutEffect -> CompletedOutcome(
                newAccessLevel = accessLevelFactory.createGuestAccessLevel(),
                events = events,
                result = effect.result,
            )
            is UserLoggedInEffect -> effectProcessor.handleUserLoggedIn(effect, events)
            is PushTokenPreparedEffect -> effectProcessor.handlePushTokenPrepared(effect)
            is SuccessResultEffect -> CompletedOutcome(result = effect.result)
            is LogoutResultEffect -> when (effect.result) {
                is FailureResult -> CompletedOutcome(result = effect.result)
                is SuccessResult -> CompletedOutcome(
                    newAccessLevel = accessLevelFactory.createGuestAccessLevel(),
                    events = events,
                    result = effect.result,
                )
            }
            is MessageUpdatedEffect -> CompletedOutcome(events = events)
            is UserRestoredEffect -> effectProcessor.handleUserRestored(effect)
            is UserRefreshedEffect -> {
                // Actions gathered here run in the background after this dispatch completes; the
                // caller still receives the refresh result.
                val actions = ArrayList<Action>()
                // The locale becomes a language tag, e.g. English in the United States gives
                // "en-US", which is compared with the user's stored locale below.
                val deviceLocale = effectProcessor.localeProvider.locale().toLanguageTag()
                // On a failed refresh no follow-up actions are added.
                val result = effect.result
                if (result is SuccessResult) {
                    // The success value is cast to User; any other value type would throw here.
                    val user = result.value as User
                    if (user.conversations.isNotEmpty()) {
                        // The first conversation flagged as default, or null when none is.
                        val defaultConversation = user.conversations.firstOrNull { it.isDefault }
                        val conversation = effect.conversation
                        if (conversation != null) {
                            val messages = conversation.messages
                            if (messages.isNotEmpty()) {
                                // Null when no conversation is default or the default one has no
                                // messages; then any non-empty refreshed conversation counts as
                                // changed.
                                val lastKnownMessage = defaultConversation?.messages?.lastOrNull()
                                // Compared by equality: when the refreshed conversation's last
                                // message differs from the default conversation's last known one,
                                // a refresh is queued.
                                if (lastKnownMessage != messages.last()) {
                                    // The refresh targets the default conversation used in the
                                    // comparison above, or the first conversation when there is none.
                                    actions.add(RefreshConversation(defaultConversation?.id ?: user.conversations.first().id))
                                }
                            }
                        }
                    }
                    // Example: a user locale of "fr" with device tag "en-US" queues
                    // UpdateAppUserLocale("en-US"); equal tags add nothing.
                    if (user.locale != deviceLocale) {
                        actions.add(UpdateAppUserLocale(deviceLocale))
                    }
                }
                // When both actions are present they are launched independently, so the locale
                // update may finish before or after the conversation refresh.
                CompletedOutcome(events = events, actions = actions, result = effect.result)
            }
            is UserCreatedEffect -> {
                // Exactly one: a new user with zero or two conversations gets no follow-up
                // refresh.
                val hasSingleConversation = effect.user.conversations.size == 1
                val actions = if (effect.result is SuccessResult && hasSingleConversation) {
                    listOf(RefreshUser)
                } else {
                    emptyList()
                }
                CompletedOutcome(events = events, actions = actions, result = effect.result)
            }
            is ConversationCreatedEffect -> {
                val result = effect.result
                // Both conditions must hold: a successful creation whose effect asks for a refresh
                // queues a refresh of the new conversation, whose id comes from the success value
                // cast to Conversation.
                val actions = if (result is SuccessResult && effect.shouldRefresh) {
                    listOf(RefreshConversation((result.value as Conversation).id))
                } else {
                    emptyList()
                }
                CompletedOutcome(events = events, actions = actions, result = effect.result)
            }
            is ConversationsLoadedEffect -> CompletedOutcome(events = events, result = effect.result)
            is NetworkConnectionChangedEffect -> {
                // Regaining the network chains straight into RefreshUser, so the caller receives
                // that refresh's result.
                if (effect.connectionStatus == ConnectionStatus.CONNECTED) {
                    ChainedOutcome(events = events, nextAction = RefreshUser)
                } else {
                    // Every other status, including disconnects, only publishes events.
                    CompletedOutcome(events = events)
                }
            }
            is RealtimeConnectionChangedEffect -> {
                // Only CONNECTED_REALTIME chains into RefreshConversations; a plain CONNECTED here
                // only publishes events.
                if (effect.connectionStatus == ConnectionStatus.CONNECTED_REALTIME) {
                    ChainedOutcome(events = events, nextAction = RefreshConversations)
                } else {
                    CompletedOutcome(events = events)
                }
            }
            is MessagePreparedEffect -> {
                val message = effect.message
                val conversationId = effect.conversationId
                // With metadata, sending is launched as a background action and the metadata
                // update is chained, so the two run concurrently and the caller gets the metadata
                // result; without metadata the send itself is chained and its result returned.
                if (effect.shouldUpdateMetadata) {
                    ChainedOutcome(
                        events = events,
                        actions = listOf(SendMessage(message, conversationId)),
                        nextAction = UpdateConversationMetadata(conversationId, effect.metadata),
                    )
                } else {
                    ChainedOutcome(events = events, nextAction = SendMessage(message, conversationId))
                }
            }
            is MoreMessagesLoadedEffect -> CompletedOutcome(events = events, result = effect.result)
            is ConversationReferralEffect -> ChainedOutcome(
                events = events,
                nextAction = ReferConversation(effect.conversationId),
            )
            is ConversationReadEffect -> CompletedOutcome(events = events)
            is ActivitySentEffect -> CompletedOutcome(events = events, result = SuccessResult(effect.activityData))
            is MessageSentEffect -> CompletedOutcome(events = events, result = effect.result)
            is ConversationsPageLoadedEffect -> CompletedOutcome(events = events, result = SuccessResult(effect.page))
            is AttachmentUploadedEffect -> CompletedOutcome(events = events, result = effect.result)
            is ConversationLoadedEffect -> CompletedOutcome(events = events, actions = emptyList(), result = effect.result)
            is PushTokenChangedEffect -> CompletedOutcome(actions = listOf(UpdatePushToken(effect.pushToken)))
            is PostbackSentEffect -> CompletedOutcome(events = events, result = effect.result)
            is ConversationFieldsUpdatedEffect -> CompletedOutcome(events = events, result = effect.result)
            is ConversationMetadataUpdatedEffect -> CompletedOutcome(events = events, result = effect.result)
            is SettingsLoadedEffect -> CompletedOutcome(result = effect.result)
            is UnreadCountUpdatedEffect -> CompletedOutcome(events = events, result = effect.result)
            is ConversationChangedEffect -> CompletedOutcome(
                events = events,
                actions = listOf(RefreshConversation(effect.conversationId)),
            )
            is ConversationsListLoadedEffect -> CompletedOutcome(events = events, result = effect.result)
            else -> CompletedOutcome(events = events)
        }

        // Applied before follow-up and chained actions run, so those are processed at the new
        // level, e.g. by the guest processor right after logout.
        outcome.newAccessLevel?.let { newAccessLevel ->
            accessLevel = newAccessLevel
        }
        // Only the connection status events among the outcome's events are passed here; they
        // update the stored status.
        updateConnectionState(ArrayList(outcome.events.filterIsInstance<ConnectionStatusChanged>()))
        withContext(conversationKitDispatchers.main) {
            dispatchEvents(outcome.events)
        }
        // Each follow-up runs in its own coroutine in the store scope; it is not awaited and its
        // result is dropped, so dispatch returns without waiting for it.
        outcome.actions.forEach { followUp ->
            coroutineScope.launch {
                dispatch<Any?>(followUp)
            }
        }
        // A chained outcome recurses, and chains can continue: a prepared message chains to
        // SendMessage, whose own outcome is then applied, and only the final completed result
        // comes back.
        return when (outcome) {
            is ChainedOutcome -> dispatch(outcome.nextAction)
            is CompletedOutcome -> outcome.result as ConversationKitResult<T>
        }
    }

    /**
     * Delivers every event to every listener, events in list order and, for each event, listeners
     * in queue order. Each listener carries a numeric kind and a target; the kind decides which
     * cast is applied to the target, so a kind paired with a target of another type throws
     * ClassCastException. A continue inside a branch moves on to the next listener for the same
     * event, not to the next event.
     */
    @Suppress("UNCHECKED_CAST")
    fun dispatchEvents(events: List<ConversationKitEvent>) {
        // Nothing here suspends; most suspending handling is launched in the target's own scope,
        // so delivery moves on without waiting for it.
        events.forEach { event ->
            for (listener in subscribers) {
                val target = listener.target
                // The listener kind tells which consumer the target is
                when (listener.kind) {
                    // Proactive campaign reporter: only activity events are considered, and every
                    // other event is ignored.
                    0 -> {
                        val s = target as ProactiveCampaignReporter
                        if (event is ActivityEventReceived) {
                            // Each of the three proactive activity types maps to its action plus
                            // the campaign id and version; any other activity event yields null
                            // and reports nothing.
                            val triple = when (val actE = event.activityEvent) {
                                is ProactiveMessageSent -> {
                                    Triple(
                                        ProactiveCampaignAction.SENT,
                                        actE.proactiveMessage.campaignId,
                                        actE.proactiveMessage.campaignVersion
                                    )
                                }
                                is ProactiveMessageRepliedTo -> {
                                    Triple(
                                        ProactiveCampaignAction.REPLIED_TO,
                                        actE.proactiveMessage.campaignId,
                                        actE.proactiveMessage.campaignVersion
                                    )
                                }
                                is ProactiveMessageOpened -> {
                                    Triple(
                                        ProactiveCampaignAction.OPENED, actE.proactiveMessage.campaignId,
                                        actE.proactiveMessage.campaignVersion
                                    )
                                }
                                else -> null
                            }
                            if (triple != null) {
                                s.scope.launch {
                                    // The Triple holds action, id and version in that order, while
                                    // sendProactiveAction takes the id before the action, hence
                                    // second, first, third.
                                    sendProactiveAction(s, triple.second, triple.first, triple.third)
                                }
                            }
                        }
                    }
                    // Conversation screen: updates the view model's screen state from
                    // conversation, connection, typing, request, user and access events.
                    1 -> {
                        val viewModel = target as ConversationScreenViewModel
                        val repository = viewModel.conversationScreenRepository
                        val conversationHistory = viewModel.conversationHistory
                        val savedStateHandle = viewModel.savedStateHandle
                        val visibleConversationTracker = viewModel.visibleConversationTracker
                        val screenState = viewModel.mutableConversationScreenState
                        when (event) {
                            is ConversationUpdated -> {
                                val conversation = event.conversation
                                val conversationId = conversation.id
                                val myself = conversation.myself
                                // An update for any conversation other than the one on screen
                                // skips this listener, including when the screen has no
                                // conversation yet.
                                if (conversationId != screenState.value.conversation?.id) {
                                    continue
                                }
                                // History is stored only while no conversation is tracked as
                                // visible.
                                if (visibleConversationTracker.visibleConversationIds.isEmpty()) {
                                    conversationHistory.store(conversation)
                                }
                                val proactiveNotificationId = viewModel.proactiveNotificationId
                                // Reply detection runs only for screens opened from a proactive
                                // notification, and only until the first reply is seen.
                                if (proactiveNotificationId != null && !viewModel.hasRepliedToProactiveMessage) {
                                    // Example: two own messages on screen and three in the update
                                    // gives 3 > 2, so one REPLIED_TO report is sent and the flag
                                    // is set; a screen with no conversation counts as zero.
                                    val previousCount = screenState.value.conversation?.messages
                                        ?.filter { it.isAuthoredBy(myself) }?.size ?: 0
                                    val currentCount = conversation.messages.filter { it.isAuthoredBy(myself) }.size
                                    if (currentCount > previousCount) {
                                        val reporter = ProactiveMessagingProvider.reporter()
                                        if (reporter != null) {
                                            val proactiveEvent = ProactiveMessageEvent.REPLIED_TO
                                            reporter.scope.launch {
                                                reporter.report(proactiveNotificationId, proactiveEvent)
                                            }
                                        }
                                        // The flag is set even when no reporter is available, and
                                        // it is also written to the saved state so it is restored
                                        // with the screen, which prevents a second report.
                                        viewModel.hasRepliedToProactiveMessage = true
                                        savedStateHandle["HAS_REPLIED_TO_PROACTIVE_MESSAGE"] = true
                                    }
                                }
                                screenState.update { state ->
                                    val updatedConversation = event.conversation
                                    // Ordinal 2 of the composer mode is the restricted case;
                                    // ordinals 0 and 1 are not, and any other ordinal throws.
                                    val restrictedMode = when (screenState.value.composerMode.ordinal) {
                                        0, 1 -> false
                                        2 -> true
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    // In restricted mode the composer blocks once the last message
                                    // is from the current user; an update with no messages keeps
                                    // the previous blocked flag.
                                    val isComposerBlocked = if (updatedConversation.messages.isNotEmpty()) {
                                        val lastMessage = updatedConversation.messages.last()
                                        restrictedMode && lastMessage.isAuthoredBy(updatedConversation.myself)
                                    } else {
                                        screenState.value.isComposerBlocked
                                    }
                                    viewModel.updateStateWithConversation(
                                        state,
                                        updatedConversation,
                                        isComposerBlocked,
                                        state.currentUser,
                                        "",
                                        null
                                    )
                                }
                            }
                            is ConnectionStatusChanged -> {
                                // Any connection change unblocks the composer and records the new
                                // status.
                                screenState.update {
                                    it.copy(connectionStatus = event.connectionStatus, isComposerBlocked = false)
                                }
                                val loadState = viewModel.conversationScreenState.value.loadState
                                // A refresh starts only on CONNECTED_REALTIME, and only while the
                                // screen is neither loading nor failed.
                                if (event.connectionStatus == ConnectionStatus.CONNECTED_REALTIME &&
                                    loadState != LoadState.LOADING && loadState != LoadState.FAILED
                                ) {
                                    val refreshJob = viewModel.refreshJob
                                    // A refresh job that is still running is left alone, so
                                    // repeated realtime events do not start overlapping refreshes.
                                    if (refreshJob == null || refreshJob.isCompleted) {
                                        viewModel.refreshJob = viewModel.viewModelScope.launch {
                                            viewModel.refreshConversation()
                                        }
                                    }
                                }
                            }
                            is MessageReceived -> {
                                // Runs in the view model's scope, so the suspending work happens
                                // after this delivery returns.
                                viewModel.viewModelScope.launch {
                                    viewModel.onMessageReceived(event)
                                }
                            }
                            is ConversationForegrounded -> {
                                val conversationId = event.conversationId
                                // Foregrounding a visible conversation sends a CONVERSATION_READ
                                // activity and marks the screen as foregrounded; events for
                                // conversations that are not visible are ignored.
                                if (visibleConversationTracker.isVisible(conversationId)) {
                                    viewModel.sendActivity(
                                        ConversationActivity(ActivityData.CONVERSATION_READ, conversationId)
                                    )
                                    screenState.update { it.copy(isInForeground = true) }
                                }
                            }
                            is ConversationBackgrounded -> {
                                val conversationId = event.conversationId
                                // Backgrounding clears only the foreground flag and sends no
                                // activity.
                                if (visibleConversationTracker.isVisible(conversationId)) {
                                    screenState.update { it.copy(isInForeground = false) }
                                }
                            }
                            is ActivityDataReceived -> {
                                val activityData = event.activityData
                                val type = activityData.activityData
                                val conversationId = activityData.conversationId
                                val avatarUrl = activityData.userAvatarUrl
                                val authorRole = activityData.role
                                // Only TYPING_START shows a typing user; every other activity type
                                // clears it.
                                val typingUser = if (type == ActivityData.TYPING_START) {
                                    ActiveTypingUser(avatarUrl ?: "")
                                } else {
                                    NoTypingUser
                                }
                                // Parsed as (read by a business user) or (typing user unchanged):
                                // a business read receipt, or a typing state equal to the one
                                // already shown, skips this listener without rebuilding the log.
                                if (type == ActivityData.CONVERSATION_READ && authorRole == UserRole.BUSINESS ||
                                    screenState.value.typingUser == typingUser
                                ) {
                                    continue
                                }
                                // Nothing changes when the screen has no conversation or the
                                // activity belongs to another one; otherwise the log is rebuilt
                                // with load-more status reset to NONE.
                                val conversation = screenState.value.conversation
                                if (conversation != null) {
                                    val currentConversationId = conversation.id
                                    if (currentConversationId == conversationId) {
                                        screenState.update { state ->
                                            state.copy(
                                                messageLog = viewModel.messageLogEntryMapper.map(
                                                    conversation,
                                                    conversationHistory.get(currentConversationId),
                                                    typingUser,
                                                    LoadMoreStatus.NONE,
                                                    state.currentUser
                                                ),
                                                typingUser = typingUser,
                                            )
                                        }
                                    }
                                }
                            }
                            is UserAccessRevoked -> {
                                // Revocation is recorded in four places: screen state, saved
                                // state, the view model flag and the repository flag; UserUpdated
                                // below clears the last three.
                                screenState.update { it.copy(accessRevoked = true, loadState = LoadState.FAILED) }
                                savedStateHandle["KEY_USER_ACCESS_REVOKED"] = true
                                viewModel.isUserAccessRevoked = true
                                repository.userAccessRevoked = true
                            }
                            is RequestFailed -> {
                                // Both request branches pass their outcome to the same handler in
                                // the view model's scope, and a failure carries no value.
                                val status = RequestStatus.FAILED
                                viewModel.viewModelScope.launch {
                                    viewModel.handleRequestResult(null, status)
                                }
                            }
                            is RequestSucceeded -> {
                                val value = event.value
                                val status = RequestStatus.SUCCESS
                                viewModel.viewModelScope.launch {
                                    viewModel.handleRequestResult(value, status)
                                }
                            }
                            is UserUpdated -> {
                                // A user update after revocation restores access: the flags are
                                // cleared and the conversation is reloaded before the current user
                                // is replaced.
                                if (viewModel.isUserAccessRevoked) {
                                    savedStateHandle["KEY_USER_ACCESS_REVOKED"] = false
                                    viewModel.isUserAccessRevoked = false
                                    repository.userAccessRevoked = false
                                    viewModel.loadConversation(false)
                                }
                                screenState.update { it.copy(currentUser = toCurrentUser(event.user)) }
                            }
                            is MessageFailed -> {
                                viewModel.viewModelScope.launch {
                                    viewModel.onMessageFailed(event)
                                }
                            }
                            else -> {}
                        }
                    }
                    // Queue status: updates the controller's queue state for its own conversation
                    // only.
                    2 -> {
                        val controller = target as QueueStatusController
                        val scope = controller.scope
                        val queueState = controller.queueState
                        val assigned = AgentAssigned
                        val hidden = QueueHidden
                        when (event) {
                            is ActivityDataReceived -> {
                                val activityData = event.activityData
                                if (activityData.conversationId == controller.conversationId) {
                                    val waitTime = activityData.responseTime
                                    when (activityData.type) {
                                        // QUEUE_UPDATED expects both queue position and length to
                                        // be present, and the non-null assertions throw if either
                                        // is missing; wait-time bounds may be null and pass
                                        // through as null.
                                        ActivityType.QUEUE_UPDATED -> queueState.update {
                                            controller.queuedState(
                                                waitTime?.upper,
                                                waitTime?.lower,
                                                activityData.queuePosition!!.toInt(),
                                                activityData.queueLength!!.toInt()
                                            )
                                        }
                                        ActivityType.AGENT_JOINED -> queueState.update { assigned }
                                        ActivityType.QUEUE_ENDED -> queueState.update { hidden }
                                        else -> {}
                                    }
                                }
                            }
                            is ConversationUpdated -> {
                                if (event.conversation.id == controller.conversationId) {
                                    // QUEUED asks the controller for a refresh only when the state
                                    // is not already InQueue; ASSIGNED and UNKNOWN set fixed
                                    // states directly.
                                    when (event.conversation.routingStatus) {
                                        RoutingStatus.QUEUED -> {
                                            if (queueState.value !is InQueue) {
                                                scope.launch {
                                                    controller.refreshQueueState()
                                                }
                                            }
                                        }
                                        RoutingStatus.ASSIGNED -> queueState.update { assigned }
                                        RoutingStatus.UNKNOWN -> queueState.update { hidden }
                                    }
                                }
                            }
                            is ConnectionStatusChanged -> {
                                // A disconnect is handled in the controller's scope, while any
                                // other status calls handleReconnect directly on the delivering
                                // thread.
                                if (event.connectionStatus == ConnectionStatus.DISCONNECTED) {
                                    scope.launch {
                                        controller.handleDisconnect()
                                    }
                                } else {
                                    controller.handleReconnect()
                                }
                            }
                            is UserAccessRevoked -> queueState.update { hidden }
                            else -> {}
                        }
                    }
                    // Conversations list: only these six event types are forwarded, each handled
                    // in the view model's scope.
                    3 -> {
                        val viewModel = target as ConversationsListViewModel
                        if (event is ConversationForegrounded
                            || event is ConversationBackgrounded
                            || event is ConnectionStatusChanged
                            || event is ConversationAdded
                            || event is ConversationRemoved
                            || event is ActivityDataReceived
                        ) {
                            viewModel.viewModelScope.launch {
                                handleConversationsListEvent(event, viewModel)
                            }
                        }
                    }
                    // trySend does not suspend; if the channel is full or closed the send fails
                    // and this listener loses the event.
                    4 -> (target as ProducerScope<ConversationKitEvent>).trySend(event)
                    // SDK callback: only connection, authentication-failure and conversation-added
                    // events are translated, and an added conversation is reported by id alone.
                    // valueOf maps by constant name, so every ConnectionStatus name must exist in
                    // SdkConnectionStatus or the lookup throws IllegalArgumentException.
                    5 -> {
                        val callback = (target as EventCallbackAdapter).callback
                        when (event) {
                            is ConnectionStatusChanged -> callback(
                                SdkConnectionStatusChanged(SdkConnectionStatus.valueOf(event.connectionStatus.name))
                            )
                            is AuthenticationFailed -> callback(SdkAuthenticationFailed(event.error))
                            is ConversationAdded -> callback(SdkConversationAdded(event.conversation.id))
                            else -> {}
                        }
                    }
                    else -> {
                        // Every kind not matched above is treated as an access revocation handler;
                        // it reacts only to UserAccessRevoked, launched in a scope taken from its
                        // provider on each event.
                        val handler = target as AccessRevocationHandler
                        if (event is UserAccessRevoked) {
                            handler.coroutineScopeProvider.get().launch {
                                handler.onUserAccessRevoked(event)
                            }
                        }
                    }
                }
            }
        }
    }
}
