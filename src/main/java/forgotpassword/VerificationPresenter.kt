/*
 * Drives the liveness check of a password reset: each incoming event either launches a request
 * through handleRequest or turns a result into the next action. Status checks read the first
 * profile emission and send BackEvent or ProceedEvent. Token requests send StartSumsubLiveness
 * when a token comes back, and otherwise fall back to BackEvent or ShowApiError. The liveness
 * result clears the stored reset token before choosing what follows.
 */
package forgotpassword

import com.jalronex.domain.mediators.getProfileInfo
import android.app.Activity
import app.dispatchers.AppDispatchers
import app.exceptions.ApiError
import app.auth.session.PasswordResetStep as ForgotPasswordInteractor
import app.state.BaseState
import app.viewmodel5.AuthViewModel
import app.viewmodel5.BaseDecomposeViewModel.Companion.handleRequest
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.auth.LivenessCheckTokenData
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

internal class VerificationPresenter(
    dispatchers: AppDispatchers,
    interactor: ForgotPasswordInteractor,
    state: BaseState,
) : AuthViewModel(dispatchers, interactor, state) {

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is InitAction -> {
                val handler = handleRequest(this, event, { checkVerificationStatus() })
                // With enabled false, showLoading and hideLoading do nothing, so this status check
                // runs without the loader.
                handler.enabled = false
                handler.launch()
            }
            is StartSDK -> {
                val handler = handleRequest(this, event, { requestLivenessToken() })
                handler.enabled = false
                handler.launch()
            }
            is RequestLivenessToken -> {
                // Unlike StartSDK, the token logic here sits in callbacks: onSuccess gets the
                // result on the main dispatcher, and onError is attached to the launch through
                // ErrorHandlerElement.
                handleRequest(this, event, {
                    val passwordChangeMediator = (interactor as ForgotPasswordInteractor).passwordChangeMediator
                    passwordChangeMediator.getForgotPasswordToken()
                }).launchWithErrorHandler(
                    onSuccess = {
                        val token = (it as? LivenessCheckTokenData)?.token
                        if (token != null) {
                            StartSumsubLiveness(token).sendAction()
                        } else {
                            BackEvent.sendAction()
                        }
                    },
                    onError = {
                        when (it) {
                            is ApiError -> ShowApiError.sendAction()
                            else -> BackEvent.sendAction()
                        }
                    },
                )
            }
            is SumsubResultEvent -> {
                // The reset token is cleared on every liveness result, before the result code is
                // checked.
                clearInteractor()
                when (event.resultCode) {
                    Activity.RESULT_OK -> {
                        ChallengesEvent.sendAction()
                    }
                    // Any result code other than these two sends no further action.
                    3 -> {
                        CompleteOnboarding.sendAction()
                    }
                }
            }
            is RefreshVerificationStatus -> {
                val handler = handleRequest(this, event, { checkVerificationStatus() })
                handler.enabled = false
                handler.launch()
            }
        }
    }

    private fun clearInteractor() {
        (interactor as ForgotPasswordInteractor).clearForgotPasswordToken()
    }

    suspend fun checkVerificationStatus() {
        // first() takes only the current profile emission, suspending until one arrives.
        val profile = (interactor as ForgotPasswordInteractor).profileMediator.getProfileInfo().first()
        // A status in RETRY_STATUSES sends the user back; any other status proceeds.
        if (profile.additionalInfo.sumsubVerificationStatus in RETRY_STATUSES) {
            BackEvent.sendAction()
        } else {
            ProceedEvent.sendAction()
        }
    }

    suspend fun requestLivenessToken() {
        try {
            val passwordChangeMediator = (interactor as ForgotPasswordInteractor).passwordChangeMediator
            // A null response and a null token both lead to BackEvent.
            val token = passwordChangeMediator.getForgotPasswordToken()?.token
            if (token != null) {
                StartSumsubLiveness(token).sendAction()
            } else {
                BackEvent.sendAction()
            }
        } catch (e: ApiError) {
            ShowApiError.sendAction()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops, instead of being turned into
            // a BackEvent.
            if (e is CancellationException) {
                throw e
            }
            BackEvent.sendAction()
        }
    }

    companion object {
        /**
         * Statuses that send the user back from the status check rather than on to ProceedEvent.
         */
        val RETRY_STATUSES = setOf(
            SumsubVerificationStatus.REVERYFICATION,
            SumsubVerificationStatus.RETRY,
            SumsubVerificationStatus.PENDING,
            SumsubVerificationStatus.BLOCKED,
        )
    }
}
