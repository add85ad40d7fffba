/*
 * Packs many unrelated single-argument callbacks into one Function1 class, and picks the body by
 * an integer case number fixed at construction. Each instance carries two captured values, and
 * invoke casts them and its argument to the types that case expects. The cases cover OTP error and
 * result handling, payment intent extras, database inserts run through a supplied SQLite
 * connection, regex range tracking, component caching, swap currency setup, swap state copies and
 * list rendering. Cases 25 and 26 share state through the swap view model: 25 stores the trading
 * pairs and preferred code that 26 reads when it rebuilds the sellable currencies.
 */
package app.auth.password

import Z.e_2
import android.content.Intent
import androidx.sqlite.SQLiteConnection
import app.buy.StartPayment
import androidx.collection.ArrayMap
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyAssetData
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
import app.error3.NullableLongDescription
import app.errors.TransportException
import app.exchange3.CalculateAmountEvent
import app.exchange3.CurrencyChangeEvent
import app.exchange3.CurrencyFilter
import app.support.CurrencyUiModel
import app.exchange3.PairSelection
import app.exchange3.StateUpdater
import app.exchange3.SwapState
import app.exchange3.SwapViewModel
import app.init.LazyItemRenderer
import app.init.SupportState
import app.keyboard.StringResource
import app.payment2.SavedCardPaymentMethod
import com.arkivanov.decompose.ComponentContext
import app.viewmodel.Component
import com.garvatro.components.card.CardComponent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.jalronex.application.ui.base.events.GeneralEvent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeTradingPairsData
import com.jalronex.domain.entities.data.password.PasswordOtpData
import com.jalronex.domain.entities.database.country.DbCountryData
import com.jalronex.domain.entities.database.history.DbHistoryData
import com.jalronex.domain.entities.database.profile.DbProfileInfoData
import com.jalronex.domain.entities.database.rate.DbRateData
import com.jalronex.domain.entities.database.transaction.DbTransactionData
import com.jalronex.domain.entities.database.wallet.DbFiatWalletData
import com.jalronex.domain.entities.database.wallet.DbWalletData
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import kotlin.jvm.internal.Ref
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared single-argument callback; [caseId] selects which handler runs,
 * [target] and [extra] are the values it captured.
 */
class ActionHandler(
    val caseId: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Builds case 2 with the arguments placed to match that branch's casts: the selector becomes
     * the target and the request event becomes the extra.
     */
    constructor(from: OtpRequestEvent, to: ClassSelector) : this(2, to, from)

    /**
     * Every branch uses as casts, so a caseId paired with a target, extra or argument of the wrong
     * type throws ClassCastException; the side-effect cases return Unit.
     */
    override fun invoke(p: Any?): Any? {
        when (caseId) {
            0 -> {
                val viewModel = target as ClassSelector
                val resendEvent = extra as OtpResendClickedEvent
                val error = p as Throwable
                // Transport and NullableLongDescription errors are not reported to the caller;
                // instead a new OTP request is dispatched, carrying the resend event's
                // onOtpResent.
                if (error !is TransportException && error !is NullableLongDescription) {
                    resendEvent.onError(error)
                } else {
                    viewModel.dispatchEvent(OtpRequestEvent(resendEvent.onOtpResent))
                }
                return Unit
            }

            1 -> {
                val viewModel = target as ClassSelector
                val enteredEvent = extra as OtpEnteredEvent
                val error = p as Throwable
                // Only NullableLongDescription ends the session, with logout dispatched before
                // navigating back; every other error goes to the entered event's onError.
                if (error is NullableLongDescription) {
                    viewModel.dispatchEvent(GeneralEvent.LogoutEvent)
                    viewModel.navigate(BackAction)
                } else {
                    enteredEvent.onError(error)
                }
                return Unit
            }

            2 -> {
                val requestEvent = extra as OtpRequestEvent
                val viewModel = target as ClassSelector
                val data = p as PasswordOtpData
                val onOtpRequested = requestEvent.onOtpRequested
                // When the request event carries a callback, it receives the expiry time and no
                // navigation happens; the OTP screen is opened only when that callback is null.
                if (onOtpRequested != null) {
                    onOtpRequested.invoke(data.otpExpireAt)
                } else {
                    viewModel.navigate(StartOtpEvent(data.otpExpireAt, data.sourceType, data.source))
                }
                return Unit
            }

            3 -> {
                val methodName = target as PaymentMethodName
                val payment = extra as StartPayment
                val intent = p as Intent
                intent.putExtra("pay.method", methodName.value)
                // The saved-card uuid is null unless the payment option is a
                // SavedCardPaymentMethod.
                val savedCard = payment.paymentOptionId as? SavedCardPaymentMethod
                intent.putExtra("paymentMethodUuid", savedCard?.paymentMethodUuid)
                intent.putExtra("session_data", payment.sessionData)
                intent.putExtra("recurring_buy_frequency", payment.zenriRexFrequency)
                intent.putExtra("recurring_buy_setup", payment.zenriRexSetup)
                return Unit
            }

            // Cases 4 and 6 to 20 insert one row or a collection into a DAO through the connection
            // passed in as the argument, so the caller supplies the connection at call time.
            4 -> {
                val dao = target as DatabaseAccess
                val country = extra as DbCountryData
                val connection = p as SQLiteConnection
                dao.queries.insertOne(connection, country)
                return Unit
            }

            // The roles are reversed from the surrounding insert cases: the connection is the
            // captured value and the argument is the map handed to fillAssetMap.
            5 -> {
                val dao = target as CryptoAssetDao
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

            // Uses the same Dao10 cache as case 15, but inserts a batch; cases 17 and 18, and 19
            // and 20, pair single and batch inserts on one DAO in the same way.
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

            21 -> {
                val view = target as ArticleContentView
                val html = extra as String
                val state = p as vu.b_2
                // Returns a new value built from the view's current dimension, the captured HTML
                // and a label loaded from a string resource.
                val dimension = view.a.e.b
                val label = view.context.getString(2131888491)
                val currentDimension = view.a.e.b
                return vu.b_2.a(currentDimension, dimension, html, label)
            }

            22 -> {
                // start must hold -1 before the first match so that the first match's start gets
                // recorded; end is overwritten on every match and so keeps the last one.
                val start = target as Ref.IntRef
                val end = extra as Ref.IntRef
                val result = p as MatchResult
                // Remember where the first match begins and where the last one ends.
                if (start.element == -1) {
                    start.element = result.range.first
                }
                // End is exclusive: matches at 3..5 and then 10..12 leave start at 3 and end at
                // 13.
                end.element = result.range.last + 1
                // Each match maps to an empty string.
                return ""
            }

            23 -> {
                val context = target as ComponentContext
                val key = extra as String
                val factory = p as Function0<*>
                val cache = context.componentCache()
                // Get-or-create by key: the factory runs only when nothing is cached under the
                // key, so a second call with the same key returns the first component and never
                // invokes its own factory.
                var component = cache.components[key] as Component?
                if (component == null) {
                    component = factory.invoke() as Component
                    cache.put(key, component)
                }
                return component
            }

            24 -> {
                val callback = target as Function2<*, *, *>
                val cardComponent = extra as CardComponent
                val error = p as CheckoutError
                return CardComponent.l(callback, cardComponent, error)
            }

            25 -> {
                val viewModel = target as SwapViewModel
                val selection = extra as PairSelection
                val pairs = p as ExchangeTradingPairsData
                // Both fields are stored before the change event is dispatched; case 26 reads them
                // when it rebuilds the sell currencies.
                viewModel.tradingPairs = pairs
                // This is null when the pairs have no defaults, which leaves case 26 with no
                // preferred fallback.
                viewModel.preferredCurrencyCode = pairs.defaultPairs?.exchange
                val currencyCode = selection.currencyCode
                viewModel.dispatchEvent(CurrencyChangeEvent(currencyCode))
                return Unit
            }

            26 -> {
                val viewModel = target as SwapViewModel
                val changeEvent = extra as CurrencyChangeEvent
                val newCurrencies = p as List<Currency>
                val currencies = viewModel.currencies
                // The shared list is refilled in place rather than reassigned, so every holder of
                // that list sees the new contents.
                currencies.clear()
                currencies.addAll(newCurrencies)
                val currencyCode = changeEvent.currencyCode
                val sellCurrency = viewModel.sellCurrency
                val sellCurrencies = viewModel.sellCurrencies
                // Tradable codes are the exchange map's keys, or an empty set when no pairs are
                // loaded; the mutable copy lets EUR be dropped without changing the stored pairs.
                val tradableCodes = viewModel.tradingPairs?.exchange?.keys?.toMutableSet() ?: LinkedHashSet()
                if (!(viewModel.euroProductsEnabled.state.value as Boolean)) {
                    tradableCodes.remove(FiatCurrencyCode.EUR.systemCode)
                }
                // The map is rebuilt on every call; if two currencies share a systemCode, the
                // later mapped item replaces the earlier one.
                sellCurrencies.clear()
                for (item in currencies.asSequence()
                    .filter(CurrencyFilter(tradableCodes, 1))
                    .map(CurrencyUiModel(1))) {
                    sellCurrencies.put((item as Currency).systemCode, item)
                }
                // A default sell currency is chosen only when neither side has a value, so an
                // existing selection survives a refresh. Example: requested code absent, preferred
                // code absent, BTC present gives BTC; an empty map gives null.
                if (sellCurrency.value == null && viewModel.buyCurrency.value == null) {
                    val preferredCode = viewModel.preferredCurrencyCode?.first
                    // Fall back from the requested code to the preferred one, then BTC, then any currency.
                    val currency = sellCurrencies[currencyCode]
                        ?: sellCurrencies[preferredCode]
                        ?: sellCurrencies[CryptoCurrencyCode.BTC.systemCode]
                        ?: sellCurrencies.values.firstOrNull()
                    sellCurrency.k(currency)
                    // Runs after the sell currency is set, so it sees the new value.
                    viewModel.updateBuyCurrencies()
                }
                return Unit
            }

            27 -> {
                val viewModel = target as SwapViewModel
                val type = extra as ExchangeAmountType
                val error = p as Throwable
                // Any error clears the amount for this type; only an ExchangeException also posts
                // a message.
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
                // Only the side that matches the type is flagged as changing: FIXED flags the buy
                // amount, FLOATING flags the sell amount, and any other type clears both flags.
                return state.copy(
                    refreshing = event.refreshing,
                    buyAmountChanging = type == ExchangeAmountType.FIXED,
                    sellAmountChanging = type == ExchangeAmountType.FLOATING,
                )
            }

            else -> {
                // Reached by every caseId outside 0 to 28, negative values included.
                val supportState = target as SupportState
                val onItemClick = extra as Function1<*, *>
                val scope = p as m0.i_2
                val size = supportState.items.size
                // The item count is read from the state at call time and passed along with a
                // renderer that captures the state and the click callback.
                val renderer = LazyItemRenderer(0, supportState, onItemClick)
                m0.i_2.p(scope, size, null, composableLambdaInstance(-1321492947, true, renderer), 6)
                return Unit
            }
        }
    }
}
