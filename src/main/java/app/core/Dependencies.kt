package app.core

/** What the tio onboarding screen's view model is built with: its interactor (app.data.AppDependencies). */
typealias Dependencies = app.analytics.AnalyticsTracker
