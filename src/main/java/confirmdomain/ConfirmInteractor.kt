package confirmdomain

import app.analytics.AnalyticsTracker

/** The interactor of the buy confirmation screen (app.buy.BuyFlowInteractor implements it). */
interface ConfirmInteractor : AnalyticsTracker
