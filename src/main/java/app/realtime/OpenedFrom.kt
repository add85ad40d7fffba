package app.realtime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The activity of a realtime "activity" event: its type (such as "typing:start"), the role and id
 * of who did it, and its details.
 */
@Serializable
internal data class OpenedFrom(
    val type: String,
    val role: String,
    @SerialName("appUserId") val userId: String? = null,
    val details: ActivityDetails = ActivityDetails(),
)

/**
 * The details of a realtime activity: who did it, when (epoch seconds), and for queue activities
 * the expected response time and the place in the queue.
 */
@Serializable
internal data class ActivityDetails(
    @SerialName("name") val userName: String? = null,
    @SerialName("avatarUrl") val userAvatarUrl: String? = null,
    @SerialName("lastRead") val timestamp: Double? = null,
    val responseTime: WsResponseTimeDto? = null,
    val queuePosition: Long? = null,
    val lowestQueuePosition: Long? = null,
)
