package app.interactor

import app.analytics.AnalyticsTracker

/**
 * The buy-crypto screen's interactor (BuyCryptoViewModel takes it; app.exchange.ExchangeInteractor is it).
 */
interface BuyCryptoInteractorHolder : AnalyticsTracker
