package app.login

/** The login form's state, as LoginPresenter names it: the enter-email screen's state. */
typealias LoginViewState = app.auth.email.AuthStartEmailState

/** The referral check's result handlers and its continue-button reducer, as LoginPresenter names them. */
typealias ReferralCodeAction = app.auth.email.ReferralStatusHandler
