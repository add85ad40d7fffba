/*
 * Categories of debug log entries, with a boolean check for each one.
 */
package com.jalronex.domain.enums.debug

enum class LogType {
    NETWORK,
    SOCKET,
    SOCKET_STATE;

    val isNetwork get() = this == NETWORK

    val isSocket get() = this == SOCKET

    val isSocketState get() = this == SOCKET_STATE
}
