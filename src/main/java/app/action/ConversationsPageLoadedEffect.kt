package app.action

import app.conversation.model.ConversationsPagination

/**
 * One more page of the user's conversations was loaded.
 */
internal data class ConversationsPageLoadedEffect(val page: ConversationsPagination) : Event()
