package app.buy


/** The buy review (card payment) screen's view-model factory. */
interface CardPaymentViewModelFactory

/** The graph's CardPaymentViewModelFactory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class CardPaymentViewModelFactoryImpl(val deps: ScreenDeps) : CardPaymentViewModelFactory
