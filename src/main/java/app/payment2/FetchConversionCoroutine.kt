/*
 * Requests the fee for the buy intent's source amount and source currency code from the payment
 * options API.
 */
package app.payment2

import wallet.CryptoWalletResolver

internal suspend fun PaymentOptionsViewModel.fetchConversion(openedFrom: DataEvent) =
    (interactor as CryptoWalletResolver).paymentOptionsRepository.api.calculateFee(
        openedFrom.butIntent.amountFrom,
        openedFrom.butIntent.currencyFrom.code.name
    )
