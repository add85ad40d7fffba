/*
 * Turns a conversation into message-log entries and postback statuses and writes them into the
 * view model's screen state. The mapping runs on the mapper's own dispatcher and builds on the log
 * and status map from the state read before the call. The results replace those fields in one
 * atomic update.
 */
package app.conversation2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext

/**
 * Maps a conversation into the screen state's message log and postback statuses.
 */
internal class ConversationStateUpdater(
    private val viewModel: ConversationViewModel,
    private val conversationId: String,
    private val conversation: ConversationState,
    private val title: String?
) {
    suspend fun run(scope: CoroutineScope) {
        val previousState =
            viewModel.screenStateReadOnly.value
        val mapper = viewModel.messageLogEntryMapper
        val (messageLog, showPostbackErrorBanner, mapOfDisplayedPostbackStatuses) = withContext(
            mapper.dispatcher
        ) {
            mapper.map(
                conversation,
                conversationId,
                previousState.messageLog,
                previousState.mapOfDisplayedPostbackStatuses
            )
        }

        // updateAndGet applies the copy atomically, so fields other than the four set here keep
        // whatever value they hold at update time.
        viewModel.screenState.updateAndGet { previous ->
            previous.copy(
                messageLog = messageLog,
                mapOfDisplayedPostbackStatuses = mapOfDisplayedPostbackStatuses,
                showPostbackErrorBanner = showPostbackErrorBanner,
                // A given title becomes the postback error text,
                // otherwise the current text is kept.
                postbackErrorText = title ?: viewModel
                    .screenStateReadOnly
                    .value
                    .postbackErrorText
            )
        }
    }
}
