/*
 * An action reporting a new network connection status; that status alone decides equality, hashing
 * and the text form, so updates with the same status compare equal.
 */
package app.action

import connection.ConnectionStatus

class NetworkConnectionStatusUpdate(val connectionStatus: ConnectionStatus) : InitialState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkConnectionStatusUpdate) return false

        if (connectionStatus != other.connectionStatus) return false

        return true
    }

    override fun hashCode(): Int {
        return connectionStatus.hashCode()
    }

    override fun toString(): String {
        return "NetworkConnectionStatusUpdate(connectionStatus=$connectionStatus)"
    }
}
