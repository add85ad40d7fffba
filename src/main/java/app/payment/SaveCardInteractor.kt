package app.payment

import app.analytics.AnalyticsTracker

/**
 * The save-card screen's interactor: the use case its view model gets from the graph (the payment
 * repository that marks the saved card as default, see app.savecard.setDefaultCard).
 */
typealias SaveCardInteractor = AnalyticsTracker
