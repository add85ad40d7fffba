package app.crypto

/**
 * Decides the next step after a crypto wallet is chosen, checking the settings flag first and the
 * required agreements second.
 */
suspend fun WalletPickerViewModel.checkFiatAvailability(
  event: CryptoWalletSelectedEvent,
) {
  val flowInteractor: FlowInteractor = interactor as FlowInteractor
  if (!flowInteractor.authState.source.settings.enabled.get()) {
    emitEvent(
      StartCryptoConfirm(data = event.data),
    )
    // Returning here skips the consent check entirely.
    return
  }
  if (
    (flowInteractor.consents as ConsentRepositoryImpl)
      .hasAcceptedRequiredAgreements()
  ) {
    dispatchEvent(ClaimRewardContinuation)
  } else {
    emitEvent(NoWalletAction)
  }
}
