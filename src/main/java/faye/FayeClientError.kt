package faye

/**
 * What went wrong on the realtime socket.
 */
enum class FayeClientError {
    /** The socket could not be opened, or it failed. */
    CONNECTION_FAILED,

    /** The server refused the handshake. */
    HANDSHAKE_FAILED,

    /** The server refused the /meta/connect request. */
    CONNECT_FAILED,

    /** The server refused a subscription. */
    SUBSCRIBE_FAILED,

    /** A message from the server could not be read. */
    PARSE_FAILED,
}

/** A socket error, declared as FayeClientError. */
typealias ConnectionEvent = FayeClientError
