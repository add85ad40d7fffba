package app.ui.notify

import app.analytics.AnalyticsTracker
import com.jalronex.domain.enums.VengaLocale
import com.jalronex.domain.mediators.FiatWalletMediator
import app.storage.CacheStore

/**
 * The waiting-for-deposit screen's interactor: the app's locale (for the legal disclaimer's page)
 * and the fiat wallets (the euro wallet the deposit goes to).
 */
interface WaitingDepositInteractor : AnalyticsTracker {
    val localeProvider: CacheStore
    val walletProvider: FiatWalletMediator
}

/** The app's locale, as the disclaimer's page is opened in it. */
suspend fun CacheStore.getLocale(): VengaLocale = getVengaLocale()
