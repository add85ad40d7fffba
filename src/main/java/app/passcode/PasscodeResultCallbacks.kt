/*
 * Builds the presenter's result handlers: saving leads to the biometrics choice through
 * BackAction, while finishing or failing returns to the pin code screen. Every handler throws
 * ClassCastException only where interactor is cast.
 */
package app.passcode

import com.jalronex.domain.enums.analytics.AnalyticType
import app.domain.setup.PasscodeSetupInteractor
import com.jalronex.domain.enums.session.SessionState

internal fun LoginPresenter.onPasscodeSaved(): (Unit) -> Unit = {
    // A passcode saved right after the password step counts as a login.
    if (sessionState == SessionState.PASSWORD_ENTER) {
        val analyticsHolder = (interactor as PasscodeSetupInteractor).analyticsHolder
        analyticsHolder.analytics.logEvent("login", null, AnalyticType.FIREBASE)
        analyticsHolder.analytics.logEvent("af_login", null, AnalyticType.APPSFLYER)
    }
    sendAction(BackAction)
}

internal fun LoginPresenter.onPasscodeFlowFinished(): (Unit) -> Unit = {
    sendAction(NavigateBackAction)
}

/**
 * The throwable is ignored, so failure navigates exactly as success does.
 */
internal fun LoginPresenter.onPasscodeFlowFailed(): (Throwable) -> Unit = {
    sendAction(NavigateBackAction)
}
