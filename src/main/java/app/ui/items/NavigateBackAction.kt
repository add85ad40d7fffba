package app.ui.items

/**
 * Rebuilds the staking rows from the loaded stakings and rates, then publishes them.
 */
data object NavigateBackAction : ItemEvent
