/*
 * Cold flow that emits one value, the exchange fee percentage, which it fetches from the exchange
 * repository again on each collection.
 */
package app.exchange.flow

import app.data.WalletRepositoryImpl
import kotlinx.coroutines.flow.flow

internal fun FiatWalletUseCase.ExchangeFeeFlow() = flow {
    emit(
        (walletRepository as WalletRepositoryImpl).exchangeRepository.getExchangeOperationFeeData().feePercentage
    )
}
