package app.action

import app.conversation3.ActionHandler

/**
 * Equality compares both fields through their own equals implementations.
 */
internal data class AppAccess(
    val appProcessor: ActionHandler,
    val conversationKitStorage: DisplayProbe
) : AccessLevel()
