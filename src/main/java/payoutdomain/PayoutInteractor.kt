package payoutdomain

import app.analytics.AnalyticsTracker

/** The interactor of the payout screen (app.buy.BuyFlowInteractor implements it). */
interface PayoutInteractor : AnalyticsTracker
