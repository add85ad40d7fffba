package dashboard

/**
 * Marker for the main screen, the host of the dashboard; it declares no members.
 */
interface ScreenEvent2
