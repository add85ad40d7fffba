/*
 * Result mode that wraps a completed transaction.
 */
package app.events

import com.jalronex.domain.entities.data.transaction.Transaction

data class TransactionSuccess(val transaction: Transaction) : ResultMode {
    /**
     * Prints as Success rather than TransactionSuccess.
     */
    override fun toString(): String = "Success(transaction=$transaction)"
}
