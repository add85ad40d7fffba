/*
 * Runs a single conversation screen. It restores the conversation id, notification id and flags
 * from SavedStateHandle, and merges repository, typing, connection and upload streams into one
 * ConversationScreenState flow. It also turns UI actions into repository calls. On creation it
 * reports a screen-created event, notifies the proactive messaging manager and registers a
 * ConversationKit listener. It then calls setLoading(true), which resets the state and launches
 * refreshConversation to fetch the conversation and build the full state through buildScreenState.
 * Paging goes through loadMoreMessages and three helpers that re-map the message log with a
 * LOADING, NONE or FAILED status. onCleared removes the listener and resets the wait-time service.
 */
package app.conversation2

import androidx.compose.material3.Text

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loadmore.LoadMoreStatus
import app.messaging.MessagingTheme
import app.velocity.UploadFile
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messaging.MessagingSettings
import messaging.analytics.AnalyticsProcessor
import messaging.events.MessagingEventDispatcher
import messaging.events.model.UserEvent
import messaging.internal.ConversationTitleProvider
import messaging.internal.NewMessagesDividerHandler
import messaging.internal.UploadFileResourceProvider
import messaging.internal.VisibleScreenTracker
import messaging.messagelog.MessageLogEntryMapper
import messaging.proactive.ProactiveMessagingEvent
import time.TimestampMapper
import messaging.internal.ConversationStatusUpdateJob
import messaging.waittime.state.WaitTimeBannerState
import app.core.ConversationKitEvent
import app.listener.ConversationKitEventListener
import app.core.ConversationKitResult
import app.conversation.model.Conversation
import app.conversation.model.ConversationItem as Message
import app.conversation.model.MessageContent

class ConversationScreenViewModel(
    private val messagingSettings: MessagingSettings,
    private val messageLogEntryMapper: MessageLogEntryMapper,
    private val newMessagesDividerHandler: NewMessagesDividerHandler,
    private val savedStateHandle: SavedStateHandle,
    private val visibleScreenTracker: VisibleScreenTracker,
    private val sdkCoroutineScope: CoroutineScope,
    private val uploadFileResourceProvider: UploadFileResourceProvider,
    private val conversationScreenRepository: ConversationScreenRepository,
    val conversationTypingEvents: ConversationTypingEvents,
    private val conversationTitleProvider: ConversationTitleProvider,
    private val waitTimeBannerService: ConversationStatusUpdateJob,
    private val messagingEventDispatcher: MessagingEventDispatcher,
    private val analyticsProcessor: AnalyticsProcessor,
) : ViewModel() {
    // Declared before init so the job started by setLoading(true) is not reset afterwards.
    private var pendingLoadJob: Job? = null

    /**
     * This channel has an unlimited buffer, so trySend keeps each event until a collector
     * receives it. Through receiveAsFlow each event goes to just one collector, so a second
     * collector of conversationStatusFlow would split the events with the analytics collector
     * rather than see all of them.
     */
    private val eventFlow = Channel<ConversationKitEvent>(Channel.UNLIMITED)

    /**
     * Emits ConversationKit events pushed through eventFlow and the wait-time service's state
     * values, interleaved in the order they arrive; the analytics collector in init consumes both.
     */
    val conversationStatusFlow = merge(
        eventFlow.receiveAsFlow(),
        waitTimeBannerService.state,
    )

    /**
     * Null on a fresh screen. refreshConversation replaces it with the fetched conversation's id
     * and writes it back under the same key, so a recreated model reopens the same conversation.
     * The subscription and upload collectors in init read it.
     */
    private var conversationId: String? =
        savedStateHandle.getLiveData<String>("ConversationFragment.ARG_CONVERSATION_ID").value

    /**
     * Null when the key is absent. The value is passed to the proactive messaging manager and
     * stored in the repository's notification ids.
     */
    private val notificationId: Int? = savedStateHandle.getLiveData<Int>("NOTIFICATION_ID").value

    /**
     * Read once at construction and false when absent. It decides whether the repository is given
     * the notification id to cancel.
     */
    private var hasSentProactiveReferralData: Boolean =
        savedStateHandle.getLiveData("HAS_SENT_PROACTIVE_REFERRAL_DATA", false).value ?: false

    /**
     * Read from saved state and false when the key is absent. It is public and mutable, so code
     * outside this class can read or set it.
     */
    var hasRepliedToProactiveMessage: Boolean =
        savedStateHandle.getLiveData("HAS_REPLIED_TO_PROACTIVE_MESSAGE", false).value ?: false

    /**
     * Passed to the repository once in init; false when nothing was saved.
     */
    private var userAccessRevoked: Boolean =
        savedStateHandle.getLiveData("KEY_USER_ACCESS_REVOKED", false).value ?: false

    /**
     * Each value is written under RESTORED_URIS_KEY by the collector in init. That is the same key
     * the initial state below reads. A StateFlow hands its current value to a new collector, so
     * the empty starting list is written once that collector runs. The initial state has already
     * read the saved list by then.
     */
    private val restoredUrisFlow = MutableStateFlow<List<String>>(listOf())

    /**
     * Forwards every ConversationKit event into eventFlow. trySend on an unlimited channel does
     * not suspend, so the callback returns at once. It is registered in init and removed in
     * onCleared.
     */
    private val conversationKitEventListener = ConversationKitEventListener { event ->
        eventFlow.trySend(event)
    }

    /**
     * Starts from settings and the saved URI list with no conversation. setLoading(true) in init
     * replaces this state at once, keeping only the theme, attachment flag, restored URIs and user
     * id.
     */
    private val _conversationScreenFlow = MutableStateFlow(
        ConversationScreenState(
            title = messagingSettings.title,
            description = messagingSettings.description,
            toolbarImageUrl = messagingSettings.logoUrl,
            isAttachmentsEnabled = messagingSettings.isAttachmentsEnabled,
            restoredUris = savedStateHandle.get<List<String>>("RESTORED_URIS_KEY") ?: listOf(),
        ),
    )

    val conversationScreenFlow: StateFlow<ConversationScreenState> = _conversationScreenFlow.asStateFlow()

    init {
        // The creation time is converted to epoch form. Each model instance reports a new random
        // sdkInstanceUid. conversationId may still be null here on a first open.
        val createdTimeStamp = LocalDateTime.now()
        messagingEventDispatcher.onEvent(
            UserEvent.ConversationScreenCreated(
                currentTimeStamp = TimestampMapper.toEpoch(createdTimeStamp),
                sdkInstanceUid = UUID.randomUUID().toString(),
                conversationId = conversationId,
            ),
        )
        viewModelScope.launch {
            // Mirrors every restoredUris value into saved state so it survives process recreation.
            restoredUrisFlow.collect { uris -> savedStateHandle["RESTORED_URIS_KEY"] = uris }
        }
        viewModelScope.launch {
            // Each typing emission replaces typingUser in the state, leaving all other fields as
            // they are.
            conversationTypingEvents.typingEvents.collect { typingUser ->
                _conversationScreenFlow.update { it.copy(typingUser = typingUser) }
            }
        }
        viewModelScope.launch {
            // Feeds both kit events and wait-time states to analytics for as long as
            // viewModelScope is active.
            conversationStatusFlow.collect { event -> analyticsProcessor.process(event) }
        }

        // Skipped when no manager is available. The event is launched in the manager's own scope,
        // so it is not tied to viewModelScope.
        ProactiveMessagingProvider.manager()?.let { manager ->
            val event = ProactiveMessagingEvent.CONVERSATION_OPENED
            manager.coroutineScope.launch {
                manager.onEvent(notificationId, event)
            }
        }

        // The notification is only cancelled when no proactive referral data was sent yet.
        val cancelPushNotificationIds =
            if (hasSentProactiveReferralData) null else notificationId

        // Mutates the repository's shared notification ids object in place. Both values may be
        // null.
        val notificationIds = conversationScreenRepository.notificationIds
        notificationIds.notificationId = notificationId
        notificationIds.notificationIdToCancel = cancelPushNotificationIds

        conversationScreenRepository.userAccessRevoked = userAccessRevoked
        // Paired with removeEventListener in onCleared. Until then, every kit event reaches
        // eventFlow.
        conversationScreenRepository.conversationKit.addEventListener(conversationKitEventListener)

        // Resets the state to IDLE and starts the first fetch. pendingLoadJob must already be
        // initialized for this call.
        setLoading(true)

        viewModelScope.launch {
            // Reports screen visibility changes to the repository as they happen.
            visibleScreenTracker.isVisible.collect { isVisible ->
                conversationScreenRepository.setConversationVisible(isVisible)
            }
        }
        viewModelScope.launch {
            // Copies each connection status into the state without touching other fields.
            conversationScreenRepository.connectionStatus.collect { status ->
                _conversationScreenFlow.update { it.copy(connectionStatus = status) }
            }
        }
        // Runs only when an id was restored from saved state at creation time.
        conversationId?.let {
            viewModelScope.launch {
                conversationScreenRepository.subscribeToConversation(it)
            }
        }
        viewModelScope.launch {
            // Each batch of uploads goes to the conversationId current at emission time and is
            // dropped while that id is null. The sends are child coroutines of this collector, so
            // clearing the model cancels them.
            uploadFileResourceProvider.uploads.collect { uploadFiles ->
                conversationId?.let { sendFiles(uploadFiles, it) }
            }
        }
    }

    /**
     * Pages older messages for the action's conversation before beforeTimestamp. It moves the
     * load-more status through LOADING to NONE on success or FAILED on failure.
     */
    private suspend fun loadMoreMessages(action: ConversationScreenAction.LoadMoreMessages) {
        val conversationId = action.conversationId
        val beforeTimestamp = action.beforeTimestamp
        val conversation = getCurrentConversation(conversationId)
        // For example, if an earlier request left the status at LOADING, a second LoadMoreMessages
        // returns here without calling the kit.
        val isLoadingMore = _conversationScreenFlow.value.loadMoreStatus == LoadMoreStatus.LOADING
        if (!conversation.hasPrevious || isLoadingMore) {
            return
        }
        // update is inline, so the suspending helper can run inside it. Under concurrent writes
        // the block may run more than once.
        _conversationScreenFlow.update { showLoadMoreProgress(it, conversationId) }
        when (conversationScreenRepository.conversationKit.loadMoreMessages(conversationId, beforeTimestamp)) {
            is ConversationKitResult.Success -> {
                _conversationScreenFlow.update { hideLoadMoreProgress(it, conversationId) }
            }

            is ConversationKitResult.Failure -> {
                _conversationScreenFlow.update { showLoadMoreFailed(it, conversationId) }
            }
        }
    }

    /**
     * Turns each file into a FileUpload message and sends it in its own child coroutine of the
     * receiver scope. Files are therefore sent concurrently with no fixed order. An empty list
     * sends nothing.
     */
    private fun CoroutineScope.sendFiles(uploadFiles: List<UploadFile>, conversationId: String) {
        uploadFiles.forEachIndexed { _, uploadFile ->
            val message = Message.create(
                MessageContent.FileUpload(
                    uri = uploadFile.uri,
                    name = uploadFile.name,
                    size = uploadFile.size,
                    mimeType = uploadFile.mimeType,
                ),
            )
            launch { conversationScreenRepository.sendMessage(message, conversationId) }
        }
    }

    /**
     * Suspends until the state holds a non-null conversation and returns the first one seen. If
     * one is already present, it returns at once.
     */
    suspend fun awaitConversation(): Conversation =
        _conversationScreenFlow.mapNotNull { it.conversation }.first()

    /**
     * Merges a fetched conversation into the state. It derives the message log, input blocking,
     * toolbar title, image and conversation title from the conversation and settings.
     */
    private fun buildScreenState(
        state: ConversationScreenState,
        conversation: Conversation,
        isLoading: Boolean,
        currentUserId: String?,
        composerText: String?,
        status: ConversationStatus?,
    ): ConversationScreenState {
        // Author of the latest message that was not sent by the current participant.
        val lastAuthor = conversation.messages.lastOrNull { message ->
            !message.isAuthoredBy(conversation.myself)
        }?.author

        // Always mapped with LoadMoreStatus.NONE, so a rebuild clears any load-more indicator in
        // the log.
        val messageLog = messageLogEntryMapper.map(
            conversation,
            newMessagesDividerHandler.getNewMessagesDividerDate(conversation.id),
            state.displayedForms,
            LoadMoreStatus.NONE,
            currentUserId,
        )
        val lastMessage = conversation.messages.lastOrNull()
        // Input is blocked only when the newest message is a Form with blockChatInput set. Any
        // other content, or an empty message list, gives false.
        val isChatInputDisabled = (lastMessage?.content as? MessageContent.Form)?.blockChatInput ?: false

        val isMultiConvoEnabled = messagingSettings.isMultiConvoEnabled

        // Single-conversation mode keeps the settings title. In multi-conversation mode the
        // provider receives the display name, last update time and a fallback. The fallback is the
        // last other author's name, or the settings title when there is none.
        var title = messagingSettings.title
        if (isMultiConvoEnabled) {
            title = conversationTitleProvider.getTitle(
                conversation.displayName,
                conversation.lastUpdatedAt,
                lastAuthor?.displayName ?: title,
            )
        }

        val toolbarImageUrl = if (isMultiConvoEnabled) {
            // Tries the conversation icon first, then the last other author's avatar, then the
            // settings logo.
            conversation.iconUrl ?: lastAuthor?.avatarUrl ?: messagingSettings.logoUrl
        } else {
            messagingSettings.logoUrl
        }

        // Tries the display name first, then a formatted lastUpdatedAt, then the last other
        // author's name, then the settings title. The first non-null value wins.
        val conversationTitle = if (isMultiConvoEnabled) {
            val fallbackTitle = lastAuthor?.displayName ?: messagingSettings.title
            conversation.displayName
                ?: conversation.lastUpdatedAt?.let { conversationTitleProvider.formatDate(2131888503, it, true) }
                ?: fallbackTitle
        } else {
            messagingSettings.title
        }

        // Each rebuild resets showDeniedPermission and composerHasFocus to false. A null status
        // keeps the previous one.
        return state.copy(
            title = title,
            toolbarImageUrl = toolbarImageUrl,
            messageLog = messageLog,
            conversation = conversation,
            blockChatInput = isChatInputDisabled,
            composerText = composerText,
            showDeniedPermission = false,
            canReply = canReply(conversation),
            status = status ?: state.status,
            isLoading = isLoading,
            currentUserId = currentUserId,
            composerHasFocus = false,
            conversationTitle = conversationTitle,
        )
    }

    /**
     * Dispatches one UI action. Every branch either updates the state directly or launches work
     * and returns without waiting for it.
     */
    fun handleAction(conversationScreenAction: ConversationScreenAction) {
        when (conversationScreenAction) {
            is ConversationScreenAction.SendTextMessage -> {
                val message = Message.create(
                    content = MessageContent.Text(conversationScreenAction.textMessage),
                    metadata = conversationScreenAction.metadata,
                    payload = conversationScreenAction.payload,
                )
                // Launched in sdkCoroutineScope rather than viewModelScope, so clearing the model
                // does not cancel the viewModelScope side of the send.
                sdkCoroutineScope.launch {
                    conversationScreenRepository.sendMessage(message, conversationScreenAction.conversationId)
                }
            }

            is ConversationScreenAction.SendFormResponse -> {
                sdkCoroutineScope.launch {
                    conversationScreenRepository.sendFormResponse(
                        conversationScreenAction,
                        conversationScreenAction.conversationId,
                    )
                }
            }

            is ConversationScreenAction.ResendFailedMessage -> {
                sdkCoroutineScope.launch {
                    conversationScreenRepository.resendMessage(
                        conversationScreenAction,
                        conversationScreenAction.conversationId,
                    )
                }
            }

            is ConversationScreenAction.StartTyping -> {
                sdkCoroutineScope.launch {
                    conversationScreenRepository.startTyping(conversationScreenAction.conversationId)
                }
            }

            is ConversationScreenAction.StopTyping -> {
                sdkCoroutineScope.launch {
                    conversationScreenRepository.stopTyping(conversationScreenAction.conversationId)
                }
            }

            is ConversationScreenAction.ClearNewMessagesDivider -> {
                sdkCoroutineScope.launch {
                    // Uses this model's current conversationId and clears nothing while it is
                    // null.
                    conversationId?.let { newMessagesDividerHandler.clear(it) }
                }
            }

            is ConversationScreenAction.ComposerFocusChanged -> {
                _conversationScreenFlow.update {
                    it.copy(composerHasFocus = conversationScreenAction.hasFocus)
                }
            }

            is ConversationScreenAction.DismissDeniedPermission -> {
                _conversationScreenFlow.update {
                    it.copy(showDeniedPermission = false)
                }
            }

            is ConversationScreenAction.ShowDeniedPermission -> {
                _conversationScreenFlow.update {
                    it.copy(showDeniedPermission = true)
                }
            }

            is ConversationScreenAction.PersistComposerText -> {
                sdkCoroutineScope.launch {
                    conversationScreenRepository.saveComposerText(
                        conversationScreenAction.conversationId,
                        conversationScreenAction.composerText,
                    )
                }
            }

            is ConversationScreenAction.LoadMoreMessages -> {
                sdkCoroutineScope.launch {
                    // Runs in sdkCoroutineScope. The LOADING guard inside loadMoreMessages is what
                    // drops repeated requests.
                    loadMoreMessages(conversationScreenAction)
                }
            }

            is ConversationScreenAction.RetryConnection -> {
                // Keeps the current state but marks it LOADING with input blocked. It cancels any
                // pending fetch and refetches. The rebuilt state then carries isLoading false.
                setLoading(false)
            }

            is ConversationScreenAction.ScrollToBottomConsumed -> {
                // Resets the flag after the UI has scrolled, so the scroll request is acted on
                // once.
                _conversationScreenFlow.update {
                    it.copy(scrollToBottom = false)
                }
            }

            is ConversationScreenAction.SendPostbackMessage -> {
                // The LOADING status update runs in viewModelScope, while the send runs separately
                // in sdkCoroutineScope. The two launches are independent, so either may run first.
                viewModelScope.launch {
                    conversationScreenRepository.updatePostbackStatus(
                        conversationScreenAction.conversationId,
                        PostbackStatus.LOADING,
                        conversationScreenAction.actionId,
                    )
                }
                sdkCoroutineScope.launch {
                    conversationScreenRepository.sendPostbackMessage(
                        conversationScreenAction.actionId,
                        conversationScreenAction.conversationId,
                    )
                }
            }

            is ConversationScreenAction.ConnectionBannerDismissed -> {
                _conversationScreenFlow.update {
                    it.copy(showConnectionBanner = false)
                }
            }

            is ConversationScreenAction.UploadFiles -> {
                sdkCoroutineScope.launch {
                    // sendFiles takes the launched coroutine as its receiver, so each file send is
                    // a child of this sdkCoroutineScope job.
                    sendFiles(conversationScreenAction.uploadFiles, conversationScreenAction.conversationId)
                }
            }

            is ConversationScreenAction.UriClicked -> {
                viewModelScope.launch {
                    conversationScreenRepository.handleUri(conversationScreenAction.uri)
                }
            }

            is ConversationScreenAction.DismissWaitTimeBanner -> {
                // Delegates to the wait-time service; the banner state then arrives through its
                // state flow.
                waitTimeBannerService.dismiss()
            }
        }
    }

    /**
     * Re-maps the message log with FAILED so the log can show the load-more failure, and stores
     * the same status.
     */
    private suspend fun showLoadMoreFailed(
        state: ConversationScreenState,
        conversationId: String,
    ): ConversationScreenState {
        val conversation = getCurrentConversation(conversationId)
        val loadMoreStatus = LoadMoreStatus.FAILED
        return state.copy(
            messageLog = messageLogEntryMapper.map(
                conversation,
                newMessagesDividerHandler.getNewMessagesDividerDate(conversation.id),
                state.displayedForms,
                loadMoreStatus,
                state.currentUserId,
            ),
            loadMoreStatus = loadMoreStatus,
        )
    }

    /**
     * Prefers the conversation already in the state. It asks the repository only when that is
     * null, for example before the first refresh has finished.
     */
    private suspend fun getCurrentConversation(conversationId: String): Conversation =
        _conversationScreenFlow.value.conversation ?: conversationScreenRepository.getConversation(conversationId)

    /**
     * Re-maps the message log with NONE after a successful page load and clears the stored LOADING
     * status.
     */
    private suspend fun hideLoadMoreProgress(
        state: ConversationScreenState,
        conversationId: String,
    ): ConversationScreenState {
        val conversation = getCurrentConversation(conversationId)
        val loadMoreStatus = LoadMoreStatus.NONE
        return state.copy(
            messageLog = messageLogEntryMapper.map(
                conversation,
                newMessagesDividerHandler.getNewMessagesDividerDate(conversation.id),
                state.displayedForms,
                loadMoreStatus,
                state.currentUserId,
            ),
            loadMoreStatus = loadMoreStatus,
        )
    }

    /**
     * Fetches the conversation by the current id, which may be null. It adopts and saves the
     * returned id and loads that conversation's composer text. It then rebuilds the state with
     * SUCCESS status.
     */
    private suspend fun refreshConversation(isLoading: Boolean) {
        try {
            val conversation = conversationScreenRepository.fetchConversation(
                conversationId,
                messagingSettings.canUserCreateMoreConversations,
                messagingSettings.isMultiConvoEnabled,
            )
            conversationId = conversation.id
            savedStateHandle["ConversationFragment.ARG_CONVERSATION_ID"] = conversation.id
            val composerText = conversationScreenRepository.getComposerText(conversation.id)
            // A divider is added only when there are messages to mark.
            if (conversation.messages.isNotEmpty()) {
                newMessagesDividerHandler.addNewMessagesDivider(conversation)
            }
            _conversationScreenFlow.update {
                val status = ConversationStatus.SUCCESS
                buildScreenState(
                    it,
                    conversation,
                    isLoading,
                    conversationScreenRepository.getCurrentUserId(),
                    composerText,
                    status,
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling pendingLoadJob stops the fetch, instead of the catch
            // below marking the screen FAILED.
            throw e
        } catch (e: Throwable) {
            // Any other failure keeps the current state but marks it FAILED and blocks the chat
            // input.
            _conversationScreenFlow.update {
                it.copy(blockChatInput = true, status = ConversationStatus.FAILED)
            }
        }
    }

    /**
     * Skips the update when the theme is unchanged; StateFlow would also drop an equal value.
     */
    fun setTheme(newTheme: MessagingTheme) {
        if (_conversationScreenFlow.value.messagingTheme != newTheme) {
            _conversationScreenFlow.update { it.copy(messagingTheme = newTheme) }
        }
    }

    /**
     * Re-maps the message log with LOADING before the kit request and stores that status, which
     * the guard in loadMoreMessages checks.
     */
    private suspend fun showLoadMoreProgress(
        state: ConversationScreenState,
        conversationId: String,
    ): ConversationScreenState {
        val conversation = getCurrentConversation(conversationId)
        val loadMoreStatus = LoadMoreStatus.LOADING
        return state.copy(
            messageLog = messageLogEntryMapper.map(
                conversation,
                newMessagesDividerHandler.getNewMessagesDividerDate(conversation.id),
                state.displayedForms,
                loadMoreStatus,
                state.currentUserId,
            ),
            loadMoreStatus = loadMoreStatus,
        )
    }

    /**
     * With true, it rebuilds a fresh IDLE state. With false, it keeps the current state but marks
     * it LOADING. Either way it restarts the fetch.
     */
    private fun setLoading(isLoading: Boolean) {
        _conversationScreenFlow.update {
            if (isLoading) {
                // Start over from a fresh state, keeping only the theme and the restored values.
                ConversationScreenState(
                    messagingTheme = it.messagingTheme,
                    title = messagingSettings.title,
                    description = messagingSettings.description,
                    toolbarImageUrl = messagingSettings.logoUrl,
                    status = ConversationStatus.IDLE,
                    isAttachmentsEnabled = it.isAttachmentsEnabled,
                    restoredUris = it.restoredUris,
                    currentUserId = it.currentUserId,
                )
            } else {
                it.copy(blockChatInput = true, status = ConversationStatus.LOADING)
            }
        }
        // Only the latest refresh may write the state. For example, two quick retries cancel the
        // first fetch before the second starts.
        pendingLoadJob?.cancel()
        pendingLoadJob = viewModelScope.launch { refreshConversation(isLoading) }
    }

    override fun onCleared() {
        super.onCleared()

        // Stops kit events from reaching this model's channel after it is cleared.
        conversationScreenRepository.conversationKit.removeEventListener(conversationKitEventListener)
        // A disabled wait-time service has nothing to reset.
        if (!waitTimeBannerService.isEnabled) {
            return
        }
        // Clears the wait time and poll count, hides the banner and detaches the service's
        // listener, so a later screen starts from a clean wait-time state.
        waitTimeBannerService.currentWaitTime = null
        waitTimeBannerService.pollCount = 0
        waitTimeBannerService.mutableState.update { WaitTimeBannerState.Hidden }
        waitTimeBannerService.conversationKit.removeEventListener(waitTimeBannerService.eventListener)
    }
}
