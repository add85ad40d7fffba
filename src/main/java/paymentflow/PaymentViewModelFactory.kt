package paymentflow

import app.buy.ScreenDeps

/** The payment screen's view-model factory. */
interface PaymentViewModelFactory

/** The graph's PaymentViewModelFactory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class PaymentViewModelFactoryImpl(val deps: ScreenDeps) : PaymentViewModelFactory
