package mainscreen

import app.convert.Effect
import app.convert.HomeEvent

/** The main screen came back from the passcode check. */
object AuthResultEvent : HomeEvent

/** The main screen's container was empty on start: the view model checks consents before showing it. */
object ConsentsReadyEvent : HomeEvent

/** The avatar in the toolbar was tapped. */
object HeaderActionClickedEvent : HomeEvent

/** The main screen's collectors are set up: any error shown earlier is cleared. */
object ClearErrorEvent : HomeEvent

/** The tio result was shown: the view model marks the event's end as seen. */
object InitialState : HomeEvent

/** Sent on every resume with whether the system lets the app post notifications. */
data class NotificationsStateChangedEvent(val isEnabled: Boolean) : HomeEvent

/** Sent on every resume: the balances shown in the toolbar and the tabs are reloaded. */
object RefreshBalancesEvent : HomeEvent

/** The user has consents to give: the consents screen opens. */
object ConsentsOpenEffect : Effect

/** Terms wait for the user's acceptance: the acceptance screen replaces the main task. */
object ShowTermsToAcceptEffect : Effect

/** The user must pass identity verification: the Sumsub screen opens. */
object SumsubOpenEffect : Effect

/** The challenges changed: the dashboard tab fetches them again. */
object FetchChallengesContinuation : Effect

/** The tio event's onboarding is to be shown. */
object ShowTioOnboardingEffect : Effect

/** The checks that follow ConsentsReadyEvent found nothing to show first: the main screen shows its tabs. */
object ConfirmEvent : Effect
