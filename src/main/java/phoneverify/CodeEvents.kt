package phoneverify

import com.jalronex.application.ui.base.events.BaseEvent

// The phone check's fixed events that app.melrizo.EventDispatchAction kinds 26 to 28 send.

/** Kind 26: the code was sent. */
data object CodeSentEvent : BaseEvent

/** Kind 27: the code was verified. */
data object CodeVerifiedEvent : BaseEvent

/** Kind 28: the code check failed. */
data object CodeFailedEvent : BaseEvent
