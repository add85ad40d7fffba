package app.exchange3

import app.command.Command
import app.flow5.AccountMediator
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/*
 * The swap view model's suspend blocks (the decompiled lambdas it constructs with the view model
 * and an unused continuation). The request blocks run the screen's decompiled bodies
 * (loadExchange, loadFirstValue, resendCountdown, swapRestrictionCheck, fetchQuotes2).
 */

/** The chosen sell currency goes into the screen state. */
internal class SellCurrencyChangeTask(
    private val viewModel: SwapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Currency?) -> Unit {
    override suspend fun invoke(currency: Currency?) {
        viewModel.updateState { (it as SwapState).copy(sellCurrency = currency) }
    }
}

/** The chosen receive currency goes into the screen state. */
internal class BuyCurrencyChangeTask(
    private val viewModel: SwapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Currency?) -> Unit {
    override suspend fun invoke(currency: Currency?) {
        viewModel.updateState { (it as SwapState).copy(receiveCurrency = currency) }
    }
}

/** The sell amount's text goes into the screen state (the field shows it unwatched). */
internal class SellAmountChangeTask(
    private val viewModel: SwapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (String) -> Unit {
    override suspend fun invoke(amount: String) {
        viewModel.updateState(Command(amount, 8))
    }
}

/** The receive amount's text goes into the screen state. */
internal class BuyAmountChangeTask(
    private val viewModel: SwapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (String) -> Unit {
    override suspend fun invoke(amount: String) {
        viewModel.updateState(Command(amount, 9))
    }
}

/**
 * The combined inputs (sell and receive currency, both amounts, the quote, the quote-accepted and
 * the quote-done flags, in the view model's order): the swap is enabled once both currencies are
 * chosen and a quote stands for the typed amount.
 */
internal class StateCombineTask(
    private val viewModel: SwapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Array<Any?>) -> Unit {
    override suspend fun invoke(values: Array<Any?>) {
        val sellCurrency = values[0] as Currency?
        val buyCurrency = values[1] as Currency?
        val quote = values[4] as ExchangeQuoteData?
        val quoteAccepted = values[5] as Boolean
        val enabled = sellCurrency != null && buyCurrency != null && quote != null && quoteAccepted
        viewModel.updateState { (it as SwapState).copy(isSwapEnabled = enabled) }
    }
}

/** The balance of each sell currency chosen, while it is the sell currency. */
internal class TradingPairsTask(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: SwapViewModel,
    @Suppress("UNUSED_PARAMETER") label: Int,
) : suspend (FlowCollector<Double>, Currency) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Double>, currency: Currency) {
        collector.emitAll((viewModel.interactor as AccountMediator).getWalletsByCurrency(currency))
    }
}

/** The trading pairs' first value. */
internal class ReloadTask(
    private val viewModel: SwapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.loadFirstValue()
}

/** The terms of service link. */
internal class ConfigTask(
    private val viewModel: SwapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = viewModel.loadExchange()
}

/** The quote for [amount] on the [exchangeAmountType] side of the pair. */
internal class CalculateAmountTask(
    private val viewModel: SwapViewModel,
    private val exchangeAmountType: ExchangeAmountType,
    private val amount: Double,
    private val sourceCurrency: Currency,
    private val targetCurrency: Currency,
    private val event: CalculateAmountEvent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        FetchQuotesContinuation.fetchQuotes2(viewModel, exchangeAmountType, amount, sourceCurrency, targetCurrency, event)
        return Unit
    }
}

/** The countdown to the quote's next automatic refresh. */
internal class QuoteRequestTask(
    private val viewModel: SwapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.resendCountdown()
        return Unit
    }
}

/** The region and AML checks for swapping [sellCurrency] into [buyCurrency]. */
internal class OpenTask(
    private val viewModel: SwapViewModel,
    private val sellCurrency: Currency,
    private val buyCurrency: Currency,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.swapRestrictionCheck(sellCurrency, buyCurrency)
        return Unit
    }
}

/** Currencies in system-code order (the buy options' order). */
internal class CurrencyCriterion(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<Currency> {
    override fun compare(first: Currency, second: Currency): Int = compareValues(first.systemCode, second.systemCode)
}
