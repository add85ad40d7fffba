/*
 * Applies conversation events from the conversation kit to the list view model's state flow,
 * mostly by handing the current state to the repository and storing the state it returns. A
 * realtime connection records the status and can start a reload, guarded by loadJob so that at
 * most one guarded reload runs at a time. A newly created conversation also fills the new-message
 * banner when the conversation screen is visible.
 */
package app.conversations.list

import androidx.lifecycle.viewModelScope
import messaging.ui.ConversationScreen
import connection.ConnectionStatus
import app.schedule.ConversationEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.conversation.model.ActivityData

internal suspend fun ConversationsListViewModel.handleStateEvent(event: ConversationEvent) {
    when (event) {
        is ConversationEvent.ConversationUpdated -> {
            // MutableStateFlow.update reruns its lambda if another writer changed the value in
            // between, so a repository transform here can run more than once for one event.
            _state.update { repository.fetchAndCache(event.conversationId, event.conversation, it) }
        }
        is ConversationEvent.Connected -> {
            _state.update { it.copy(connectionStatus = event.status) }
            val scenario = uiState.value.scenario
            // A reload starts only on a realtime connection, and not while the scenario is LOADING
            // or FAILED_ENTRY_POINT.
            if (
                event.status == ConnectionStatus.CONNECTED_REALTIME &&
                scenario != Scenario.LOADING &&
                scenario != Scenario.FAILED_ENTRY_POINT
            ) {
                val job = loadJob
                // If an earlier guarded reload is still running, this event starts no second one.
                if (job == null || job.isCompleted) {
                    loadJob = viewModelScope.launch { loadConversations() }
                }
            }
        }
        is ConversationEvent.ConversationCreated -> {
            val user = getCurrentUser()
            // Only messages written by someone other than the current user count as unread.
            val isFromOtherUser = user != null && event.conversation.author.userId != user.id
            _state.update {
                var newState = it
                // The banner count is the repository's unread count plus this message, so 2 unread
                // gives 3.
                if (visibleScreenTracker.visibleScreens.contains(ConversationScreen)) {
                    newState = newState.copy(
                        newMessageAuthorName = event.conversation.author.displayName,
                        newMessageCount = repository.unreadMessageCount(event.conversationId) + 1
                    )
                }
                repository.fetchAndCache(event.conversationId, event.conversation, newState, isFromOtherUser)
            }
        }
        is ConversationEvent.ConversationAdded -> {
            _state.update { repository.addConversation(event.conversation, it) }
        }
        is ConversationEvent.ConversationDeleted -> {
            _state.update { repository.removeConversation(it, event.conversationId) }
        }
        is ConversationEvent.ActivityReceived -> {
            val activity = event.activity
            // Other activity types fall through and leave the state unchanged.
            if (activity.type == ActivityData.CONVERSATION_READ) {
                _state.update { repository.markConversationRead(it, activity.conversationId) }
            }
        }
        else -> Unit
    }
}
