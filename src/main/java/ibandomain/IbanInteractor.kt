package ibandomain

import app.analytics.AnalyticsTracker

/** The interactor of the IBAN screen (app.buy.BuyFlowInteractor implements it). */
interface IbanInteractor : AnalyticsTracker
