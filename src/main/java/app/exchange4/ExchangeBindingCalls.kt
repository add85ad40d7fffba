package app.exchange4

import app.suspend.ImageGatheringInteractor
import kotlinx.coroutines.flow.first

/*
 * The sell screens' calls on their interactor (the graph's order repository, an
 * ImageGatheringInteractor over the fiat wallets): the payout bank accounts are the fiat wallets'
 * withdraw accounts, read from the server (the cache holds only those a withdraw screen read).
 */

/** Whether the user has a bank account to be paid out to (any fiat wallet with a withdraw account). */
suspend fun ExchangeBinding.checkAvailability(): Boolean {
    val mediator = (this as ImageGatheringInteractor).fiatWalletMediator
    return mediator.fiatWallets.first().any { wallet ->
        !mediator.getWithdrawIbans(wallet.uuid, true).isNullOrEmpty()
    }
}

/** Removes the bank account [accountUuid] from the fiat wallet that holds it (nothing when none does). */
suspend fun ExchangeBinding.removeBankAccount(accountUuid: String) {
    val mediator = (this as ImageGatheringInteractor).fiatWalletMediator
    val wallet = mediator.fiatWallets.first().firstOrNull { wallet ->
        mediator.getWithdrawIbans(wallet.uuid, true)?.any { it.uuid == accountUuid } == true
    } ?: return
    mediator.removeFiatWithdrawIban(wallet.uuid, accountUuid)
}
