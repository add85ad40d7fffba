/*
 * Screen action asking the fragment to open the closing confirmation for these transaction ids.
 */
package app.event

import com.jalronex.domain.entities.data.transaction.TransactionIds

data class ShowClosingConfirmation(
    val transactionIds: TransactionIds,
) : ScreenHandler
