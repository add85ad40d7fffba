package app.action

import connection.ConnectionStatus

/**
 * The realtime connection changed to connectionStatus.
 */
data class SetConnectionStatus(val connectionStatus: ConnectionStatus) : InitialState()
