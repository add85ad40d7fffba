package app.binding

import app.currency2.CurrencyFormatter
import app.flow.CoroutineEventHandler
import app.viewmodel5.BaseViewModel
import com.jalronex.domain.entities.data.currency.Currency
import effects.UiEffect
import effects.UiEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** The fiat withdraw view model's call forms of BaseViewModel's sends and collections. */

/** Sends [action] to the screen (emitUiEvent). */
internal fun BaseViewModel.offerEvent(action: UiEvent) = emitUiEvent(action)

/** Shows the dialog that [effect] opens (emitEffect). */
internal fun BaseViewModel.showDialog(effect: UiEffect) = emitEffect(effect)

/** Collects [flow] in the view model's scope, each value to [action]. */
internal fun <T> BaseViewModel.observe(flow: Flow<T>, action: suspend (T) -> Unit): Job = collectFlow(flow, action)

/** Runs the request now, its result to [onSuccess]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> CoroutineEventHandler.onSuccess(onSuccess: (T) -> Unit): Job =
    launchWithErrorHandler({ result: Any? -> onSuccess(result as T) }, null)

/** Whether the minimum amount is checked too (the view model's name for validateMinLimit). */
internal val ValidateAmountEvent.checkMinAmount: Boolean get() = validateMinLimit

/** [amount] with [currency]'s symbol, as the amount errors show it. */
internal fun formatAmount(currency: Currency, amount: Double): String = CurrencyFormatter.formatWithSymbol(amount, currency)

/** The description field opens; [position] is where its cursor goes. */
data class DescriptionEffect(val position: Int) : WalletEvent

/** The withdrawal summary: [amount] plus [fee] gives [total], in [currency]. */
data class WithdrawSummaryEffect(
    val fee: Double,
    val amount: Double,
    val currency: Currency.Fiat,
    val total: Double,
) : WalletEvent

/** The withdraw frames' form of [CurrencyFormatter.formatFiat]: [amount] in [fiat]'s minor units (the grouping as formatFiat writes it). */
@Suppress("UNUSED_PARAMETER")
internal fun CurrencyFormatter.formatFiat(fiat: Currency.Fiat, amount: Double, noGrouping: Boolean): String =
    formatFiat(fiat, amount, roundHalfUp = false)

/** The withdraw steps' name for the interactor's fiat wallet service (its mediator: IBANs, limits, fees). */
internal val app.markers.FiatWithdrawInteractor.service: com.jalronex.domain.mediators.FiatWalletMediator
    get() = getFiatWalletsManager()
