/*
 * Event carrying a network ConnectionStatus, with data-class-style equality based only on that
 * status.
 */
package app.action

import connection.ConnectionStatus

internal class NetworkConnectionChanged(override val connectionStatus: ConnectionStatus) : Event(), ValueProviderA {
    /**
     * Equal only to another NetworkConnectionChanged with the same status; a
     * RealtimeConnectionChanged with that status is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkConnectionChanged) return false

        if (connectionStatus != other.connectionStatus) return false

        return true
    }

    /**
     * Hashes the status alone, matching equals.
     */
    override fun hashCode(): Int {
        return connectionStatus.hashCode()
    }

    override fun toString(): String {
        return "NetworkConnectionChanged(connectionStatus=$connectionStatus)"
    }
}
