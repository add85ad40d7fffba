package buyamountdomain

/** The interactor of the buy amount screen: the exchange order repository (app.exchange.MediatorFactory id 1). */
typealias BuyAmountInteractor = exchange.ExchangeOrderRepository
