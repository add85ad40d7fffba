package app.ui.navigation2

/**
 * An Activity that takes the app-resumed signal from its screens, with the time the app was
 * stopped.
 */
interface TransactionListenerHost {
    fun dispatchResumeEventsBase(timeMillis: Long)
}
