/*
 * Loads the withdraw accounts for the event's fiat wallet through the interactor's service,
 * passing false.
 */
package app.binding

suspend fun FiatWithdrawViewModel.fetchIbans(request : LoadIbansEvent) = run {
    val interactor = interactor
    val walletService = interactor.service
    val fiatWalletUuid = request.fiatWalletUuid

    walletService.getWithdrawIbans(fiatWalletUuid, false)
}
