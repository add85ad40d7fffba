/*
 * Debug log filter choices: ALL, or one category named like a LogType.
 */
package com.jalronex.domain.enums.debug

enum class LogFilter {
    ALL,
    SOCKET,
    SOCKET_STATE,
    NETWORK,
}
