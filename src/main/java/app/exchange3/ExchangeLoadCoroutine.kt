/*
 * Fetches the terms-of-use URL through the view model's interactor.
 */
package app.exchange3

import app.flow5.AccountMediator
import app.payments.CardEvent

internal suspend fun SwapViewModel.loadExchange(): Any? {
    return ((interactor as CardEvent) as AccountMediator).fetchTermsOfUseUrl()
}
