package app.support2

import app.conversation.model.BuyAction
import app.conversation.model.EventBase
import app.conversation.model.Link
import app.conversation.model.LocationRequest
import app.conversation.model.MessageActionBuyState
import app.conversation.model.MessageActionSize
import app.conversation.model.MessageType
import app.conversation.model.Postback
import app.conversation.model.Reply
import app.conversation.model.Share
import app.conversation.model.WebView
import dto.MessageActionDto

/**
 * Maps a message action from the server to its model by its type; an action of a type this client
 * does not know maps to null. Missing texts become empty, a missing buy state OFFERED and a missing
 * webview size FULL.
 */
fun MessageActionDto.toEventModel(): EventBase? {
    val metadata = metadata.orEmpty()
    return when (MessageType.values().find { it.value == type }) {
        MessageType.BUY -> BuyAction(
            id = id,
            metadata = metadata,
            text = text.orEmpty(),
            uri = uri.orEmpty(),
            amount = amount ?: 0L,
            currency = currency.orEmpty(),
            state = MessageActionBuyState.values().find { it.name.equals(state, ignoreCase = true) } ?: MessageActionBuyState.OFFERED,
        )
        MessageType.LINK -> Link(id, metadata, text.orEmpty(), uri.orEmpty(), default ?: false)
        MessageType.LOCATION_REQUEST -> LocationRequest(id, metadata, text.orEmpty())
        MessageType.POSTBACK -> Postback(id, metadata, text.orEmpty(), payload.orEmpty(), isLoading = false)
        MessageType.REPLY -> Reply(id, metadata, text.orEmpty(), iconUrl, payload.orEmpty())
        MessageType.SHARE -> Share(id, metadata)
        MessageType.WEBVIEW -> WebView(
            id = id,
            metadata = metadata,
            text = text.orEmpty(),
            uri = uri.orEmpty(),
            fallback = fallback.orEmpty(),
            default = default ?: false,
            openOnReceive = openOnReceive ?: false,
            size = MessageActionSize.values().find { it.name.equals(size, ignoreCase = true) } ?: MessageActionSize.FULL,
        )
        else -> null
    }
}
