/*
 * UI event for a tab tap, which the fragment turns into a TabChangedEvent.
 */
package app.ui.items

data class TabSelected(
    val tab: Tab,
) : ListItemMarker
