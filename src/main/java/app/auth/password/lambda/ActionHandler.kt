package app.auth.password.lambda

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.db.insert.CryptoAssetDao
import app.db.insert.DatabaseAccess
import app.db.insert.Dao3
import app.db.insert.Dao4
import app.db.insert.Dao5
import app.db.insert.Dao6
import app.db.insert.Dao7
import app.db.insert.Dao8
import app.db.insert.Dao9
import app.db.insert.Dao10
import app.db.insert.Dao11
import app.db.insert.Dao12
import app.error3.ExchangeException
import app.exchange3.CalculateAmountEvent
import app.exchange3.ConfirmEvent
import app.exchange3.CurrencyCodeFilter
import app.exchange3.CurrencyCriterion
import app.exchange3.ReloadEvent
import app.exchange3.StateUpdater
import app.exchange3.SwapState
import app.exchange3.SwapViewModel
import app.keyboard.StringResource
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeTradingPairsData
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import com.jalronex.domain.entities.database.country.DbCountryData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyAssetData
import com.jalronex.domain.entities.database.history.DbHistoryData
import com.jalronex.domain.entities.database.profile.DbProfileInfoData
import com.jalronex.domain.entities.database.rate.DbRateData
import com.jalronex.domain.entities.database.transaction.DbTransactionData
import com.jalronex.domain.entities.database.wallet.DbFiatWalletData
import com.jalronex.domain.entities.database.wallet.DbWalletData

/**
 * The project's database cases of the merged app.auth.password.ActionHandler (4 to 20: the DAOs'
 * inserts on the connection the transaction hands over), which the repositories construct; its
 * other cases hold Zendesk article-view, card SDK and LazyList internals and stay out with it. The
 * ids are the merged class's, so the callers keep their calls. Cases 25 to 28 are the swap screen's:
 * 25 the trading pairs arrived, 26 the currencies arrived, 27 a quote failed, 28 a quote is being
 * fetched.
 */
class ActionHandler(
    val caseId: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Each case casts target, extra and p to fixed types, so pairing a caseId with the wrong
        // values throws ClassCastException.
        when (caseId) {
            4 -> {
                val dao = target as DatabaseAccess
                val country = extra as DbCountryData
                val connection = p as SQLiteConnection
                dao.queries.insertOne(connection, country)
                return Unit
            }

            5 -> {
                val dao = target as CryptoAssetDao
                // Unlike cases 4 and 6 to 20, the connection is captured here and p is the map to
                // fill.
                val connection = extra as SQLiteConnection
                val tmpMap = p as ArrayMap<String, DbCryptoCurrencyAssetData?>
                dao.fillAssetMap(connection, tmpMap)
                return Unit
            }

            6 -> {
                val dao = target as CryptoAssetDao
                val items = extra as ArrayList<*>
                val connection = p as SQLiteConnection
                dao.assetCache.insertAll(connection, items)
                return Unit
            }

            7 -> {
                val dao = target as CryptoAssetDao
                val items = extra as List<*>
                val connection = p as SQLiteConnection
                dao.rateCache.insertAll(connection, items)
                return Unit
            }

            8 -> {
                val dao = target as Dao3
                val items = extra as ArrayList<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            9 -> {
                val dao = target as Dao4
                val items = extra as ArrayList<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            10 -> {
                val dao = target as Dao5
                val wallet = extra as DbFiatWalletData
                val connection = p as SQLiteConnection
                dao.cache.insertOne(connection, wallet)
                return Unit
            }

            11 -> {
                val dao = target as Dao6
                val history = extra as DbHistoryData
                val connection = p as SQLiteConnection
                dao.cache.insertOne(connection, history)
                return Unit
            }

            12 -> {
                val dao = target as Dao7
                val items = extra as ArrayList<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            13 -> {
                val dao = target as Dao8
                val profile = extra as DbProfileInfoData
                val connection = p as SQLiteConnection
                dao.cache.insertOne(connection, profile)
                return Unit
            }

            14 -> {
                val dao = target as Dao9
                val items = extra as List<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            15 -> {
                val dao = target as Dao10
                val rate = extra as DbRateData
                val connection = p as SQLiteConnection
                dao.cache.insertOne(connection, rate)
                return Unit
            }

            16 -> {
                val dao = target as Dao10
                val items = extra as ArrayList<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            17 -> {
                val dao = target as Dao11
                val transaction = extra as DbTransactionData
                val connection = p as SQLiteConnection
                dao.cache.insertOne(connection, transaction)
                return Unit
            }

            18 -> {
                val dao = target as Dao11
                val items = extra as List<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            19 -> {
                val dao = target as Dao12
                val items = extra as ArrayList<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            20 -> {
                val dao = target as Dao12
                val wallet = extra as DbWalletData
                val connection = p as SQLiteConnection
                dao.cache.insertOne(connection, wallet)
                return Unit
            }

            25 -> {
                val viewModel = target as SwapViewModel
                val selection = extra as ReloadEvent
                val pairs = p as ExchangeTradingPairsData
                // Pairs and the preferred code are stored before dispatching, because case 26
                // reads both. The preferred code is null when there are no default pairs.
                viewModel.tradingPairs = pairs
                viewModel.preferredCurrencyCode = pairs.defaultPairs?.exchange
                viewModel.dispatchEvent(ConfirmEvent(selection.currencyCode))
                return Unit
            }

            26 -> {
                val viewModel = target as SwapViewModel
                val changeEvent = extra as ConfirmEvent
                @Suppress("UNCHECKED_CAST")
                val newCurrencies = p as List<Currency>
                val currencies = viewModel.currencies
                // The list is refilled in place, so holders of viewModel.currencies see the new
                // contents.
                currencies.clear()
                currencies.addAll(newCurrencies)
                val currencyCode = changeEvent.currencyCode
                val sellCurrency = viewModel.sellCurrency
                val sellCurrencies = viewModel.sellCurrencies
                // Copying the keys keeps the EUR removal below from touching tradingPairs. With no
                // pairs the set is empty and no sell currency survives the filter.
                val tradableCodes = viewModel.tradingPairs?.exchange?.keys?.toMutableSet() ?: LinkedHashSet()
                // EUR is tradable only while euro products are enabled.
                if (!viewModel.euroProductsEnabled.value) {
                    tradableCodes.remove(FiatCurrencyCode.EUR.systemCode)
                }
                // Rebuilt from scratch on every change. Keys are system codes, so a later currency
                // with the same code replaces an earlier one.
                sellCurrencies.clear()
                for (item in currencies.asSequence()
                    .filter(CurrencyCodeFilter(tradableCodes, 1))
                    .sortedWith(CurrencyCriterion(1))) {
                    sellCurrencies[item.systemCode] = item
                }
                // A default is chosen only when neither side is selected, so an existing user
                // choice is kept.
                if (sellCurrency.value == null && viewModel.buyCurrency.value == null) {
                    val preferredCode = viewModel.preferredCurrencyCode?.first
                    // Fall back from the requested code to the preferred one, then BTC, then any currency.
                    val currency = sellCurrencies[currencyCode]
                        ?: sellCurrencies[preferredCode]
                        ?: sellCurrencies[CryptoCurrencyCode.BTC.systemCode]
                        ?: sellCurrencies.values.firstOrNull()
                    // The value is null when no currency passed the filter.
                    sellCurrency.value = currency
                    // Buy options are recomputed after the sell side changes.
                    viewModel.updateBuyCurrencies()
                }
                return Unit
            }

            27 -> {
                val viewModel = target as SwapViewModel
                val type = extra as ExchangeAmountType
                val error = p as Throwable
                // The amount is cleared for any error, but the message is shown only for
                // ExchangeException.
                viewModel.clearAmountFor(type)
                if (error is ExchangeException) {
                    val message = StringResource(2131887052)
                    viewModel.updateState(StateUpdater(message, 0))
                }
                return Unit
            }

            28 -> {
                val event = target as CalculateAmountEvent
                val type = extra as ExchangeAmountType
                val state = p as SwapState
                // The side the quote fills shows its loader: the receive side for a typed sell
                // amount (FLOATING), the sell side for a typed receive amount (FIXED).
                return state.copy(
                    isRefreshing = event.refreshing,
                    isReceiveLoaderVisible = type == ExchangeAmountType.FLOATING,
                    isSellLoaderVisible = type == ExchangeAmountType.FIXED,
                )
            }

            else -> throw IllegalArgumentException("No project case $caseId")
        }
    }
}
