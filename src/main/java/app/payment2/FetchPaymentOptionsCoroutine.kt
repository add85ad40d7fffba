package app.payment2

/**
 * Fetches available payment methods. The result's other and cards lists feed the option rows.
 */
suspend fun PaymentOptionsViewModel.fetchPaymentOptions() =
    interactor.paymentOptionsRepository.api.getPaymentMethods()
