package app.verification

import com.jalronex.application.ui.base.events.BaseEvent

/** The verification screen's continue button (app.state5.EventDispatchAction kind 28). */
data object VerificationContinueClicked : BaseEvent

/** Its close button (app.state5.EventDispatchAction kind 29 and any unlisted kind). */
data object VerificationCloseClicked : BaseEvent
