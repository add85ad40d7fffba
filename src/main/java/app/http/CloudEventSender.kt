package app.http

import app.kyc2.BestExecutionToggleEvent
import gr.MediaType
import gr.TaskExecutor

/**
 * Holds a CloudEvents endpoint and a lazily created HTTP client.
 *
 * @param url The endpoint URL.
 */
internal class CloudEventSender(
    private val url: String
) {
    /**
     * Default synchronized lazy: concurrent first accesses still create a single client.
     */
    private val client: TaskExecutor by lazy(ClientInterceptorsFactory.instance)

    companion object {
        // Parsed once and shared by all senders.
        val jsonMediaType: MediaType = BestExecutionToggleEvent.parse("application/cloudevents+json; charset=utf-8")
    }
}
