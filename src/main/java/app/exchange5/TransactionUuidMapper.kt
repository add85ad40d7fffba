/*
 * Key selector returning an exchange's uuid, so repeated exchanges are dropped by uuid.
 */
package app.exchange5

import com.jalronex.domain.entities.data.transaction.Transaction

object TransactionUuidMapper : (Transaction.Exchange) -> String {

    override fun invoke(transaction: Transaction.Exchange): String {
        return transaction.uuid
    }
}
