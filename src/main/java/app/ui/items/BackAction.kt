package app.ui.items

/**
 * Publishes the header and the selected tab's rows (a placeholder row when the tab is empty).
 */
data object BackAction : ItemEvent
