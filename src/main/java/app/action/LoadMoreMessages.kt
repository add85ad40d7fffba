/*
 * An action asking for the messages of one conversation that come before the given timestamp.
 */
package app.action

class LoadMoreMessages(val conversationId: String, val beforeTimestamp: Double) : InitialState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadMoreMessages) return false

        if (conversationId != other.conversationId) return false
        // compareTo treats NaN as equal to NaN and treats 0.0 and -0.0 as different. This agrees
        // with Double.hashCode, which == on doubles would not.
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
