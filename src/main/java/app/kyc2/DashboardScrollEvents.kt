package app.kyc2

import com.jalronex.application.ui.base.events.BaseEvent

/** The dashboard list came back to its top (VerificationNavigator.navigate tells the dashboard's view model). */
object DashboardScrolledOnTopEvent : BaseEvent
