/*
 * Builds the wallet details screen's flows from the WalletDetailsViewModel held in firstArg. Case
 * 5 emits the period rates of the currency in secondArg against a given fiat. Any other case takes
 * a (fiat, wallet) pair and merges the wallet's current rate, its history joined with the period
 * rates, and a staking flag through WalletDetailsCombiner. The history branch builds its own
 * case-5 loader with the wallet's currency, so the period rates follow the user's default
 * currency. Every argument is cast to the type its case expects, so a mismatch throws
 * ClassCastException.
 */
package app.flow.continuations.lambda

import app.account.EmptyListEmitter
import app.account.StakingOffersHandler
import app.account.WalletDetailsCombiner
import app.history.HistoryRatesCombiner
import app.state5.WalletDetailsViewModel
import app.state5.isElbeTra
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.staking.StakingOffer
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * The project cases of app.flow.continuations.WalletRateLoader (a merged class whose cases 1, 3 and 4
 * are Ktor internals; it stays out of the build) that the wallet card's view model runs, with the same
 * ids and bodies: 5 loads the period rates, 6 (and above) the wallet's rate, history and staking flag.
 */
@Suppress("UNCHECKED_CAST")
class WalletRateLoader(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val caseIndex: Int
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? =
        when (caseIndex) {
            // Every caseIndex other than 5 lands here, not only 6.
            5 -> loadRatesForPeriods(first as FlowCollector<Any?>, second as Currency.Fiat)
            else -> loadHistory(first as FlowCollector<Any?>, second as Pair<*, *>)
        }

    private suspend fun loadRatesForPeriods(collector: FlowCollector<Any?>, fiat: Currency.Fiat) {
        val viewModel = firstArg as WalletDetailsViewModel
        collector.emitAll(viewModel.rateMediator.getRatesForPeriods(secondArg as Currency, fiat))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun loadHistory(collector: FlowCollector<Any?>, selection: Pair<*, *>) {
        val viewModel = firstArg as WalletDetailsViewModel
        val fiat = selection.first as Currency.Fiat
        val walletData = selection.second as WalletData
        val currency = walletData.currency
        val currentRate = viewModel.rateMediator.getRate(currency, fiat)
        // In this case secondArg is the history symbol; when it is null, the payload comes from
        // EmptyListEmitter instead of the history mediator.
        val symbol = secondArg as String?
        val payload: Flow<Any?> = if (symbol != null) viewModel.historyMediator.get().getHistory(symbol) else flow { EmptyListEmitter().emit(this) }
        val periodRatesLoader = WalletRateLoader(viewModel, currency, 5)
        // transformLatest cancels a running period-rate load whenever the default currency
        // changes, so only the latest default fiat's rates reach the combine.
        val periodRates = viewModel.currencyMediator.subscribeDefaultCurrency()
            .transformLatest<Currency.Fiat?, Any?> { defaultFiat -> periodRatesLoader(this, defaultFiat) }
        val historyWithRates = combine<Any?, Any?, Any?>(payload, periodRates, HistoryRatesCombiner(3, 3, null))
        // The flag is false for any currency that is not isElbeTra; otherwise it is true when at
        // least one staking offer has the wallet's currency, with StakingOffersHandler run before
        // the first offers arrive.
        val stakingAvailable = if (!walletData.currency.isElbeTra) {
            flowOf(false)
        } else {
            (viewModel.stakingMediator.subscribeStakingOffers() as Flow<List<StakingOffer>>)
                .onStart(StakingOffersHandler(2, null))
                .map { offers -> offers.any { it.currency == walletData.currency } }
        }
        // combine emits nothing until each of the three flows has emitted once, then emits again
        // on every change of any of them.
        collector.emitAll(
            combine<Any?, Any?, Any?, Any?>(currentRate, historyWithRates, stakingAvailable, WalletDetailsCombiner(fiat, walletData, null))
        )
    }
}
