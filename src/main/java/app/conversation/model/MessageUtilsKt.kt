/*
 * Converts network message DTOs into ConversationItem models and adds helpers that work on those
 * items. toMessage resolves the author, turns the received epoch seconds into local time and
 * builds content according to the DTO type string. fillFormFields takes a form response and fills
 * in its fields from the matching Form message in the conversation. The remaining helpers check
 * attachments, pick a WebView action and compare two items by identity.
 */
package app.conversation.model

import app.support2.toEventModel
import app.support2.toMessage
import dto.MessageDto
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * localId defaults to the source's localId and falls back to the server id; time is passed through
 * to the item unchanged.
 */
internal fun MessageDto.toMessage(
    time: LocalDateTime? = null,
    localId: String = this.source?.localId ?: this.id
): ConversationItem {
    val messageId = this@toMessage.id
    val htmlText = this@toMessage.htmlText
    val textFallback = this@toMessage.textFallback
    val authorId = this@toMessage.authorId
    // Role and subroles are matched against enum values; an unknown role becomes USER, and unknown
    // subroles are dropped.
    val authorType = UserRole.values().find { it.value == this@toMessage.role } ?: UserRole.USER
    val subtypes = this@toMessage.subroles?.mapNotNull { value ->
        AuthorSubtype.values().find { it.name == value }
    }.orEmpty()

    val displayName = this@toMessage.name ?: ""
    val author = Author(authorId, authorType, subtypes, displayName, this@toMessage.avatarUrl)
    val status = SentStatus()
    val received = this@toMessage.received
    // The received timestamp is in epoch seconds
    val privateReceived = Instant.ofEpochSecond(received.toLong()).atZone(ZoneId.systemDefault()).toLocalDateTime()
    val source = this@toMessage.source?.type ?: ""
    val contentType = this@toMessage.type
    val fields = this@toMessage.fields
    val text = this@toMessage.text
    val alt = this@toMessage.altText
    val actions = this@toMessage.actions
    val mediaSize = this@toMessage.mediaSize
    val mediaType = this@toMessage.mediaType
    val mediaUrl = this@toMessage.mediaUrl

    // An unrecognised type string maps to UNSUPPORTED and falls into the else branch below.
    val messageType = MessageType.values().find { it.value == contentType } ?: MessageType.UNSUPPORTED

    val content: MessageContent = when (messageType) {
        MessageType.TEXT -> TextContent(text.orEmpty(), actions.orEmpty().mapNotNull { it.toEventModel() }, htmlText)

        // Field DTOs go through another toMessage overload, and mapNotNull drops fields that yield
        // null; a null blockChatInput counts as false.
        MessageType.FORM -> Form(messageId, fields.orEmpty().mapNotNull { toMessage(it) }, blockChatInput ?: false)
        MessageType.FORM_RESPONSE -> FormResponse(quotedMessageId.orEmpty(), fields.orEmpty().mapNotNull { toMessage(it) })

        MessageType.IMAGE ->
            ImageMessage(
                text.orEmpty(),
                mediaUrl.orEmpty(),
                null,
                mediaType.orEmpty(),
                mediaSize ?: 0L,
                actions.orEmpty().mapNotNull { it.toEventModel() },
                attachmentId,
                htmlText,
                alt.orEmpty()
            )

        // Only the exact size string "large" gives LARGE; any other value, including null, gives
        // COMPACT.
        MessageType.CAROUSEL -> Carousel(
            this.items.orEmpty().map { item ->
                CarouselItem(
                    item.title,
                    item.description,
                    item.actions.mapNotNull { it.toEventModel() },
                    if (item.size == "large") MessageItemSize.LARGE else MessageItemSize.COMPACT,
                    item.metadata,
                    item.mediaUrl,
                    item.mediaType
                )
            }
        )
        MessageType.FILE -> FileContent(
            text.orEmpty(),
            alt.orEmpty(),
            mediaUrl.orEmpty(),
            mediaType.orEmpty(),
            mediaSize ?: 0L,
            attachmentId
        )

        else -> {
            // Any type without a branch above, UNSUPPORTED included, shows the text fallback when
            // it has non-blank text, and otherwise becomes UnsupportedAction.
            if (!textFallback.isNullOrBlank()) {
                TextContent(textFallback, htmlText = htmlText)
            } else {
                UnsupportedAction()
            }
        }
    }

    return ConversationItem(messageId, author, status, time, privateReceived, received, content, metadata, source, localId, payload)
}

/**
 * Only a FormResponse is changed; every other item comes back as the same instance.
 */
internal fun ConversationItem.fillFormFields(
    conversation: Conversation
): ConversationItem {
    return if (content is FormResponse) {
        val message = conversation.messages.find { item -> item.id == content.quotedMessageId }
        // If the quoted message is missing or is not a Form, the response is returned untouched.
        if (message?.content !is Form) return this

        val fields = mutableListOf<ContentBase>()
        // Each response field takes the first Form field with the same title; when that field is
        // of a different kind, or no title matches, the response field is kept as it is.
        for (index in content.fields.indices) {
            val field = content.fields[index]
            fields.add(
                when (field) {
                    // Update the form response MediaItems from the server Form message since they contain the
                    // placeholder and the size limits
                    is MediaItem ->
                        (message.content.fields.find { item -> item.title == field.title } as? MediaItem)
                            ?.let { item -> field.copy(placeholder = item.placeholder, minSize = item.minSize, maxSize = item.maxSize) }
                            ?: field

                    // Update the form response EmailContent from the server Form message since it contains the placeholder
                    is EmailContent ->
                        (message.content.fields.find { item -> item.title == field.title } as? EmailContent)
                            ?.let { item -> field.copy(placeholder = item.placeholder) }
                            ?: field

                    // Update the form response TextItems from the server Form message since it contains the options
                    // that are not returned in the form response.
                    is TextItem ->
                        (message.content.fields.find { item -> item.title == field.title } as? TextItem)
                            ?.let { item -> field.copy(options = item.options, selectSize = item.selectSize) }
                            ?: field
                }
            )
        }

        // A new FormResponse keeps the quoted id and field order but carries the enriched fields.
        copy(content = FormResponse(content.quotedMessageId, fields))
    } else {
        this
    }
}

/**
 * True only for images or files that have a non-empty attachmentId; every other content type gives
 * false.
 */
internal fun MessageContent.hasText(): Boolean {
    return when (this) {
        is ImageMessage -> !attachmentId.isNullOrEmpty()
        is FileContent -> !attachmentId.isNullOrEmpty()
        else -> false
    }
}

/**
 * Returns the first WebView whose openOnReceive is set, or null if none is.
 */
internal fun List<EventBase>.findFirstActiveItem(): WebView? = find { (it is WebView) && it.openOnReceive } as WebView?

internal fun ConversationItem.isSameMessage(message: ConversationItem): Boolean =
    this.localId == message.localId || this.id == message.id
