package introdomain

import app.analytics.AnalyticsTracker

/** The interactor of the buy flow's intro screen (app.buy.BuyFlowInteractor implements it). */
interface IntroInteractor : AnalyticsTracker
