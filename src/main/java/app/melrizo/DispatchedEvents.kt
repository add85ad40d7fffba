package app.melrizo

import com.jalronex.application.ui.base.events.BaseEvent

// Fixed events of app.melrizo.EventDispatchAction that no other package declares.

/** Sent by EventDispatchAction kind 0. */
data object TioScreenEvent : WalletEvent

/** Sent by EventDispatchAction kind 5. */
data object ClassSelector : BaseEvent

/** Sent by EventDispatchAction kind 8. */
data object ConfirmCoroutine : BaseEvent
