package app.interactor

import app.analytics.AnalyticsTracker
import com.jalronex.domain.mediators.RateMediator

/**
 * What the sign-in screen (app.ui.result.AuthViewModel) asks of the session once the user is
 * known: the balance reload, the rates (resolved on first use), the session start, the crypto
 * state and the euro products' access check that come before the main screen.
 */
interface CheckVersionInteractor : AnalyticsTracker {
    /** The rates, created on first [dagger.Lazy.get]. */
    val rateMediator: dagger.Lazy<RateMediator>

    suspend fun reloadBalance()

    suspend fun startSession()

    suspend fun loadCryptoState()

    /** Starts the check of the user's access to the euro products; its result arrives in the session's state. */
    fun checkEuroProductsAccess()
}
