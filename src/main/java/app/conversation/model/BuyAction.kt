/*
 * Describes a buy action carried as an event of type MessageType.BUY and serialized under the name
 * "buy", with a price given as an amount and a currency string plus a purchase state.
 */
package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("buy")
@Serializable
public class BuyAction constructor(
    public val id: String,
    public val metadata: Map<String, @Contextual Any> = emptyMap(),
    public val text: String,
    public val uri: String,
    public val amount: Long,
    public val currency: String,
    public val state: MessageActionBuyState
) : EventBase(MessageType.BUY) {
    /**
     * Reports the id as the event's name.
     */
    override val name: String get() = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyAction) return false
        if (id != other.id) return false
        if (metadata != other.metadata) return false
        if (text != other.text) return false
        if (uri != other.uri) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (state != other.state) return false
        return true
    }

    /**
     * Combines all seven properties with the 31 multiplier in the order equals checks them;
     * metadata adds its map hash, which depends on the map's content.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String =
        "Buy(id=$id, metadata=$metadata, text=$text, uri=$uri, amount=$amount, currency=$currency, state=$state)"

    public companion object;
}
