package app.listeners

/**
 * The main screen's tab host: screens register what runs each time their tab is shown again
 * (the dashboard refreshes its rates).
 */
interface TabListenerRegistry {
    fun register(listener: () -> Unit)
}
