package referral

import com.jalronex.application.ui.base.events.BaseEvent

/** The host of the referral terms sheet (the invite screen, else its activity): it takes the sheet's events. */
interface OnActionListener {
    fun sendEvent(event: BaseEvent)
}
