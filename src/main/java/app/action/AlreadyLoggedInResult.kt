/*
 * An event carrying one ResultHolder; its equality, hash and text form come only from that result,
 * so two events with equal results compare equal.
 */
package app.action

import app.core.ResultHolder

class AlreadyLoggedInResult(val result: ResultHolder) : Event() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlreadyLoggedInResult) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "AlreadyLoggedInResult(result=$result)"
    }

}
