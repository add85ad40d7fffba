package app.order

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Marker type for order events; it adds no members.
 * The sell review's own events stand inside it.
 */
interface OrderEvent : BaseEvent {
    /** The back button of the review. */
    object BackClick : OrderEvent

    /** The close button: back to the main screen. */
    object CloseClick : OrderEvent

    /** The sell button before the location check. */
    object ConfirmSellClick : OrderEvent

    /** The confirm button: checks the user's location, then confirms the order. */
    object ConfirmClick : OrderEvent

    /** Follows the sell rate of the chosen pair. */
    object SubmitBuyEvent : OrderEvent

    /** Places the sell order after the user has authorised it. */
    object ConfirmSellEvent : OrderEvent

    /** Retries after a failure. */
    object RetryClick : OrderEvent

    /** The withdrawal account has changed. */
    object AccountChanged : OrderEvent
}
