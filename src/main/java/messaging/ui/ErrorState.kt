/*
 * View-model state holding the error from a failed entry-point resolution.
 */
package messaging.ui

internal data class ErrorState(val error: Throwable) : BalanceRepository {
    override fun toString(): String = "Error(error=$error)"
}
