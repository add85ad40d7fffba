package paymentflow

/** The card payment screen's view model under the name the buy feature's factory (case 8) builds it. */
typealias PaymentViewModel = app.payment3.ZenriRexViewModel
