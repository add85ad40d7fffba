/*
 * Turns exchange and identity-check events into analytics calls. onEvent narrows any BaseEvent to
 * ExchangeEvent, and each branch then casts the inherited interactor to AnalyticsAuthUseCase and
 * calls its analyticsManager. The three events with no data go to track with AppsFlyer only. Trade
 * success and error events go to trackWithCurrencies with a parameter map, both Firebase and
 * AppsFlyer, and the from and to currencies. The handler keeps no state of its own.
 */
package app.exchange2

import app.mediator.AnalyticsAuthUseCase
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.enums.analytics.AnalyticType
import app.analytics.AnalyticsTracker
import app.state.BaseState

internal class ExchangeEventHandler(interactor: AnalyticsTracker, state: BaseState) : LogoutViewModel(interactor, state) {
    override fun onEvent(event: BaseEvent) {
        // This cast throws ClassCastException for any BaseEvent that is not an ExchangeEvent.
        // After it, the smart cast lets the when match ExchangeEvent subtypes.
        event as ExchangeEvent
        when (event) {
            EddKycEvent -> {
                // Every branch repeats this cast of the constructor's interactor; if that object
                // is not an AnalyticsAuthUseCase, it throws before anything is tracked.
                val assistant = interactor as AnalyticsAuthUseCase
                // Sent with a null parameter map and to AppsFlyer only; the retry and start
                // branches below have the same shape under their own names.
                assistant.analyticsManager.track("edd_kyc", null, AnalyticType.APPSFLYER)
            }
            RetryKycEvent -> {
                val assistant = interactor as AnalyticsAuthUseCase
                assistant.analyticsManager.track("retry_kyc", null, AnalyticType.APPSFLYER)
            }
            StartKycEvent -> {
                val assistant = interactor as AnalyticsAuthUseCase
                assistant.analyticsManager.track("start_kyc", null, AnalyticType.APPSFLYER)
            }
            is ExchangeTradePlacedSuccessEvent -> {
                val assistant = interactor as AnalyticsAuthUseCase
                assistant.analyticsManager.trackWithCurrencies(
                    "exchange_trade_placed_successfully",
                    buildMap<String, Any> {
                        put("amount_entered", event.amountEntered)
                        put("direction", event.direction.name)
                        put("quote_amount", event.quoteAmount)
                        put("applied_fee_percentage", event.fee)
                    },
                    listOf(AnalyticType.FIREBASE, AnalyticType.APPSFLYER),
                    event.currencyFrom,
                    event.currencyTo)
            }
            is ExchangeTradePlacedErrorEvent -> {
                val assistant = interactor as AnalyticsAuthUseCase
                assistant.analyticsManager.trackWithCurrencies(
                    "exchange_something_went_wrong_error",
                    buildMap<String, Any> {
                        put("amount_entered", event.amountEntered)
                        put("direction", event.direction.name)
                        put("quote_amount", event.quoteAmount)
                        // Same payload as the success event plus error_description; since the map
                        // is typed String to Any, every value put here must be non-null.
                        put("error_description", event.error)
                        put("applied_fee_percentage", event.fee)
                    },
                    listOf(AnalyticType.FIREBASE, AnalyticType.APPSFLYER),
                    event.currencyFrom,
                    event.currencyTo)
            }
        }
    }
}
