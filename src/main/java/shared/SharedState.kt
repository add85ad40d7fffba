package shared

/**
 * The state that app.dispatch.MultiComponentHolder's kind 8 keeps in its Compose state and hands
 * out through getSharedState().
 */
interface SharedState
