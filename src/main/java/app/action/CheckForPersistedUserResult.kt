/*
 * An event pairing an optional User with a ResultHolder and a client id; all three fields take
 * part in equality and hashing.
 */
package app.action

import app.conversation.model.User
import app.core.ResultHolder

class CheckForPersistedUserResult(val user: User?, val result: ResultHolder, val clientId: String) : Event() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckForPersistedUserResult) return false

        if (user != other.user) return false
        if (result != other.result) return false
        if (clientId != other.clientId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null user hashes as 0. The multiply-by-31 chain then mixes in result and clientId, in
        // the same order equals checks them.
        var result1 = user?.hashCode() ?: 0
        result1 = 31 * result1 + result.hashCode()
        result1 = 31 * result1 + clientId.hashCode()
        return result1
    }

    override fun toString(): String {
        return "CheckForPersistedUserResult(user=$user, result=$result, clientId=$clientId)"
    }
}
