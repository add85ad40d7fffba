/*
 * The view model records this tab in the header, then rebuilds the list.
 */
package app.earn

data class TabChangedEvent(val tab: EarnTab) : ScreenEvent2
