package connection

/**
 * The state of the chat's connection: DISCONNECTED, CONNECTED (to the network, without the
 * realtime socket), or connecting / connected to the realtime socket.
 */
enum class ConnectionStatus {
    DISCONNECTED,
    CONNECTED,
    CONNECTING_REALTIME,
    CONNECTED_REALTIME,
}
