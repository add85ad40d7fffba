/*
 * Runs once the conversation's first screen state is known. It starts two typing jobs, moves the
 * screen to the end of the tracked screens, marks the conversation as read and then asks for a
 * screen update.
 */
package app.conversation2

import app.conversation.model.ActivityData
import kotlinx.coroutines.launch
import messaging.ui.ConversationScreen
import messaging.internal.ConversationScreenTracker

internal class ConversationReadJob(
  private val viewModel: ConversationViewModel,
  private val handler: ConversationScreenHandler,
) {
  suspend operator fun invoke() {
    // Every later step uses this value as the conversation id.
    val conversationId = viewModel.firstScreenState()
    val typingEvents = viewModel.conversationTypingEvents
    // Neither typing job is awaited, so the steps below run straight away.
    typingEvents.b.launch { StartTypingJob(typingEvents, conversationId).invoke() }
    typingEvents.b.launch { CollectTypingJob(typingEvents, conversationId).invoke() }
    // Re-inserting moves the screen to the end of the visible screens
    val screen = ConversationScreen(conversationId)
    ConversationScreenTracker.screens.remove(screen)
    ConversationScreenTracker.screens.add(screen)
    viewModel.handleAction(ConversationReadAction(ActivityData.CONVERSATION_READ, conversationId))
    viewModel.handleAction(UpdateScreen)
  }
}
