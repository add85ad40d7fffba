/*
 * Gets the transfer mediator's fee for the view model's current transfer data.
 */
package app.send

class FeeFetcher(private val viewModel: TransferViewModel) {
    suspend fun fetch(): Any? {
        return viewModel.interactor.transferMediator.getFee(viewModel.buildTransferData())
    }
}
