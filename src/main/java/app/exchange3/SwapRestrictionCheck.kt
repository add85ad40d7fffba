/*
 * Decides whether a swap between two currencies may go ahead and dispatches one of two events with
 * the result.
 */
package app.exchange3

import app.payments.CardEvent
import app.restrictions.RestrictionInteractor
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.transaction.RestrictedOperationType

internal suspend fun SwapViewModel.swapRestrictionCheck(
    sourceCurrency: Currency,
    targetCurrency: Currency,
) {
    // If the geofencing check fails, neither event is dispatched.
    if (!checkGeofencing()) return
    val amlMediator = ((interactor as CardEvent) as RestrictionInteractor).amlMediator
    // Only crypto currencies are checked for a restriction, and any other currency counts as
    // unrestricted.
    val isSourceRestricted = if (sourceCurrency is Currency.Crypto) {
        amlMediator.isOperationRestricted(RestrictedOperationType.SWAP, sourceCurrency)
    } else false
    val isTargetRestricted = if (targetCurrency is Currency.Crypto) {
        amlMediator.isOperationRestricted(RestrictedOperationType.SWAP, targetCurrency)
    } else false

    // Any result other than true counts as unrestricted. A restriction on either currency is
    // enough to dispatch BalanceRepository.
    if (isSourceRestricted == true || isTargetRestricted == true) {
        dispatchEvent(BalanceRepository)
    } else {
        dispatchEvent(Action)
    }
}
