/*
 * View-model event that switches the list to another tab.
 */
package app.ui.items

data class TabChangedEvent(
    val tab: Tab,
) : ItemEvent
