/*
 * Requests the available payment methods from the payment options API.
 */
package app.payment2

import wallet.CryptoWalletResolver

internal suspend fun PaymentOptionsViewModel.fetchPaymentOptions() =
    (interactor as CryptoWalletResolver).paymentOptionsRepository.api.getPaymentMethods()
