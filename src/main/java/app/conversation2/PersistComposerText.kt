/*
 * Value holding the draft composer text for one conversation; two instances are equal only when
 * both the conversation id and the text match, and the hash mixes both fields.
 */
package app.conversation2

import app.support.JsonSourceUtils

class PersistComposerText(val conversationId: String, val composerText: String) : JsonSourceUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersistComposerText) return false

        if (conversationId != other.conversationId) return false
        if (composerText != other.composerText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        // Multiplying by 31 before adding means swapped field values usually give different
        // hashes.
        result = 31 * result + composerText.hashCode()
        return result
    }

    override fun toString(): String {
        return "PersistComposerText(conversationId=$conversationId, composerText=$composerText)"
    }


}
