package app.conversation.model

import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable

/**
 * Where and how the realtime connection is made: whether it is enabled, its base URL, the wait
 * before connecting (delayAmount) and between retries (backoffDelay), both in unit, and how many
 * retries are made.
 */
@Serializable
data class RealtimeSettings(
    val enabled: Boolean,
    val baseUrl: String,
    val appId: String,
    val userId: String,
    val delayAmount: Long,
    val backoffDelay: Long,
    val maxRetries: Int,
    val unit: TimeUnit = TimeUnit.SECONDS,
)
