package recurringdomain

import app.analytics.AnalyticsTracker

/** The interactor of the buy flow's recurring-buy screen (app.buy.BuyFlowInteractor implements it). */
interface ZenriRexInteractor : AnalyticsTracker
