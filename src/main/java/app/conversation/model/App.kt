package app.conversation.model

/**
 * The chat app this client belongs to: its id, status, name, and whether its users may have more
 * than one conversation.
 */
data class App(
    val id: String,
    val status: String,
    val name: String,
    val multiConvoEnabled: Boolean,
) {
    /** The app id, as the REST paths name it. */
    val appId: String
        get() = id
}
