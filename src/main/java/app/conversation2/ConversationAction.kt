/*
 * Wraps a conversation screen handler as a no-argument callback whose behaviour is fixed by the
 * constructor that built it. Kind 0 works on the view model's typing events, and kind 1 calls the
 * handler's back-button callback with the stored id.
 */
package app.conversation2

import kotlinx.coroutines.launch

// kind 0: restarts the typing job for a conversation; kind 1: forwards the id to the handler's callback.
class ConversationAction : () -> Unit {
    val kind: Int
    val owner: ConversationScreenHandler
    val conversationId: String?

    constructor(
        targetConversationId: String?,
        handler: ConversationScreenHandler,
    ) {
        // Putting the id first selects kind 0; the constructor below takes the handler first and
        // gives kind 1.
        kind = 0
        conversationId = targetConversationId
        owner = handler
    }

    constructor(
        handler: ConversationScreenHandler,
        targetConversationId: String?,
    ) {
        kind = 1
        owner = handler
        conversationId = targetConversationId
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // A null id makes kind 0 do nothing.
                conversationId?.let { cid ->
                    with(owner.conversationScreenViewModel) {
                        val deferred = conversationTypingEvents.f
                        when {
                            // A running job is cancelled; otherwise typing start is signalled
                            deferred != null && !deferred.isCompleted -> {
                                deferred.cancel(null)
                            }
                            else -> {
                                conversationTypingEvents.n(
                                    TypingStartedSignal(cid =cid),
                                )
                            }
                        }
                        // This runs in both branches, so the newest job always replaces `f`. Two
                        // quick calls send one start signal and cancel the first job.
                        conversationTypingEvents.f = conversationTypingEvents.b.launch {
                            DelayedEmitter(conversationTypingEvents, cid).run(this)
                        }
                    }
                }
            }
            else -> {
                owner.onBackButtonClicked(conversationId)
            }
        }
    }
}
