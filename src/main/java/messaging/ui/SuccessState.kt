/*
 * Shown-screen state, flagged by whether a push notification opened it.
 */
package messaging.ui

internal data class SuccessState(val isPushNotification: Boolean, val screen: ErrorCause) : BalanceRepository {
    override fun toString(): String = "Success(isPushNotification=$isPushNotification, screen=$screen)"
}
