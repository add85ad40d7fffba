package app.ui.transaction

import app.analytics.AnalyticsTracker
import com.jalronex.domain.mediators.TransactionOnHoldMediator

/**
 * The transaction detail sheet's interactor: the on-hold transactions' settings, where the
 * "don't show again" choice is kept.
 */
interface DontShowOnHoldInteractor : AnalyticsTracker {
    val preferences: TransactionOnHoldMediator
}

/** The call form in which the sheet stores the "don't show again" choice. */
fun TransactionOnHoldMediator.setDontShowOnHoldFlag(isEnabled: Boolean) {
    dontShowOnHoldFlag = isEnabled
}
