package app.conversations.list

/** What the conversations list screen asks its view model to do. */
interface Action

/** Create a new conversation. */
object ListCreateConversationAction : Action

/** The create-conversation result was dismissed. */
object ListDismissAction : Action

/** Load the next page of conversations. */
object ListLoadAction : Action

/** Retry after a failed load. */
object ListRetryAction : Action

/** Reset the failed load-more row so that loading can start again. */
object ListLoadMoreResetAction : Action

/** The new-message banner was seen. */
object ListNewMessageSeenAction : Action

/** A conversation was opened from the list. */
object ListOpenAction : Action

/** The search was opened. */
object ListSearchAction : Action

/** Refresh the list. */
object ListRefreshAction : Action

/** What the conversations list view model tells its screen. */
interface ConversationsListEvent

/** The first page of conversations was applied. */
object ConversationsLoaded : ConversationsListEvent
