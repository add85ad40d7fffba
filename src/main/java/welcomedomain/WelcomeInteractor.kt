package welcomedomain

import app.analytics.AnalyticsTracker

/** The interactor of the buy flow's welcome screen (app.buy.BuyFlowInteractor implements it). */
interface WelcomeInteractor : AnalyticsTracker
