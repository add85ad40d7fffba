package com.garvatro.components.interfaces.insight

/** How much the components log; NONE logs nothing. */
enum class LogLevel {
    NONE,
    ERROR,
    INFO,
    DEBUG,
}
