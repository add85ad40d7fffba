/*
 * ResultUnwrapper subtype holding the proactive message whose conversation got a reply.
 */
package app.conversation.model

import app.support2.ResultUnwrapper

data class ConversationHasBeenRepliedTo(
    val proactiveMessage: ProactiveMessage,
) : ResultUnwrapper()
