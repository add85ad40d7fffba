package summarydomain

import app.analytics.AnalyticsTracker

/** The interactor of the recurring-buy summary screen (app.buy.BuyFlowInteractor implements it). */
interface SummaryInteractor : AnalyticsTracker
