/*
 * Serializable pair of queue positions, an optional contextually serialized response time, and an
 * initial-routing flag.
 */
package app.conversation.model

import kotlinx.serialization.Serializable

@Serializable
public data class WaitTimeData(
    val queuePosition: Int,
    val lowestQueuePosition: Int,
    val responseTimeDto: @kotlinx.serialization.Contextual ResponseTimeDto?,
    val isInitialRouting: Boolean
)
