package app.fiat

class CoinSupportCheckCoroutine(
    private val viewModel: FiatWalletViewModel,
) {
    suspend operator fun invoke() {
        val fiatWalletAlias = viewModel.fiatWalletId.key
        val isShow =
            viewModel.interactor.sendConfirmNetworkPreferenceStorage
                .getDontShowAliases()
                .contains(fiatWalletAlias)
        // If the key is in the don't-show list, the geo check runs; otherwise the KYC check runs.
        if (isShow) {
            viewModel.dispatchEvent(FiatWalletViewModel.Event.GeoChecksEvent(true))
        } else {
            viewModel.dispatchEvent(FiatWalletViewModel.Event.KycChecksEvent(false))
        }
    }
}
