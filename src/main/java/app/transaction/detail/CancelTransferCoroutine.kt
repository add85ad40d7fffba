/*
 * Cancels the viewed transaction's transfer by passing its uuid to the interactor's transfer
 * service.
 */
package app.transaction.detail

import app.flow4.TransactionFeeHelper

suspend fun cancelTransfer(viewModel: TransactionDetailsViewModel) {
    (viewModel.interactor as TransactionFeeHelper).transferService.cancelTransfer(
        viewModel.transaction.uuid
    )
}
