package messaging.internal

import java.util.concurrent.CopyOnWriteArrayList
import messaging.ui.ConversationScreen

/**
 * The messaging screens on display, the latest last (a screen shown again is moved to the end):
 * the push handler leaves out the pushes of a conversation the user is looking at.
 */
object ConversationScreenTracker {

    val screens: MutableList<Any> = CopyOnWriteArrayList()

    /** The push handler's and the list's name for [screens]. */
    val visibleScreens: MutableList<Any> get() = screens

    /** True while the conversation screen of [conversationId] is on display. */
    fun isConversationVisible(conversationId: String): Boolean =
        screens.any { it is ConversationScreen && it.conversationId == conversationId }
}
