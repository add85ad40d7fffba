package app.action

import connection.ConnectionStatus

/** An effect that carries a new connection status. */
interface ValueProviderA {
    val connectionStatus: ConnectionStatus
}
