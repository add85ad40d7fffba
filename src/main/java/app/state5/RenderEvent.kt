package app.state5

/**
 * Rebuilds the wallet card's list from what the view model holds; sent whenever a feature flag,
 * the wallet, the rate or the transactions change.
 */
data object RenderEvent : TransactionEvent
