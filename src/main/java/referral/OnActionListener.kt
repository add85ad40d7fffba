package referral

import com.jalronex.application.ui.base.events.BaseEvent

/** The host of the referral terms sheet (syrebex.SyreBexBottomSheet): the sheet's answer goes to it as an event. */
interface OnActionListener {
    fun sendEvent(event: BaseEvent)
}
