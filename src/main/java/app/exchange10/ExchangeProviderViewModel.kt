/*
 * Holds the quote list for the provider screen and turns screen events into state changes and
 * results. A DataEvent stores the exchange data, sets the title and starts LoadQuotesEvent, which
 * clears the quotes, fetches them, rebuilds the rows through ItemsUpdateEvent and then allows
 * selection. Two shared flags steer the screen: canSelectQuote drives the refreshing spinner and
 * selectedQuote drives the row highlight and the submit button. After submit and the fragment's
 * check, ExchangeSwapEvent swaps the selected quote and reports the result.
 */
package app.exchange10

import app.viewmodel5.execute
import app.currency2.CurrencyFormatter
import effects.LoadingState
import app.events.RefreshState.Normal as EmptyRefreshState
import app.events.RefreshState
import app.exceptions.ProviderException
import app.flow.CompletionCoroutine
import app.flow.ErrorHandlerElement
import app.providerselect.ui.ProviderRow as BaseListItem
import app.payments.CardEvent
import app.payment.resources.PaymentTypeResources
import app.providerselect.ui.EmptyItem
import app.providerselect.ui.Provider as ProviderItem
import app.providerselect.ui.ProviderLabel
import app.providerselect.ui.TitleItem
import app.support.getCountryFlagResId
import app.support.getProviderIcon
import app.support.getProviderName
import app.currency.ui.getIcon
import app.draw.ResourceId
import app.dispatchers.AppDispatchers as DispatcherSet
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeData
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.enums.exchange.ExchangeProviderLabel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ExchangeProviderViewModel(
    interactor: CardEvent,
) : LogoutViewModel(
    interactor,
    ExchangeProviderState(EmptyRefreshState, null, false, true, emptyList(), false),
) {

    /**
     * Stored by DataEvent; ItemsUpdateEvent needs it to be a BuySell once quotes exist.
     */
    internal var exchangeData: ExchangeData? = null
    /**
     * Emptied at the start of each load and read when rows are built and when a selection is
     * matched by uuid.
     */
    internal val quotes = ArrayList<ExchangeQuoteData>()
    /**
     * A StateFlow skips equal values, so picking the already selected quote again neither rebuilds
     * the rows nor touches the button.
     */
    internal val selectedQuote = MutableStateFlow<ExchangeQuoteData?>(null)
    /**
     * False while a load runs; it blocks ProviderSelectedEvent and, inverted, shows the refreshing
     * spinner.
     */
    internal val canSelectQuote = MutableStateFlow(false)

    init {
        collectFlow(canSelectQuote.map { !it }) { isRefreshing ->
            reduce { it.copy(isRefreshing = isRefreshing) }
        }

        // The StateFlow's current value arrives on collection, so ItemsUpdateEvent(true) also runs
        // at start; with no quotes yet that yields a single EmptyItem.
        collectFlow(selectedQuote) {
            emitEvent(ItemsUpdateEvent(true))
        }

        collectFlow(selectedQuote.map { it != null }) { isEnabled ->
            reduce { it.copy(isButtonEnabled = isEnabled) }
        }
    }

    override fun handleError(
        throwable: Throwable,
        event: BaseEvent?,
        forceHandleDownstream: Boolean,
        forceHandleDownstreamList: List<String>,
    ): Boolean {
        // Calls super first so its answer is kept, then hides the loading indicator that swap and
        // submit turn on.
        val handled = super.handleError(throwable, event, forceHandleDownstream, forceHandleDownstreamList)
        emitEffect(LoadingState(false))
        return handled
    }

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                exchangeData = event.data
                // Only BuySell data is accepted; any other ExchangeData subtype makes this cast
                // throw.
                val isBuy = (event.data as ExchangeData.BuySell).isBuy
                reduce { it.copy(title = RefreshState(isBuy)) }
                // false marks a first load, so a load that finds no quotes leaves the list empty
                // instead of showing EmptyItem.
                emitEvent(LoadQuotesEvent(false))
            }
            is ItemsUpdateEvent -> {
                val items = ArrayList<BaseListItem>()
                // Example: no quotes with showEmpty true gives [EmptyItem]; three quotes give a
                // TitleItem and three provider rows, four items in all.
                if (quotes.isEmpty()) {
                    if (event.showEmpty) {
                        items.add(EmptyItem)
                    }
                } else {
                    items.add(TitleItem)
                    quotes.forEachIndexed { index, quote ->
                        // Every item except the last one gets a divider.
                        val hasDivider = index != quotes.lastIndex
                        // Checked per quote, so null or non-BuySell data throws only when there
                        // are quotes to show.
                        val data = exchangeData as? ExchangeData.BuySell
                            ?: throw IllegalStateException("No exchangeData")
                        val selected = selectedQuote.value
                        // Icon and name use subProviderCode and fall back to providerCode; an
                        // averageTransactionTime of 5 reads as "5m"; null paymentMethods give no
                        // icons.
                        items.add(
                            ProviderItem(
                                quote.uuid,
                                quote.uuid == selected?.uuid,
                                getProviderIcon(quote.subProviderCode ?: quote.providerCode),
                                getProviderName(quote.subProviderCode ?: quote.providerCode),
                                "${quote.averageTransactionTime}m",
                                when (quote.labels.firstOrNull()) {
                                    ExchangeProviderLabel.FASTEST -> ProviderLabel.FASTEST
                                    ExchangeProviderLabel.BEST_PRICE -> ProviderLabel.BEST_PRICE
                                    null -> null
                                },
                                getCurrencyFlag(data.currencyFrom),
                                data.currencyFrom.systemCode,
                                CurrencyFormatter.formatCurrency(data.currencyFrom, quote.amountFrom, false),
                                getCurrencyFlag(data.currencyTo),
                                data.currencyTo.systemCode,
                                CurrencyFormatter.formatCurrency(data.currencyTo, quote.amountTo, false),
                                quote.paymentMethods
                                    ?.asSequence()
                                    ?.map { PaymentTypeResources.getIcon(it.type) }
                                    ?.toList()
                                    ?: emptyList(),
                                hasDivider,
                            )
                        )
                    }
                }
                reduce { it.copy(items = items) }
            }
            is LoadQuotesEvent -> {
                coroutineScope.launch {
                    // Blocking selection first also turns the spinner on through the init
                    // collector.
                    canSelectQuote.value = false
                    quotes.clear()
                    // The providers' quotes (GET quotes) fill the list again.
                    launchCoroutine(event) { fetchQuotes(this@ExchangeProviderViewModel) }
                        .launchWithErrorHandler(ExchangeQuotesHandler(this@ExchangeProviderViewModel, 0), null).join()
                    // join() above waits for the fetch job to end, so the rows are built from the
                    // final list and selection opens only afterwards.
                    emitEvent(ItemsUpdateEvent(event.isRefresh))
                    canSelectQuote.value = true
                }
            }
            // A pull on the list: the quotes again, then refreshed each minute for three rounds.
            is SwipeRefreshEvent -> coroutineScope.launch { refreshCountdown(this@ExchangeProviderViewModel, event) }
            is ProviderSelectedEvent -> {
                // Selections during a load are ignored; an unknown uuid sets null, which disables
                // the button.
                if (canSelectQuote.value) {
                    selectedQuote.value = quotes.firstOrNull { it.uuid == event.quoteUuid }
                }
            }
            is ExchangeSwapEvent -> {
                val quote = selectedQuote.value
                // Without a selected quote the event does nothing.
                if (quote != null) {
                    val launcher = launchCoroutine(event) {
                        emitEffect(LoadingState(true))
                        exchangeSwap(this@ExchangeProviderViewModel, quote)
                    }
                    launcher.withErrorType(ProviderException::class)
                    // The url and quote pair goes to ExchangeQuotesHandler; the Throwable callback
                    // emits ResultSuccess with a null url and the selected quote.
                    launcher.execute(
                        { result: Pair<String?, ExchangeQuoteData> -> ExchangeQuotesHandler(this, 1)(result) },
                        { _: Throwable -> emitUiEvent(ResultSuccess(null, quote)) },
                    )
                }
            }
            is SubmitEvent -> {
                // The block only shows loading; onSuccess then emits OpenResultEvent, so the
                // fragment runs its check before any swap.
                val launcher = launchCoroutine(event) {
                    emitEffect(LoadingState(true))
                }
                val onSuccess = { _: Unit -> emitUiEvent(OpenResultEvent) }
                launcher.prepare()
                // Runs the block on the IO dispatcher with the launcher's error handling, then calls onSuccess.
                launcher.scope.launch(
                    (launcher.dispatchers as DispatcherSet).io + launcher.exceptionHandler + ErrorHandlerElement(null),
                    block = CompletionCoroutine(launcher, onSuccess),
                )
            }
        }
    }

    /** The view model's scope under the name the quote loading uses. */
    private val coroutineScope get() = scope

    /**
     * Every state change passes here; the cast relies on the state always being the
     * ExchangeProviderState the constructor sets.
     */
    private fun reduce(change: (ExchangeProviderState) -> ExchangeProviderState) =
        updateState { change(it as ExchangeProviderState) }

    private fun emitEvent(event: BaseEvent) = dispatchEvent(event)

    companion object {

        // Crypto uses the icon's resource id when the icon is a ResourceId, Fiat the flag for its
        // alpha-2 country code; otherwise the result is null.
        fun getCurrencyFlag(
            currency: Currency,
        ): Int? {
            return when (currency) {
                is Currency.Crypto -> (currency.getIcon() as? ResourceId)?.resourceId
                is Currency.Fiat   -> currency.countryAlpha2Code?.let(::getCountryFlagResId)
            }
        }
    }

}
