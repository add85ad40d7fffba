/*
 * Saves draft text for the conversation named by an UpdateDraft action; any other UiAction fails
 * the cast.
 */
package app.conversation2

import app.action.UiAction
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveDraft(
    viewModel: ConversationViewModel,
    stableSession: UiAction,
    stateActivity: String
) {
    val repo = viewModel.conversationScreenRepository
    val sessionId = (stableSession as UpdateDraft).conversationId
    repo.client.saveDraft(sessionId, stateActivity)
}
