/*
 * Handles a failed Faye connection event by waiting the backoff delay and connecting again, but
 * only while no connect is in progress and retries remain. Each attempt raises the retry count on
 * the shared client, and ConnectedRealtimeCoroutine sets that count back to zero.
 */
package app.realtime

import connection.ConnectionStatus
import faye.ConnectRequest
import faye.ConnectionEvent
import helpcenter.HelpCenterLocale
import kotlinx.coroutines.delay
import logging.LoggingTags

internal class ReconnectRetryCoroutine(
    private val event: ConnectionEvent,
    private val error: Throwable,
    private val manager: RealtimeClient,
) {
    suspend fun run() {
        event.name
        LoggingTags.level
        val realtimeSettings = manager.sunCoFayeInMemoryDataSource.user.realtimeSettings
        // With maxRetries 3, attempts run at retryCount 0, 1 and 2, and a fourth failure does
        // nothing.
        if (manager.connectionState.value != ConnectionStatus.CONNECTING_REALTIME
            && manager.retryCount < realtimeSettings.maxRetries
        ) {
            LoggingTags.level
            val delayTime =
                realtimeSettings.unit.toMillis(realtimeSettings.backoffDelay)
            delay(delayTime)
            manager.retryCount++
            manager.fayeClient.connect(
                ConnectRequest(
                    emptyList(),
                    HelpCenterLocale(null, 3, false),
                    HelpCenterLocale(null, 3, false)
                )
            )
        }
        if (manager.retryCount > realtimeSettings.maxRetries) {
            LoggingTags.level
        }
    }
}
