package app.dispatch7

/** How serious a log message is; AndroidLogSink logs each kind at its own level. */
enum class LogKind {
    Info,
    Warning,
    Error,
}

/** The switch-map's name for [LogKind]. */
typealias ActionKind = LogKind
