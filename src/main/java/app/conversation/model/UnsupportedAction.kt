/*
 * Stands for message content of type UNSUPPORTED, serialized as "unsupported", and compares,
 * hashes and prints by id alone.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * A default-constructed instance gets a fresh random UUID, so two of them will not compare equal
 * in practice.
 */
@SerialName("unsupported")
@Serializable
public class UnsupportedAction public constructor(
    public val id: String = UUID.randomUUID().toString()
) : MessageContent(ContentType.UNSUPPORTED) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnsupportedAction) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String =
        "Unsupported(id=$id)"

    public companion object;
}
