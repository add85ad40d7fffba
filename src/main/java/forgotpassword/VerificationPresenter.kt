package forgotpassword

import android.app.Activity
import app.dispatchers.AppDispatchers
import app.error.ApiError
import app.interactor.ForgotPasswordInteractor
import app.state.BaseState
import app.viewmodel5.AuthViewModel
import app.viewmodel.reducer
import com.jalronex.domain.entities.data.auth.LivenessCheckTokenData
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

internal class VerificationPresenter(
    dispatchers: AppDispatchers,
    interactor: ForgotPasswordInteractor,
    state: BaseState,
) : AuthViewModel<ForgotPasswordInteractor, PasswordResetStep>(dispatchers, interactor, state) {

    override fun handleEvent(event: PasswordResetStep) {
        when (event) {
            is InitAction -> {
                val handler = reducer(event, job = { checkVerificationStatus() })
                // With enabled off, showLoading and hideLoading do nothing, so this status check
                // runs without a loading indicator.
                handler.enabled = false
                handler.launch()
            }
            is StartSDK -> {
                val handler = reducer(event, job = { requestLivenessToken() })
                handler.enabled = false
                handler.launch()
            }
            is RequestLivenessToken -> {
                reducer(event, job = {
                    val passwordChangeMediator = interactor.passwordChangeMediator
                    passwordChangeMediator.getForgotPasswordToken()
                }).launchWithErrorHandler(
                    onSuccess = {
                        val token = (it as? LivenessCheckTokenData)?.token
                        if (token != null) {
                            sendAction(StartSumsubLiveness(token))
                        } else {
                            sendAction(BackEvent)
                        }
                    },
                    onError = {
                        when (it) {
                            is ApiError -> sendAction(ShowApiError)
                            else -> sendAction(BackEvent)
                        }
                    },
                )
            }
            is SumsubResultEvent -> {
                // The forgot-password token is cleared for every result code, including codes that
                // dispatch nothing below.
                clearInteractor()
                when (event.resultCode) {
                    Activity.RESULT_OK -> {
                        sendAction(ChallengesEvent)
                    }
                    // Result codes other than RESULT_OK and 3 fall through and send no action.
                    3 -> {
                        sendAction(CompleteOnboarding)
                    }
                }
            }
            is RefreshVerificationStatus -> {
                val handler = reducer(event, job = { checkVerificationStatus() })
                handler.enabled = false
                handler.launch()
            }
        }
    }

    private fun clearInteractor() {
        interactor.clearForgotPasswordToken()
    }

    private suspend fun checkVerificationStatus() {
        val profile = interactor.profileMediator.getProfileInfo().first()
        // PENDING and BLOCKED also send the user back. Any status outside this set, including ones
        // added later, proceeds.
        if (profile.additionalInfo.sumsubVerificationStatus in RETRY_STATUSES) {
            sendAction(BackEvent)
        } else {
            sendAction(ProceedEvent)
        }
    }

    private suspend fun requestLivenessToken() {
        try {
            val passwordChangeMediator = interactor.passwordChangeMediator
            val token = passwordChangeMediator.getForgotPasswordToken().token
            if (token != null) {
                sendAction(StartSumsubLiveness(token))
            } else {
                sendAction(BackEvent)
            }
        } catch (e: ApiError) {
            sendAction(ShowApiError)
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation from being reported as BackEvent.
            if (e is CancellationException) {
                throw e
            }
            sendAction(BackEvent)
        }
    }

    companion object {
        /**
         * Statuses that count as not yet verified for password reset.
         */
        val RETRY_STATUSES = setOf(
            SumsubVerificationStatus.REVERYFICATION,
            SumsubVerificationStatus.RETRY,
            SumsubVerificationStatus.PENDING,
            SumsubVerificationStatus.BLOCKED,
        )
    }
}
