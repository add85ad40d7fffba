/*
 * An event wrapping one ActionResult; equality, hash and text form all come from that result
 * alone.
 */
package app.action

import app.core.ActionResult

class ConversationAddedResult(val result: ActionResult) : Event() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationAddedResult) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "ConversationAddedResult(result=$result)"
    }

}
