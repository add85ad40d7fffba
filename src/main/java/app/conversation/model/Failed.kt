/*
 * Payload for a message whose status is FAILED, carrying its failure details.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("failed")
data class Failed(
    val failure: MessageStatusFailure
): MessagePayload(StatusType.FAILED)
