package accountcreation

import app.analytics.AnalyticsTracker
import com.jalronex.domain.mediators.FiatWalletMediator

/** The create-account screen's interactor: the fiat wallet API that creates the account's IBAN. */
class WalletInteractorImpl(val api: FiatWalletMediator) : AnalyticsTracker
