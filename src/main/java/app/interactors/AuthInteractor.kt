package app.interactors

import app.analytics.AnalyticsTracker
import app.ui.viewmodel.InputValidator
import com.jalronex.domain.mediators.AuthMediator

/**
 * The local (passcode) sign-in's interactor: the validator a typed passcode is checked with, the
 * auth mediator that signs in and keeps the biometrics settings, and the messaging token's
 * registration after a sign-in.
 */
interface AuthInteractor : AnalyticsTracker {
    val validationManager: InputValidator

    val authMediator: AuthMediator

    suspend fun registerFirebaseToken()

    /** Refreshes the fiat wallet [fiatWalletUuid] that the screen was opened over, then calls [onDone]. */
    fun emitFiatWalletAction(onDone: () -> Unit, fiatWalletUuid: String)
}
