package app.proactive

import kotlinx.serialization.Serializable

/**
 *  Details of a proactive campaign sent with an analytics event.
 *
 * @property campaignId The identifier of the proactive campaign
 * @property action for this campaign
 * @property timestamp The time of the action, as text
 * @property version Version number sent with the event
 * @property visitorId The identifier of the visitor.
 */
@Serializable
public  class ProactiveCampaignAnalyticsDTO  {

    public val campaignId: String
    public val action: ProactiveCampaignAnalyticsAction
    public val timestamp: String
    public val version: Int
    public val visitorId: String

    constructor(
        campaignId: String,
        action: ProactiveCampaignAnalyticsAction,
        timestamp: String,
        version: Int,
        visitorId: String
    ) : super() {
        this.campaignId = campaignId
        this.action = action
        this.timestamp = timestamp
        this.version = version
        this.visitorId = visitorId
    }

    /**
     * Compares all five fields. hashCode and toString cover the same set, so a new field must be
     * added to all three.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProactiveCampaignAnalyticsDTO) return false

        if (campaignId != other.campaignId) return false
        if (action != other.action) return false
        if (timestamp != other.timestamp) return false
        if (version != other.version) return false
        if (visitorId != other.visitorId) return false

        return true
    }

    /**
     * Standard 31-multiplier combination over the fields in equals order; version is added as its
     * plain Int value.
     */
    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + version
        result = 31 * result + visitorId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProactiveCampaignAnalyticsDTO(campaignId=$campaignId, action=$action, timestamp=$timestamp, version=$version, visitorId=$visitorId)"
    }
}
