/*
 * Request value naming a conversation and a timestamp before which older messages are loaded, with
 * equality, hashing and text all built from both fields.
 */
package app.conversation2

import app.support.JsonSourceUtils

class LoadMoreMessages(val conversationId: String, val beforeTimestamp: Double) : JsonSourceUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadMoreMessages) return false

        if (conversationId != other.conversationId) return false
        // compareTo rather than == makes NaN equal itself and 0.0 differ from -0.0, which keeps
        // equality consistent with Double.hashCode.
        if (beforeTimestamp.compareTo(other.beforeTimestamp) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + beforeTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadMoreMessages(conversationId=$conversationId, beforeTimestamp=$beforeTimestamp)"
    }

}
