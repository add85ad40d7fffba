package app.conversation.model

import dto.MessageDto

/**
 * A message from the server (REST or realtime) as a conversation item, its local id taken from the
 * message's source, or its server id when it has none.
 */
internal fun MessageDto.toMessageWithDefaultId(): ConversationItem = toMessage()
