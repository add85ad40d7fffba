package formdomain

import app.analytics.AnalyticsTracker

/** The interactor of the payout details screen (app.buy.BuyFlowInteractor implements it). */
interface DetailsInteractor : AnalyticsTracker
