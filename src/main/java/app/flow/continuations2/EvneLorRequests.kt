package app.flow.continuations2

import app.analytics.AnalyticsTracker
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator

/**
 * What the fiat deposit start screen (app.evnelor.EvneLorViewModel) asks of its interactor: the
 * fiat wallet and fiat access, a currency by its code, and the profile.
 */
interface EvneLorRequests : AnalyticsTracker {
    val fiatRepository: FiatWalletMediator
    val currencyRepository: CurrencyMediator
    val profileRepository: ProfileMediator
}
