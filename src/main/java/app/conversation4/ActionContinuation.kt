/*
 * Sends the request's given name and surname through the repository's user action processor, then
 * wraps the surname in a postback result once that send returns.
 */
package app.conversation4

import app.core.ResultHolder
import app.action.SendPostbackResult
import app.action.SendUserProfileRequest

internal class ActionContinuation(
    private val repository: ConversationActionHandler,
    private val request: SendUserProfileRequest
) {

    suspend operator fun invoke(): SendPostbackResult {
        repository.userActionProcessorRepository.sendUserProfile(
            request.givenName,
            request.surname
        )
        return SendPostbackResult(ResultHolder(request.surname))
    }
}
