// Stand-in for the messaging SDK's chat session (no registry serves the SDK): app.auth.session.ObjectFactory's
// default case builds it from its parts; it holds them as given.
package app.chat.session

import app.chat.ConversationKit
import app.chat.history.ChatHistory
import app.coroutine.ScopeProvider
import app.support.chat.SupportChatClient

class ChatSession(
    val client: SupportChatClient,
    val scopeProvider: ScopeProvider,
    val localeProvider: Any?,
    val settings: ChatSettings,
    val conversationKit: ConversationKit,
    val messageStore: ChatMessageStore,
    val onClose: Function0<*>,
    val history: ChatHistory,
)
