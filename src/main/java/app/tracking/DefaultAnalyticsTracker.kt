package app.tracking

/**
 * The profile screen's interactor (ProfilePresenter's): the graph builds it as
 * factories.DashboardFactory (the profile, challenge, consent and feature-toggle mediators and the
 * referral program repository).
 */
typealias DefaultAnalyticsTracker = factories.DashboardFactory
