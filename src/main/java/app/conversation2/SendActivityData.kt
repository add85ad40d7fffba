/*
 * Action pairing an activity-data value with the conversation it is sent to.
 */
package app.conversation2

import app.conversation.model.ActivityData
import app.support.JsonSourceUtils

internal data class SendActivityData(
    val activityData: ActivityData,
    val conversationId: String,
) : JsonSourceUtils()
