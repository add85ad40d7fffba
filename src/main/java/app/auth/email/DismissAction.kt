package app.auth.email

import com.jalronex.application.ui.base.events.BaseEvent

/** Sent by DashboardActionDispatcher kind 26. */
data object DismissAction : BaseEvent
