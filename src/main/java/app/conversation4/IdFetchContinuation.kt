/*
 * Forwards the request's index and external id to the repository's updateParticipant and wraps
 * whatever it returns in a ResultHolder inside an UpdateParticipantResult.
 */
package app.conversation4

import app.core.ResultHolder
import app.action.UpdateParticipantRequest
import app.action.UpdateParticipantResult

internal class IdFetchContinuation(
    private val repository: ConversationActionHandler,
    private val request: UpdateParticipantRequest
) {

    suspend operator fun invoke(): UpdateParticipantResult {
        val result = repository.userActionProcessorRepository.updateParticipant(
            request.index,
            request.externalId
        )
        return UpdateParticipantResult(ResultHolder(result))
    }
}
