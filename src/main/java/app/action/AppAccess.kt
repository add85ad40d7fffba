/*
 * Pairs an ActionProcessor with a DisplayProbe as a single AccessLevel value.
 */
package app.action

import app.conversation3.ActionProcessor

internal data class AppAccess(
    val appProcessor: ActionProcessor,
    val conversationKitStorage: DisplayProbe
) : AccessLevel()
