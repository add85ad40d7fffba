package app.conversation5

import app.action.DisplayProbe as ConversationKitStorage
import app.conversation.model.ActivityData
import app.conversation.model.Conversation
import app.conversation.model.ConversationItem
import app.conversation.model.ConversationType
import app.conversation.model.ConversationsPagination
import app.conversation.model.MessageList
import app.conversation.model.User
import app.conversation3.ErrorCause
import errors.UserNotFoundException
import java.time.LocalDateTime
import java.util.Base64
import kotlinx.coroutines.withContext

/**
 * The processor of a chat user that exists: its calls on the user's REST client
 * (ConversationRepository), authorized by the credentials of the user it holds (the JWT it logged
 * in with, else its session token), which it keeps for the next session (appStorage) and reads
 * from there when it holds none; without a user they throw UserNotFoundException. No file declares it;
 * written from its callers (app/conversation4's handler, this package's frames), with the members
 * whose calls the REST client serves (sendTypingIndicator is the name they load older messages by),
 * and those that keep the user and its conversations (their frames name them).
 */
internal class ConversationProcessor(
    private val conversationRepository: ConversationRepository,
    private val appStorage: ErrorCause,
    private val conversationKitStorage: ConversationKitStorage,
) {
    var user: User? = null
        private set

    private suspend fun currentUser(): User = user
        ?: withContext(appStorage.dispatcher) { appStorage.loadUserFromStorage() }?.also { user = it }
        ?: throw UserNotFoundException()

    /** The Authorization header of the user's calls. */
    private fun authorization(user: User): String = user.jwt?.let { "Bearer $it" }
        ?: "Basic " + Base64.getEncoder().encodeToString("${user.id}:${user.sessionToken}".toByteArray())

    /** Logs the user of jwt in; its calls are authorized by that JWT from now on. */
    suspend fun loginUser(jwt: String): User {
        val repository = conversationRepository
        val clientId = conversationKitStorage.fetchToken()
        val pushToken = conversationKitStorage.fetchName()
        val loggedIn = repository.getUserProfile(jwt, clientId, null, pushToken, null)
        appStorage.save(loggedIn)
        user = loggedIn
        return loggedIn
    }

    /**
     * The user's conversations from offset on, one page. A refresh replaces the conversations the
     * user holds with the page; otherwise the page's new ones are added after them.
     */
    suspend fun loadConversations(offset: Int, refresh: Boolean): ConversationsPagination {
        val repository = conversationRepository
        val current = currentUser()
        val page = repository.getMessages(authorization(current), current.id, offset)
        val held = if (refresh) emptyList() else current.conversations
        val known = held.map { it.id }.toSet()
        user = current.copy(conversations = held + page.conversations.filter { it.id !in known }, hasMore = page.hasMore)
        return page
    }

    /** The conversation's newest page of messages received before beforeTimestamp (epoch seconds). */
    suspend fun sendTypingIndicator(conversationId: String, beforeTimestamp: Double): MessageList {
        val current = currentUser()
        return conversationRepository.getUnreadCounts(authorization(current), conversationId, beforeTimestamp)
    }

    /** Fetches the user again, with its conversations, and keeps it. */
    suspend fun syncConversations(): User {
        val repository = conversationRepository
        val current = currentUser()
        val synced = repository.updateConversation(authorization(current), current.auth)
        appStorage.save(synced)
        user = synced
        return synced
    }

    /** Deletes the conversation on the server and drops it from the user's conversations. */
    suspend fun deleteConversationOnServer(conversationId: String): Conversation {
        val current = currentUser()
        val deleted = conversationRepository.deleteConversation(authorization(current), conversationId, current.id)
        user = current.copy(conversations = current.conversations.filter { it.id != conversationId })
        return deleted
    }

    /**
     * Starts a conversation of the user's: a proactive one when introText is given (see the REST
     * client), with conversationMetadata.
     */
    suspend fun startConversation(introText: String?, conversationMetadata: Map<String, String>?): Conversation {
        val current = currentUser()
        return conversationRepository.startConversation(authorization(current), ConversationType.PERSONAL, introText, conversationMetadata,
            conversationKitStorage.fetchToken(), conversationKitStorage.fetchName().orEmpty(), current.id)
    }

    /** Sends message as the user's in the conversation; returns it as the server keeps it. */
    suspend fun sendMessage(conversationId: String, message: ConversationItem): ConversationItem {
        val current = currentUser()
        return conversationRepository.sendMessage(authorization(current), conversationId, LocalDateTime.now(), message.localId,
            message, current.id, conversationKitStorage.fetchToken(), conversationKitStorage.fetchName().orEmpty())
    }

    /** Tells the conversation of the user's activity (typing started or stopped, conversation read). */
    suspend fun sendTypingStatus(conversationId: String, activity: ActivityData): Conversation {
        val current = currentUser()
        return conversationRepository.createUser(authorization(current), conversationId, activity.type, current.id,
            conversationKitStorage.fetchToken(), conversationKitStorage.fetchName().orEmpty())
    }

    /** The user's conversation of that id, or null when the user holds none. */
    suspend fun getConversationById(conversationId: String?): Conversation? =
        currentUser().conversations.firstOrNull { it.id == conversationId }

    /** Keeps conversation in the user's conversations, in place of the one of its id, and stores the user. */
    suspend fun saveConversation(conversation: Conversation): Conversation {
        val current = currentUser()
        val held = current.conversations.firstOrNull { it.id == conversation.id }
        processUserUpdate(current.copy(conversations = if (held == null) current.conversations + conversation
            else current.conversations.map { if (it.id == conversation.id) conversation else it }))
        return conversation
    }

    /** Keeps the updated user, and stores it for the next session. */
    suspend fun processUserUpdate(updated: User): User {
        appStorage.save(updated)
        user = updated
        return updated
    }
}
