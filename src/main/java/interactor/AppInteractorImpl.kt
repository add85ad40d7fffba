package interactor

import app.analytics.AnalyticsTracker
import app.usecases.VengaLocaleUseCase

/** The order policy sheet's interactor: the app's locale, which picks the policy text's language. */
class AppInteractorImpl(val localeUseCase: VengaLocaleUseCase) : AnalyticsTracker
