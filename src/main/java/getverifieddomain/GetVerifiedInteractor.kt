package getverifieddomain

import app.analytics.AnalyticsTracker

/** The interactor of the get-verified screen (app.buy.BuyFlowInteractor implements it). */
interface GetVerifiedInteractor : AnalyticsTracker
