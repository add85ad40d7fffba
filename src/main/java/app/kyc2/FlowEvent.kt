package app.kyc2

import effects.UiEvent

/**
 * What the dashboard's view model asks its fragment to do; the premarket banner's picks are the
 * objects here.
 */
interface FlowEvent : UiEvent {

    object Recurring : FlowEvent

    object SpareChange : FlowEvent

    object Info : FlowEvent

    object Other : FlowEvent
}
