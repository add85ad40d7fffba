package dto

import kotlinx.serialization.Serializable

/**
 * Whether and where the realtime connection is made, and how it retries.
 */
@Serializable
data class RealtimeSettingsDto(
    val enabled: Boolean,
    val baseUrl: String,
    val retryInterval: Int,
    val maxConnectionAttempts: Int,
    val connectionDelay: Int,
)
