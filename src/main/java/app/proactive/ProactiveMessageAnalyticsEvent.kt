package app.proactive

import kotlinx.serialization.Serializable

/**
 * Analytics event for a proactive message.
 *
 * @property buid The buid sent with the event
 * @property channel Always "mobile-sdk"
 * @property version Always "Zendesk-SDK/3.13.0"
 * @property timestamp The time of the event, as text
 * @property suid The suid sent with the event
 * @property idempotencyToken The idempotency token of the event
 * @property proactiveCampaign Details of the proactive campaign
 */
@Serializable
public  class ProactiveMessageAnalyticsEvent  {

    public val buid : String
    public val channel : String
    public val version : String
    public val timestamp : String
    public val suid : String
    public val idempotencyToken : String
    public val proactiveCampaign : ProactiveCampaignAnalyticsDTO

    constructor(
        buid: String,
        timestamp: String,
        suid: String,
        idempotencyToken: String,
        proactiveCampaign: ProactiveCampaignAnalyticsDTO
    ) : super() {
        this.buid = buid
        // Channel and version are fixed for every event, not taken from callers; the constructor
        // takes only the other five values.
        this.channel = "mobile-sdk"
        this.version = "Zendesk-SDK/3.13.0"
        this.timestamp = timestamp
        this.suid = suid
        this.idempotencyToken = idempotencyToken
        this.proactiveCampaign = proactiveCampaign
    }

    /**
     * Compares all seven fields, including the fixed channel and version, and the nested campaign
     * by its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProactiveMessageAnalyticsEvent) return false

        if (buid != other.buid) return false
        if (channel != other.channel) return false
        if (version != other.version) return false
        if (timestamp != other.timestamp) return false
        if (suid != other.suid) return false
        if (idempotencyToken != other.idempotencyToken) return false
        if (proactiveCampaign != other.proactiveCampaign) return false

        return true
    }

    /**
     * Uses the same fields in the same order as equals, combined with the 31 multiplier, so equal
     * events hash alike.
     */
    override fun hashCode(): Int {
        var result = buid.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + suid.hashCode()
        result = 31 * result + idempotencyToken.hashCode()
        result = 31 * result + proactiveCampaign.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProactiveMessageAnalyticsEvent(buid=$buid, channel=$channel, version=$version, timestamp=$timestamp, suid=$suid, idempotencyToken=$idempotencyToken, proactiveCampaign=$proactiveCampaign)"
    }
}
