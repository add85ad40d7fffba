package app.conversation.model

import Yq.g_2
import Yq.h_2

@g_2("zendesk.conversationkit.android.model.MessageItemSize")
@h_2
enum class MessageItemSize {
    COMPACT,
    LARGE
}
