package app.exchange8

import app.flow5.AccountMediator

/** Requests the status of the event's transaction */
internal suspend fun checkStatusCoroutine(viewModel: ExchangeChartViewModel, p: StatusEvent): Any? =
    (viewModel.interactor as AccountMediator).exchangeMediator.checkStatus(p.merchantTransactionId)
