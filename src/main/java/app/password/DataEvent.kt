/*
 * Event that carries the screen's scenario and optional old password.
 */
package app.password

/**
 * Sent once from onViewCreated so the view model learns the scenario and old password.
 */
internal data class DataEvent(val scenario: AuthStatus, val oldPassword: String?) : ConsentChangeEvent
