package effects

/** The session ended: back to the welcome screen with a cleared stack. */
data object AuthWelcomeEvent : NavigationEvent

/** The user must sign in again. */
data object AuthRequiredEvent : NavigationEvent

/** A server failure (HTTP 500 or 503): the result screen in info mode. */
data object CatchErrorEvent : NavigationEvent

/** The user's country is restricted: the result screen in failure mode. */
data object CountryRestrictedEvent : NavigationEvent

/** The result screen in warning mode. */
data object ResultAlternateEvent : NavigationEvent

/** The result screen in success mode. */
data object ResultSuccessEvent : NavigationEvent

/** This app version is no longer supported: the result screen with a cleared stack. */
data object ResultFailureEvent : NavigationEvent

/** The app came back to the foreground; id is the time it was stopped. */
data class TransactionSelectedEvent(val id: Long) : NavigationEvent
