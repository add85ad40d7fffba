package scheduledomain

import app.analytics.AnalyticsTracker

/** The interactor of the recurring-buy schedule screen (app.buy.BuyFlowInteractor implements it). */
interface ScheduleInteractor : AnalyticsTracker
