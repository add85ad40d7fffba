/*
 * Web view event, serialized under the type name "webview". Its metadata becomes an empty map when
 * absent.
 */
package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("webview")
data class WebView(
    val id: String,
    val metadata: Map<String, @Contextual Any> = mapOf(),
    val text: String,
    val uri: String,
    val fallback: String,
    val default: Boolean,
    val openOnReceive: Boolean,
    val size: MessageActionSize
) : EventBase(MessageType.WEBVIEW) {
    /**
     * name returns id, so two WebView events with equal ids share a name.
     */
    override val name: String get() = id
}
