package forgotpassword

import android.app.Activity
import app.auth.session.PasswordResetStep
import app.dispatchers.AppDispatchers
import app.exceptions.ApiError
import app.state.BaseState
import app.viewmodel5.AuthViewModel
import app.viewmodel5.BaseDecomposeViewModel.Companion.handleRequest
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import com.jalronex.domain.mediators.getProfileInfo
import kotlinx.coroutines.flow.first

/**
 * The auth forgot-password step's view model (ForgotPasswordComponent's): it checks the account's
 * KYC (CheckKycStatusJob), runs the liveness check (ForgotPasswordInitJob / ForgotPasswordRefreshJob),
 * then sets the new password (ConfirmForgotPasswordJob, whose outcome ForgotPasswordCallback
 * handles). What the step shows next goes to the component as [ForgotPasswordEffect]s.
 */
class ForgotPasswordViewModel(
    dispatchers: AppDispatchers,
    interactor: Any,
    state: BaseState,
) : AuthViewModel(dispatchers, interactor as PasswordResetStep, state) {

    /** The step's interactor: the password reset's mediators. */
    val authSession: PasswordResetStep
        get() = interactor as PasswordResetStep

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is ForgotPasswordStarted -> launchJob(event) { CheckKycStatusJob(this) }
            is RetryLivenessEvent -> launchJob(event) { ForgotPasswordRefreshJob(this) }
            is ResultReceived -> {
                // The token is used up by every result of the check.
                authSession.clearForgotPasswordToken()
                when (event.resultCode) {
                    // Passed: the new password is entered on the step's first screen.
                    Activity.RESULT_OK -> Unit
                    // The check asked to be finished elsewhere: the step is left.
                    3 -> emitEvent(DismissEffectNew)
                }
            }
            is PasswordChangedEvent -> {
                handleRequest(this, event, { ConfirmForgotPasswordJob(this, event) })
                    .launch({ ForgotPasswordCallback(this, 0).invoke(it) }, { ForgotPasswordCallback(this, 1).invoke(it) })
            }
            // Back to the password entry: the identity steps start over.
            is ReturnToEnterPasswordEvent -> launchJob(event) { CheckKycStatusJob(this) }
        }
    }

    /** Sends the step [effect] (what the component shows next). */
    fun emitEvent(effect: ForgotPasswordEffect) = sendAction(effect)

    /**
     * With the KYC done, the verification is checked: a verification that is pending, blocked or
     * to be redone can't reset the password now (the cancelled result, then support); else the
     * liveness check starts.
     */
    suspend fun checkVerificationStatus() {
        val profile = authSession.profileMediator.getProfileInfo().first()
        if (profile.additionalInfo.sumsubVerificationStatus in RETRY_STATUSES) {
            emitEvent(OpenResultCancelEffect)
        } else {
            ForgotPasswordInitJob(this)
        }
    }

    /** Asks for a liveness token and starts the check with it; with none the step closes. */
    suspend fun requestLivenessToken() {
        val token = authSession.passwordChangeMediator.getForgotPasswordToken()?.token
        if (token != null) {
            emitEvent(LivenessTokenEffect(token))
        } else {
            emitEvent(DismissEffect)
        }
    }

    /** Runs [job] for [event] without the loading indicator; an API failure opens support. */
    private fun launchJob(event: BaseEvent, job: suspend () -> Unit) {
        val handler = handleRequest(this, event, { job() })
        handler.enabled = false
        handler.launch(null) { error -> if (error is ApiError) emitEvent(OpenSupportEffect) else emitEvent(DismissEffect) }
    }

    private companion object {
        /** The verification statuses that don't allow a reset now (VerificationPresenter's). */
        val RETRY_STATUSES = setOf(
            SumsubVerificationStatus.REVERYFICATION,
            SumsubVerificationStatus.RETRY,
            SumsubVerificationStatus.PENDING,
            SumsubVerificationStatus.BLOCKED,
        )
    }
}

/** The forgot-password step was created: its identity checks start. */
object ForgotPasswordStarted : BaseEvent
