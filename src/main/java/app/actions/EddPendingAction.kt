package app.actions

import effects.NavigationEvent

/** The user's enhanced due diligence check is pending: operations wait until it is done. */
object EddPendingAction : NavigationEvent
