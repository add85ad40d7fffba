package app.auth.events

import com.jalronex.application.ui.base.events.BaseEvent
import effects.UiEvent

/** Sent once on open: the stored email is fetched to prefill the field. */
object ButtonClickListenerFactory : BaseEvent

/** Sent after every email change: the entered email is validated. */
object BluetoothProbe : BaseEvent

/** The subscribe button: the entered email is subscribed for the country's opening. */
object DismissAction : BaseEvent

/** Subscribed: the screen closes into the result screen. */
object NavigateBackAction : UiEvent

/** The host of CountryRestrictedFragment: a parent fragment or, as a fallback, its activity. */
interface OnActionListener
