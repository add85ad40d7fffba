package app.core

/**
 * The outcome of an action dispatched to the conversation store: SuccessResult with its value, or
 * FailureResult with the error.
 */
sealed class ConversationKitResult<out T>

/** The action succeeded with value. */
data class SuccessResult<out T>(val value: T) : ConversationKitResult<T>()

/** The action failed with error. */
data class FailureResult(val error: Throwable) : ConversationKitResult<Nothing>()

/** The outcome of an action, declared as ConversationKitResult. */
typealias ActionResult = ConversationKitResult<Any?>

/** The outcome of an action, declared as ConversationKitResult. */
typealias ResultHolder = ConversationKitResult<Any?>

/** A failed outcome, declared as FailureResult. */
typealias ErrorHolder = FailureResult
