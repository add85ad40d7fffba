package app.login

import app.auth.email.AuthSourceLoader
import app.auth.email.EmailAuthSubmit
import app.passcode.LoginPresenter
import kotlinx.coroutines.CoroutineScope

/** The login form's opening request: restores the saved email and referral code. */
fun LoadStartDataTask(host: LoginPresenter): suspend (CoroutineScope) -> Any? = {
    AuthSourceLoader(host)()
}

/** The login form's submit request: stores the email source and starts an auth session. */
fun SubmitLoginTask(host: LoginPresenter, referralCode: String?): suspend (CoroutineScope) -> Any? = {
    EmailAuthSubmit(host, referralCode)()
}
