package app.core

/**
 * Why an action failed when no other error was thrown.
 */
sealed class ConversationKitError(message: String) : Throwable(message) {
    /** The action is not allowed at the current access level (no user, or the user's access was revoked). */
    object ACCESS_DENIED : ConversationKitError("The action is not allowed at the current access level")

    /** The action failed for a reason not known. */
    object UNKNOWN : ConversationKitError("The action failed")
}
