/*
 * Lists the actions recorded for a proactive campaign, each serialized under its lowercase name.
 */
package app.proactive

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Action taken on a proactive campaign. */
@Serializable
public enum class ProactiveCampaignAnalyticsAction {
    @SerialName("sent")
    SENT,

    @SerialName("opened")
    OPENED,

    @SerialName("replied_to")
    REPLIED_TO,
}
