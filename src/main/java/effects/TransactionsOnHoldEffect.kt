package effects

import com.jalronex.domain.entities.data.transaction.Transaction

/** The transactions that wait for the user's action. */
class TransactionsOnHoldEffect(val transactions: Array<Transaction>) : NavigationEvent
