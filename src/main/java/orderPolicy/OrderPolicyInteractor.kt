package orderPolicy

import app.analytics.AnalyticsTracker

/** The sheet view model's interactor, under the name its requests read it by. */
internal val OrderPolicyViewModel.appInteractor: AnalyticsTracker get() = interactor
