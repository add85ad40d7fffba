/*
 * Holds one activity update for a conversation: a required conversation id plus nine nullable
 * details about the user, their role, read time, response time and queue positions. Equality,
 * hashing and the text form are written by hand and cover all ten properties, so two events match
 * only when every property matches, nulls included.
 */
package app.conversation.model

import app.realtime.WsResponseTimeDto
import java.time.LocalDateTime

public class ActivityEvent public constructor(
    public val conversationId: String,
    public val activityData: ActivityData?,
    public val userId: String?,
    public val userName: String?,
    public val userAvatarUrl: String?,
    public val role: UserRole?,
    public val lastRead: LocalDateTime?,
    public val responseTime: WsResponseTimeDto?,
    public val queuePosition: Long?,
    public val lowestQueuePosition: Long?
) {
    /**
     * Compares property by property and stops at the first difference; a nullable property matches
     * when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityEvent) return false
        if (conversationId != other.conversationId) return false
        if (activityData != other.activityData) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (userAvatarUrl != other.userAvatarUrl) return false
        if (role != other.role) return false
        if (lastRead != other.lastRead) return false
        if (responseTime != other.responseTime) return false
        if (queuePosition != other.queuePosition) return false
        if (lowestQueuePosition != other.lowestQueuePosition) return false
        return true
    }

    /**
     * Folds each property into the running value as 31 * result + hash, with null counting as 0,
     * so equal events hash alike; an event with only conversationId set hashes to
     * conversationId.hashCode() times 31 to the ninth power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + (activityData?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (userAvatarUrl?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (lastRead?.hashCode() ?: 0)
        result = 31 * result + (responseTime?.hashCode() ?: 0)
        result = 31 * result + (queuePosition?.hashCode() ?: 0)
        result = 31 * result + (lowestQueuePosition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActivityEvent(conversationId=$conversationId, activityData=$activityData, userId=$userId, userName=$userName, userAvatarUrl=$userAvatarUrl, role=$role, lastRead=$lastRead, responseTime=$responseTime, queuePosition=$queuePosition, lowestQueuePosition=$lowestQueuePosition)"
}
