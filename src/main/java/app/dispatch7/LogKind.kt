package app.dispatch7

/** The level of a [LogMessage]: the Android log sink writes each at its own priority. */
enum class LogKind {
    Info,
    Error,
    Warning,
}
