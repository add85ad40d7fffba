package app.currency

import app.analytics.AnalyticsTracker

/**
 * The interactor of the currency picker screens.
 */
interface CurrencyUseCase : AnalyticsTracker
