/*
 * An access level holding a user processor and a storage object; both decide equality and hashing,
 * so two instances with the same pair compare equal.
 */
package app.action

import app.conversation3.ActionHandler

class UserAccess(val userProcessor: ActionHandler,
                 val conversationKitStorage: DisplayProbe) : AccessLevel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAccess) return false

        if (userProcessor != other.userProcessor) return false
        if (conversationKitStorage != other.conversationKitStorage) return false

        return true
    }

    override fun hashCode(): Int {
        // The processor hash comes first, then the storage hash, joined with the multiply-by-31
        // step.
        var result = userProcessor.hashCode()
        result = 31 * result + conversationKitStorage.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserAccess(userProcessor=$userProcessor, conversationKitStorage=$conversationKitStorage)"
    }
}
