/*
 * Turns the conversation store's effects into the events its listeners get. eventsOf makes a fresh
 * scope, runs a block that calls one effect's toEvents extension, and returns the events in the
 * order they were emitted. Each toEvents goes through emit directly, through emitValue (a
 * successful result's conversation, user or list of conversations), or through emitRequest (a
 * request's success or failure). Several effects map to no event at all.
 */
package app.action

import app.conversation.model.Conversation
import app.conversation.model.ConversationItem
import app.conversation.model.User
import app.core.ActionResult
import app.core.ActivityDataReceived
import app.core.ConversationAdded
import app.core.ConversationKitEvent
import app.core.ConversationUpdated
import app.core.FailureResult
import app.core.MessageFailed
import app.core.MessageUpdated
import app.core.RequestFailed
import app.core.RequestSucceeded
import app.core.SuccessResult
import app.core.UserUpdated
import app.core.MessageReceived as MessageReceivedEvent

/**
 * Collects the events an effect is reported as, in the order they are emitted; see eventsOf.
 */
internal class EventMappingScope {
    /**
     * eventsOf returns this list itself, not a copy, once the block has run.
     */
    val events = ArrayList<ConversationKitEvent>()

    fun emit(event: ConversationKitEvent) {
        events.add(event)
    }

    /**
     * Adds the events in iteration order; an empty iterable adds nothing.
     */
    fun emitEach(events: Iterable<ConversationKitEvent>) {
        events.forEach(::emit)
    }

    // A successful result carries the conversation or the user it changed; a failure reports none.
    private fun emitValue(result: ActionResult) {
        if (result is SuccessResult) {
            // Any other value type emits nothing, and neither do a list's elements that are not
            // Conversations; e.g. a list of two conversations and one user emits two
            // ConversationUpdated events.
            when (val value = result.value) {
                is Conversation -> emit(ConversationUpdated(value))
                is User -> emit(UserUpdated(value))
                is List<*> -> value.filterIsInstance<Conversation>().forEach { emit(ConversationUpdated(it)) }
            }
        }
    }

    private fun emitRequest(result: ActionResult) {
        // A success is reported with its value and a failure with its error, each as a single
        // event.
        when (result) {
            is SuccessResult -> emit(RequestSucceeded(result.value))
            is FailureResult -> emit(RequestFailed(result.error))
        }
    }

    fun MessageReceivedEffect.toEvents() {
        // The message event comes before the conversation update; when the conversation is
        // unknown, only the message is emitted.
        emit(MessageReceivedEvent(message, conversationId))
        conversation?.let { emit(ConversationUpdated(it)) }
    }

    fun UserRefreshedEffect.toEvents() = emitValue(result)

    // A user created with exactly one conversation reports that conversation as added.
    fun UserCreatedEffect.toEvents() {
        if (result is SuccessResult && user.conversations.size == 1) emit(ConversationAdded(user.conversations.first()))
    }

    fun ConversationCreatedEffect.toEvents() {
        // The local copy lets the is checks smart-cast result and its value.
        val result = result
        if (result is SuccessResult && result.value is Conversation) emit(ConversationAdded(result.value))
    }

    fun ConversationLoadedEffect.toEvents() = emitValue(result)

    fun ConversationsLoadedEffect.toEvents() = emitValue(result)

    fun MessageUpdatedEffect.toEvents() = emit(ConversationUpdated(conversation))

    // As ConversationMapper maps a send: a failure first, then the message (the server's copy, or
    // the one that failed) and its conversation.
    fun MessageSentEffect.toEvents() {
        // On success, a value that is not a ConversationItem gives null, so no MessageUpdated is
        // emitted; a failure gives up to three events: MessageFailed, MessageUpdated with the
        // failed message, then ConversationUpdated if conversation is non-null.
        val sent = when (val result = result) {
            is SuccessResult -> result.value as? ConversationItem
            is FailureResult -> {
                emit(MessageFailed(conversationId, message, result.error))
                message
            }
        }
        sent?.let { emit(MessageUpdated(it, conversationId)) }
        conversation?.let { emit(ConversationUpdated(it)) }
    }

    fun MessagePreparedEffect.toEvents() {
        conversation?.let { emit(ConversationUpdated(it)) }
    }

    fun MoreMessagesLoadedEffect.toEvents() = emitValue(result)

    /**
     * This effect, like the activity, logout and change effects below that return Unit, leaves the
     * event list unchanged.
     */
    fun ConversationReferralEffect.toEvents() = Unit

    fun ConversationReadEffect.toEvents() = emit(ConversationUpdated(conversation))

    fun ActivitySentEffect.toEvents() = Unit

    fun TypingActivityEffect.toEvents() = emit(ActivityDataReceived(activityEvent))

    fun UserLoggedOutEffect.toEvents() = Unit

    fun LogoutResultEffect.toEvents() = Unit

    /**
     * Postback, field and metadata updates are reported as request outcomes, not as conversation
     * changes.
     */
    fun PostbackSentEffect.toEvents() = emitRequest(result)

    fun ConversationFieldsUpdatedEffect.toEvents() = emitRequest(result)

    fun ConversationMetadataUpdatedEffect.toEvents() = emitRequest(result)

    fun UnreadCountUpdatedEffect.toEvents() = emitValue(result)

    fun UserLoggedInEffect.toEvents() = emitValue(result)

    /**
     * Same check as ConversationCreatedEffect: only a successful Conversation value is reported as
     * added.
     */
    fun ConversationAddedEffect.toEvents() {
        val result = result
        if (result is SuccessResult && result.value is Conversation) emit(ConversationAdded(result.value))
    }

    fun ConversationChangedEffect.toEvents() = Unit
}

/** The events that block emits, in order. */
internal inline fun eventsOf(block: EventMappingScope.() -> Unit): List<ConversationKitEvent> =
    EventMappingScope().apply(block).events
