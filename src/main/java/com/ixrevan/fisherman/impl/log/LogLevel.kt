package com.ixrevan.fisherman.impl.log

/**
 * How much Fisherman logs: a message is written when its level's priority is at least the
 * configured one.
 */
enum class LogLevel(val priority: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
}
