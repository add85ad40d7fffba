/*
 * Records acceptance of the fiat terms through the interactor's fiat repository.
 */
package app.crypto

suspend fun WalletPickerViewModel.acceptFiatTerms() {
  val flowInteractor: FlowInteractor = interactor as FlowInteractor
  flowInteractor.fiatRepo.acceptFiatTC()
}
