/*
 * Wrapper for a response body holding a single waitTimeData object.
 */
package app.conversation.model

import kotlinx.serialization.Serializable

@Serializable
data class WaitTimeDataResponse(
    val waitTimeData: WaitTimeData
)
