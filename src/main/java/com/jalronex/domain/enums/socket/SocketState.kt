/*
 * Lists socket connection states; isConnected is true only for CONNECTED.
 */
package com.jalronex.domain.enums.socket

enum class SocketState {
    IDLE,
    CONNECTED,
    DISCONNECTED,
    ERROR,
    TOKEN_EXPIRED;

    val isConnected: Boolean
        get() = this == CONNECTED
}
