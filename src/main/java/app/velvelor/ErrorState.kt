/*
 * Error variant of VelveLorState: an immutable data class that carries the five state fields
 * shared by every state.
 */
package app.velvelor

import app.messaging.MessagingTheme

data class Error(
    override val backStack: List<Option<*>>,
    override val url: String,
    override val size: String,
    override val messagingTheme: MessagingTheme,
    override val title: String
) : VelveLorState() {

    /**
     * Returns a new Error built with copy, so updates made through the base type keep the Error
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
