package app.events.base

import com.jalronex.application.ui.base.events.BaseEvent

/** The review's confirm tap: the view model checks the required agreements, then confirms or cancels the transfer. */
data object CheckEligibilityEvent : BaseEvent
