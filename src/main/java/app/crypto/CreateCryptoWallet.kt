/*
 * Creates the selected crypto wallet through the wallet repository, then starts a deposit with its
 * address if the required agreements are accepted.
 */
package app.crypto

import com.jalronex.domain.entities.data.wallet.WalletData

suspend fun WalletPickerViewModel.createCryptoWallet() {
  // Throws IllegalStateException when no crypto wallet is selected, before any repository call.
  val wallet: WalletData =
    selectedCryptoWallet ?: throw IllegalStateException("No crypto wallet")
  val flowInteractor: FlowInteractor = interactor as FlowInteractor
  val created: WalletData? =
    flowInteractor.walletRepo.createWallet(wallet.uuid, wallet.currency)
  val withAddress = wallet.copy(address = created?.address ?: "")
  if (
    (flowInteractor.consents as ConsentRepositoryImpl)
      .hasAcceptedRequiredAgreements()
  ) {
    emitEvent(
      StartCryptoDeposit(data = withAddress),
    )
  } else {
    emitEvent(NoWalletAction)
  }
}
