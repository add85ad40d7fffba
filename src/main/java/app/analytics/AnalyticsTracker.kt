package app.analytics

/**
 * What a screen's view model gets as its interactor; the use cases (BaseMediator and the like)
 * implement it.
 */
interface AnalyticsTracker
