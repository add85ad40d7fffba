package app.fiat.withdraw

import app.flow.CoroutineEventHandler
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.mediators.FiatWalletMediator
import kotlinx.coroutines.Job

/** The withdrawal's call form of [FiatWalletMediator.fiatWithdraw]: the wallet by its uuid, the currency by its code. */
internal suspend fun FiatWalletMediator.fiatWithdraw(
    walletUuid: String,
    currencyCode: CurrencyCode,
    ibanUuid: String,
    amount: Double,
    description: String?,
): String? = fiatWithdraw(walletUuid, currencyCode.value, ibanUuid, amount, description)

/** The withdrawal's call form of launchWithErrorHandler: [onLaunch] takes the request's success. */
internal fun CoroutineEventHandler.launchWithErrorHandler(onLaunch: (Any?) -> Unit, onError: (Throwable) -> Unit): Job =
    launchWithErrorHandler(onLaunch, onError)
