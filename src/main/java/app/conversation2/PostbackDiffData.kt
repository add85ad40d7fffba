/*
 * Holds the old and new postback messages for a comparison, both nullable, each with its own
 * Boolean flag.
 */
package app.conversation2

import app.conversation.model.PostbackMessage

data class PostbackDiffData(
    val isOldPostbackMessageAction: Boolean,
    val isNewPostbackMessageAction: Boolean,
    val oldPostbackMessageAction: PostbackMessage?,
    val newPostbackMessageAction: PostbackMessage?
)
