package formdomain

import app.analytics.AnalyticsTracker

/** The interactor of the payout form screen (app.buy.BuyFlowInteractor implements it). */
interface FormInteractor : AnalyticsTracker
