package app.kyc2

import com.jalronex.application.ui.base.events.BaseEvent

/** The verified sheet's host (VerifiedBottomSheet2 reads it from its parent fragment or activity): the dashboard, which hands the event to its view model. */
interface DashboardEventListener {
    fun sendEvent(event: BaseEvent)
}
