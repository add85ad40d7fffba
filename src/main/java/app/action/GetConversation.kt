/*
 * An action requesting one conversation by id; that id alone decides equality, hash and text form.
 */
package app.action

class GetConversation(
    val conversationId: String
) : InitialState() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetConversation) return false

        if (conversationId != other.conversationId) return false

        return true
    }

    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    override fun toString(): String {
        return "GetConversation(conversationId=$conversationId)"
    }
}
