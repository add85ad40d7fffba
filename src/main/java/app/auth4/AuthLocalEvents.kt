package app.auth4

/** The local sign-in's host: the activity or parent fragment that runs the steps (StepCallbacks). */
typealias OnActionListener = StepCallbacks

/** Signed in locally: the session's geofencing is checked before the screen moves on. */
object StakingHolder : AuthUiEvent

/** Signed in locally: the messaging token is registered, whatever the outcome. */
object InitialState : AuthUiEvent

/** The screen is shown: biometrics are offered when enabled. */
object ConsentEvent : AuthUiEvent

/** The screen is created: a session that has run out logs out. */
object ScreenStartedEvent : AuthUiEvent

/** The host closes the step: the fiat wallet [flag] (its uuid, when one is open) is refreshed. */
data class RefreshFiatWalletEvent(val flag: String?) : AuthUiEvent

/** Back from the step: the fiat wallet [flag] (its uuid, when one is open) is reset. */
data class ResetFiatWalletEvent(val flag: String?) : AuthUiEvent

/** The local sign-in is done: the host shows the step it asked for. */
object ConfirmCoroutine : AuthNavEvent

/** The first local sign-in is done: the screen asks whether to leave (biometrics offer). */
object BackEvent : AuthNavEvent
