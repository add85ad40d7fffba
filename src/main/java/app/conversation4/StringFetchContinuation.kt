/*
 * Calls getUserProfile with the request's conversation id and keeps only the waitTimeData from its
 * result, wrapped in a ResultHolder inside a WaitTimeResult.
 */
package app.conversation4

import app.core.ResultHolder
import app.action.GetWaitTimeForConversation
import app.action.WaitTimeResult

internal class StringFetchContinuation(
    private val repository: ConversationActionHandler,
    private val request: GetWaitTimeForConversation
) {

    suspend operator fun invoke(): WaitTimeResult {
        val waitTime = repository.userActionProcessorRepository.getUserProfile(request.conversationId)
        return WaitTimeResult(ResultHolder(waitTime.waitTimeData))
    }
}
