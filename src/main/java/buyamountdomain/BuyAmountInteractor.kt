package buyamountdomain

import app.analytics.AnalyticsTracker

/** The interactor of the buy amount screen (app.buy.BuyFlowInteractor implements it). */
interface BuyAmountInteractor : AnalyticsTracker
