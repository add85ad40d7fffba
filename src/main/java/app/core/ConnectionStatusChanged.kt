package app.core

import connection.ConnectionStatus

/** The chat's connection changed to connectionStatus. */
data class ConnectionStatusChanged(val connectionStatus: ConnectionStatus) : ConversationKitEvent()
