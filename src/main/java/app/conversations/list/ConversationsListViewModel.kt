/*
 * Holds the conversation list screen's state in a MutableStateFlow, exposed read-only as uiState,
 * and sends one-shot events through a channel that the UI reads as eventFlow. On creation it
 * refreshes the repository, loads the first page and subscribes to conversation kit events. Each
 * event is forwarded to handleStateEvent in its own coroutine, and the subscription ends in
 * onCleared. UI actions arrive through onScreenAction, which updates state, starts repository work
 * or sends analytics. A successful load replaces the cached list and then sends
 * ConversationsLoaded; a failed load sets FAILED_ENTRY_POINT and sends nothing.
 */
package app.conversations.list

import analytics.AnalyticsProcessor
import analytics.ConversationOpened
import analytics.CreateConversationClicked
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.AnalyticsEvent
import messaging.internal.ConversationScreenTracker
import app.schedule.ConversationEvent
import conversationkit.ConversationKit
import app.core.ConversationKitResult
import conversationkit.ConversationListener
import conversations.list.ConversationsListRepository
import events.MessagingEventDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.conversation.model.Conversation
import app.conversation.model.User
import messaging.MessagingSettings
import app.loadmore.LoadMoreStatus

internal class ConversationsListViewModel(
    messagingSettings: MessagingSettings,
    private val conversationKit: ConversationKit,
    savedStateHandle: SavedStateHandle,
    internal val repository: ConversationsListRepository,
    internal val visibleScreenTracker: ConversationScreenTracker,
    private val messagingEventDispatcher: MessagingEventDispatcher,
    private val analyticsProcessor: AnalyticsProcessor
) : ViewModel() {
    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until a collector takes
     * the event, and with receiveAsFlow each event reaches only one collector.
     */
    private val eventChannel = Channel<ConversationsListEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * The initial state comes from the messaging settings, with the scenario already SUCCESS
     * before any load has finished.
     */
    internal val _state: MutableStateFlow<ConversationsListState> = MutableStateFlow(
        ConversationsListState(
            brand = messagingSettings.brand,
            title = messagingSettings.title,
            description = messagingSettings.description,
            isMultiConversationEnabled = messagingSettings.isMultiConversationsEnabled,
            isAbleToCreateNewConversation = messagingSettings.canUserSeeConversationList,
            scenario = Scenario.SUCCESS
        )
    )

    val uiState: StateFlow<ConversationsListState> = _state.asStateFlow()

    // Latest reload of the conversations; a new one starts only once it has completed.
    internal var loadJob: Job? = null

    init {
        viewModelScope.launch { repository.refreshConversations() }
        // This first load is not stored in loadJob, so the guarded reload paths cannot see it
        // while it runs.
        viewModelScope.launch { loadConversations() }
    }

    internal suspend fun getCurrentUser(): User? = conversationKit.getUser()

    /**
     * onEvent is not suspending, so each event is launched as its own coroutine to call the
     * suspending handler.
     */
    private val conversationListener = object : ConversationListener {
        override fun onEvent(event: ConversationEvent) {
            viewModelScope.launch { handleStateEvent(event) }
        }
    }

    /**
     * Initializers run in declaration order, so this block must stay below conversationListener;
     * placed above it, subscribe would receive a null listener.
     */
    init {
        this@ConversationsListViewModel.conversationKit.subscribe(conversationListener)
    }
    
    override fun onCleared() {
        super.onCleared()
        // The same listener instance that was subscribed is removed.
        this@ConversationsListViewModel.conversationKit.unsubscribe(conversationListener)
    }

    fun onScreenAction(action: Action) {
        when (action) {
            is ListCreateConversationAction -> {
                // The creating mark is stored before the create call is launched.
                _state.update { repository.markCreatingConversation(state = it) }
                viewModelScope.launch { repository.createConversation() }
                dispatchAnalyticsEvent(CreateConversationClicked)
            }
            is ListDismissAction -> _state.update {
                it.copy(createConversationState = CreateConversationState.IDLE)
            }
            is ListLoadAction -> {
                // A failed load-more blocks further pages until ListLoadMoreResetAction sets the
                // status back to NONE.
                if (uiState.value.hasMore && uiState.value.loadMoreStatus != LoadMoreStatus.FAILED) {
                    // LOADING is set at once on both the list items and the status; the page
                    // itself is then fetched in a coroutine.
                    _state.update {
                        val loadMoreStatus = LoadMoreStatus.LOADING
                        it.copy(
                            conversations = repository.withLoadMoreStatus(it.conversations, loadMoreStatus, it.colorTheme),
                            loadMoreStatus = loadMoreStatus
                        )
                    }
                    viewModelScope.launch { _state.update { repository.loadMoreConversations(it) } }
                }
            }
            is ListRetryAction -> when (uiState.value.scenario.ordinal) {
                // At scenario ordinal 1, a retry launches a load without checking loadJob.
                1 -> viewModelScope.launch { loadConversations() }
                // At scenario ordinal 2, a retry reloads only when loadJob is null or completed;
                // at any other ordinal it does nothing.
                2 -> {
                    val job = loadJob
                    if (job == null || job.isCompleted) {
                        loadJob = viewModelScope.launch { loadConversations() }
                    }
                }
            }
            is ListLoadMoreResetAction -> _state.update { it.copy(loadMoreStatus = LoadMoreStatus.NONE) }
            // Only the author name is cleared; newMessageCount keeps its value.
            ListNewMessageSeenAction -> _state.update { it.copy(newMessageAuthorName = null) }
            is ListOpenAction -> dispatchAnalyticsEvent(ConversationOpened)
        }
    }

    internal suspend fun loadConversations() {
        // The page is fetched through the repository's conversation kit rather than the one passed
        // to this view model.
        when (val result = repository.conversationKit.getConversations()) {
            is ConversationKitResult.Success -> {
                val pagination = result.value
                applyConversations(pagination.conversations, pagination.hasMore)
            }
            is ConversationKitResult.Failure -> {
                _state.update { it.copy(scenario = Scenario.FAILED_ENTRY_POINT) }
                // Returning here skips the ConversationsLoaded event, so a failed load sends no
                // event.
                return
            }
        }
        // Because of the rendezvous channel, this send suspends until the UI collects the event.
        eventChannel.send(ConversationsLoaded)
    }

    private suspend fun applyConversations(items: List<Conversation>, hasNext: Boolean) {
        // The repository replaces its cached list with this page and sets the scenario to SUCCESS.
        _state.update { repository.replaceCache(it, Scenario.SUCCESS, items, hasNext) }
    }

    private fun dispatchAnalyticsEvent(event: AnalyticsEvent) {
        // Analytics run in their own coroutine, so the screen action returns without waiting for
        // them.
        viewModelScope.launch { analyticsProcessor.process(event) }
    }
}
