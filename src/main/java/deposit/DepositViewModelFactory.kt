package deposit

import app.buy.ScreenDeps

/** The fiat deposit screen's view-model factory. */
interface DepositViewModelFactory

/** The graph's DepositViewModelFactory: the dependencies app.buy.ViewModelFactory builds the view model from. */
class DepositViewModelFactoryImpl(val deps: ScreenDeps) : DepositViewModelFactory
