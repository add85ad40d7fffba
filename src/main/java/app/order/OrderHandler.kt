package app.order

import effects.UiEvent

/**
 * Marker type for order UI events; it adds no members.
 * The sell review's own screen actions stand inside it.
 */
interface OrderHandler : UiEvent {
    /** Leaves the review. */
    object NavigateBack : OrderHandler

    /** Asks the user to authorise the order. */
    object OpenAuth : OrderHandler

    /** Opens the main screen. */
    object OpenMain : OrderHandler

    /** A VPN was detected: the result screen asks the user to turn it off. */
    object VpnDetectedEffect : OrderHandler
}
