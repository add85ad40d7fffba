/*
 * Entry-point result carrying a failure; resolveEntryPoint turns it into ErrorState.
 */
package messaging.ui

internal data class FailedScreen(val error: Throwable) : ErrorCause {
    override fun toString(): String = "FailedResolvedFragmentScreen(error=$error)"
}
