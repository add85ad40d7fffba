package app.events

/**
 * How loading the shown article ended, so the viewer knows whether to show it, a spinner or the
 * error view.
 */
enum class ScrollEvent {
    LOADING,
    SUCCESS,
    FAILED,
}
