package cardpaymentdomain

import app.analytics.AnalyticsTracker

/** The interactor of the buy review (card payment) screen (app.buy.BuyFlowInteractor implements it). */
interface CardPaymentInteractor : AnalyticsTracker
