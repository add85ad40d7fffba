package depositdomain

import app.analytics.AnalyticsTracker

/** The interactor of the fiat deposit screen (app.buy.BuyFlowInteractor implements it). */
interface DepositInteractor : AnalyticsTracker
