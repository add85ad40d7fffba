package cardpaymentdomain

/** The interactor of the buy review (card payment) screen: app.buy.BuyCryptoViewModel's, the buy's exchange interactor. */
typealias CardPaymentInteractor = app.interactor.BuyCryptoInteractorHolder
