package app.payment2

/**
 * Requests the fee for the buy intent's source amount, passing the source currency code by its
 * enum name.
 */
suspend fun PaymentOptionsViewModel.fetchConversion(openedFrom: OpenedFrom) =
    interactor.paymentOptionsRepository.api.calculateFee(
        openedFrom.buyIntent.amountFrom,
        openedFrom.buyIntent.currencyFrom.code.name
    )
