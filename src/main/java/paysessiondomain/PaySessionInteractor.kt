package paysessiondomain

import app.analytics.AnalyticsTracker

/** The interactor of the pay-session screen (app.buy.BuyFlowInteractor implements it). */
interface PaySessionInteractor : AnalyticsTracker
