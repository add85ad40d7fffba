package app.conversations.list

import app.conversation.model.ConversationEntry
import app.loadmore.LoadMoreStatus
import app.messaging.MessagingTheme
import connection.ConnectionStatus
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Where the conversations list stands. The retry action goes by its ordinal: FAILED_ENTRY_POINT
 * (1) reloads at once, FAILED_CONVERSATIONS (2) only when no load is running.
 */
enum class Scenario {
    LOADING,
    FAILED_ENTRY_POINT,
    FAILED_CONVERSATIONS,
    SUCCESS,
}

/** Where creating a new conversation stands. */
enum class InitialState {
    IDLE,
    LOADING,
    SUCCESS,
    FAILED,
}

/** The list view model's name for [InitialState]. */
typealias CreateConversationState = InitialState

/**
 * The conversations list screen: the settings' texts, the entries shown (conversations and the
 * load-more row), paging, the create-conversation request and the new-message banner.
 */
data class ConversationsListState(
    val messagingTheme: MessagingTheme? = null,
    val brand: String = "",
    val title: String = "",
    val description: String = "",
    val isMultiConversationEnabled: Boolean = false,
    val isAbleToCreateNewConversation: Boolean = false,
    val conversations: PersistentList<ConversationEntry> = persistentListOf(),
    val conversationsCount: Int = 0,
    val hasConfirmMessage: Boolean = false,
    val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.NONE,
    val createConversationState: InitialState = InitialState.IDLE,
    val connectionStatus: ConnectionStatus? = null,
    val newMessageAuthorName: String? = null,
    val newMessageCount: Int = 0,
    val scenario: Scenario = Scenario.LOADING,
) {
    /** The view model's name for [hasConfirmMessage]: another page can be loaded. */
    val hasMore: Boolean get() = hasConfirmMessage

    /** The view model's name for [messagingTheme]. */
    val colorTheme: MessagingTheme? get() = messagingTheme
}
