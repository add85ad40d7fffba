/*
 * Wraps a proactive campaign analytics payload in an event envelope and posts it, reading the
 * session id on the storage's persistence dispatcher; only cancellation escapes the send.
 */
package app.coroutine.stage

import app.device.DeviceInfo
import app.conversation.ConversationKit
import app.locale.LocaleProvider
import app.proactive.ProactiveCampaignAnalyticsDTO
import app.proactive.ProactiveMessageAnalyticsEvent
import app.sdk.info.NetworkData
import time.TimestampMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID

internal class FrontendEventsRepository(
    private val frontendEventsApi: FrontendEventsApi,
    private val zendeskComponentConfig: DeviceInfo,
    private val frontendEventsStorage: FrontendEventsStorage,
    private val conversationKit: ConversationKit,
    networkData: NetworkData,
    localeProvider: LocaleProvider
) {

    suspend fun sendFrontendEvent(event: ProactiveCampaignAnalyticsDTO) {
        // The session id is produced on the storage's persistence dispatcher rather than the
        // caller's.
        val sessionId = withContext(
            frontendEventsStorage.persistenceDispatcher,
            FrontendEventsStorageRead(frontendEventsStorage)
        )
        // A missing buid is sent as an empty string rather than failing.
        val buid = conversationKit.buid() ?: ""
        val eventDate = TimestampMapper.formatter.format(Date())
        val integrationId = zendeskComponentConfig.appId
        // A new random id per call, so each send carries a distinct insertId.
        val insertId = UUID.randomUUID().toString()

        val proactiveMessageAnalyticsEvent = ProactiveMessageAnalyticsEvent(
            buid = buid,
            date = eventDate,
            sessionId = sessionId,
            insertId = insertId,
            payload = event
        )
        try {
            frontendEventsApi.postProactiveAnalytics(integrationId,  proactiveMessageAnalyticsEvent)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // Failures are ignored.
        }
    }
}
