package app.login

import app.passcode.LoginPresenter
import kotlinx.coroutines.flow.FlowCollector

/** Each email change re-checks whether the form may be submitted. */
class EmailChangedCollector(private val host: LoginPresenter) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        host.updateState { (it as LoginViewState).copy(isContinueEnabled = host.isFormValid(value, it.referralCode)) }
    }
}

/** Each referral code change re-checks whether the form may be submitted. */
class ReferralCodeChangedCollector(private val host: LoginPresenter) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        host.updateState { (it as LoginViewState).copy(isContinueEnabled = host.isFormValid(it.email, value)) }
    }
}

/** The referral programme's toggle shows or hides the referral code field. */
class ReferralToggleCollector(private val host: LoginPresenter) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        host.updateState { (it as LoginViewState).copy(isReferralVisible = value) }
    }
}
