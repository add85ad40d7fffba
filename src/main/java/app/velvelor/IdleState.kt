/*
 * Idle variant of VelveLorState: an immutable data class that carries the same five shared state
 * fields.
 */
package app.velvelor

import app.messaging.MessagingTheme

data class Idle(
    override val backStack: List<Option<*>>,
    override val url: String,
    override val size: String,
    override val messagingTheme: MessagingTheme,
    override val title: String
) : VelveLorState() {

    /**
     * Returns a new Idle built with copy, so updates made through the base type keep the Idle
     * variant.
     */
    override fun copyState(
        backStack: List<Option<*>>,
        url: String,
        size: String,
        messagingTheme: MessagingTheme,
        title: String
    ): VelveLorState = copy(
        backStack = backStack,
        url = url,
        size = size,
        messagingTheme = messagingTheme,
        title = title
    )
}
