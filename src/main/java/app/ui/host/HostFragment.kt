package app.ui.host

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * A screen of the main activity that hosts its own steps (an app.ui.fragments.NavigationActivity.Host)
 * and takes the activity's back presses as events ([HostBackPressed]).
 */
interface HostFragment {
    fun sendEvent(event: BaseEvent)
}

/** The main activity's back press, handed to the visible [HostFragment]. */
data object HostBackPressed : BaseEvent
