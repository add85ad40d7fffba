package app.exchange10

import app.flow5.AccountMediator

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeType

/*
 * The provider choice's interactor calls: the graph hands the screen the account mediator
 * (MediatorProviders' second provider), whose exchange mediator serves the quotes and trades.
 */
private val app.analytics.AnalyticsTracker.exchangeMediator get() = (this as AccountMediator).exchangeMediator

internal suspend fun app.analytics.AnalyticsTracker.getQuotes(
    sourceCurrency: Currency,
    targetCurrency: Currency,
    amount: Double,
    exchangeAmountType: ExchangeAmountType,
) = exchangeMediator.getQuotes(sourceCurrency, targetCurrency, amount, exchangeAmountType)

internal suspend fun app.analytics.AnalyticsTracker.exchangeSwap(
    quoteUuid: String,
    exchangePaymentType: ExchangePaymentData.Type?,
    exchangeType: ExchangeType,
) = exchangeMediator.exchangeSwap(quoteUuid, exchangePaymentType, exchangeType)

internal suspend fun app.analytics.AnalyticsTracker.exchange(quoteUuid: String, exchangePaymentType: ExchangePaymentData.Type?) =
    exchangeMediator.exchange(quoteUuid, exchangePaymentType)

/** A refresh round's reload of the quotes (a user-style refresh: an empty result shows the empty item). */
internal val AsyncEvent: LoadQuotesEvent get() = LoadQuotesEvent(true)
