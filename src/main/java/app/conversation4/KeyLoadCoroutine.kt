/*
 * Sends the key to updateUserDetails, then reports success as a Unit result along with the same
 * key.
 */
package app.conversation4

import app.action.PushTokenUpdateResult
import app.core.ResultHolder

suspend fun KeyLoadCoroutine(repository: ExchangeViewModel, key: String): PushTokenUpdateResult {
    repository.userActionProcessorRepository.updateUserDetails(key)
    // This result is built only after the update call returns. If that call throws, no
    // PushTokenUpdateResult is produced.
    return PushTokenUpdateResult(ResultHolder(Unit), key)
}
