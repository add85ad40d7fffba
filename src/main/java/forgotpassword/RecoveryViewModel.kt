/*
 * Handles the forgot-password flow by branching on event type in onEvent and running the work
 * through launchCoroutine or requestWithEvent. Every branch reaches the interactor by casting it
 * to PasswordResetStep, so any other interactor type throws ClassCastException. The KYC-status
 * branch either calls checkVerificationStatus, which compares the profile's Sumsub status with
 * blockingStatuses, or dispatches an event straight away. fetchForgotPasswordToken turns a
 * liveness token into a StartSumsubLiveness UI event. A Sumsub result always clears the stored
 * forgot-password token first, and only some result codes also dispatch an event.
 */
package forgotpassword

import com.jalronex.domain.mediators.getProfileInfo
import com.jalronex.application.ui.base.events.BaseEvent
import app.auth.session.PasswordResetStep
import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.error3.NullableLongDescription
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.requestWithEvent
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import com.jalronex.domain.enums.auth.AuthKycStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

/**
 * ViewModel for the forgot-password flow.
 */
 class RecoveryViewModel(
    coroutineDispatchers: AppDispatchers,
    navigationContext: AnalyticsTracker,
    dependencies: BaseState
) : LogoutViewModel(
    coroutineDispatchers,
    navigationContext,
    dependencies
) {

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is BackdropArgs -> {
                launchCoroutine(event) {
                    // Only KYC_DONE needs a second lookup through checkVerificationStatus; the
                    // other two statuses dispatch their event directly.
                    when ((interactor as PasswordResetStep).passwordChangeMediator.getAuthKycStatus()) {
                        AuthKycStatus.KYC_DONE -> checkVerificationStatus()
                        AuthKycStatus.KYC_NOT_STARTED -> dispatchEvent(BalanceRepository)
                        AuthKycStatus.KYC_NEED_CLARIFICATION -> dispatchEvent(BackEvent2)
                    }
                }.apply { enabled = false }.launch()
            }

            is ComposeDelegate -> {
                requestWithEvent(
                    event,
                    forgotPasswordContinuation(this@RecoveryViewModel),
                )
                    .apply { enabled = false }
                    .launch()
            }

            is PasswordCreatedEvent -> {
                launchCoroutine(event) {
                    (interactor as PasswordResetStep).passwordChangeMediator.forgotPasswordConfirm(
                        event.password,
                        event.repeatedPassword
                    )
                }.launchWithErrorHandler(
                    ForgotPasswordErrorHandler(this@RecoveryViewModel, 0),
                    ForgotPasswordErrorHandler(this@RecoveryViewModel, 1)
                )
            }

            is SumsubResultEvent -> {
                // Only -1 and 3 dispatch an event; any other code, for example 0, just clears the
                // token.
                when (event.resultCode) {
                    -1 -> {
                        (interactor as PasswordResetStep).clearForgotPasswordToken()
                        dispatchEvent(BalanceRepository)
                    }

                    3 -> {
                        (interactor as PasswordResetStep).clearForgotPasswordToken()
                        dispatchEvent(AgreementsRequestEvent)
                    }

                    else -> {
                        (interactor as PasswordResetStep).clearForgotPasswordToken()
                    }
                }
            }

            is OfferHolder -> {
                launchCoroutine(event) { fetchForgotPasswordToken() }
                    .apply { enabled = false }
                    .launch()
            }
        }
    }


    suspend fun checkVerificationStatus() {
        // first() suspends until the profile flow emits and uses only that first value; an empty
        // flow that completes makes it throw NoSuchElementException.
        val profileInfo =
            (interactor as PasswordResetStep).profileMediator.getProfileInfo().first()
        val sumsubStatus = profileInfo.additionalInfo.sumsubVerificationStatus

        // For example, PENDING leads to BackEvent2, while any status outside the set leads to
        // ChallengesEvent.
        if (sumsubStatus in blockingStatuses) {
            dispatchEvent(BackEvent2)
        } else {
            dispatchEvent(ChallengesEvent)
        }
    }

    suspend fun fetchForgotPasswordToken() {
        try {
            val livenessToken =
                (interactor as PasswordResetStep).passwordChangeMediator.getForgotPasswordToken()

            // A null response and a response with a null token both take the BackEvent2 path.
            livenessToken?.token?.let { token ->
                emitUiEvent(StartSumsubLiveness(token = token))
            } ?: run {
                dispatchEvent(BackEvent2)
            }
        } catch (e: NullableLongDescription) {
            // This catch comes before the general Exception catch, so this exception type gets
            // ConfigHandler instead of BackEvent2.
            dispatchEvent(ConfigHandler)
        } catch (e: Exception) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of being
            // reported as a BackEvent2 failure.
            if (e is CancellationException) throw e
            dispatchEvent(BackEvent2)
        }
    }

    /**
     * blockingStatuses is built once and shared by every instance; it is only read, in
     * checkVerificationStatus.
     */
    companion object {
        /**
         * Sumsub statuses that lead to [BackEvent2] instead of [ChallengesEvent]
         */
        private val blockingStatuses = setOf(
            SumsubVerificationStatus.REVERYFICATION,
            SumsubVerificationStatus.RETRY,
            SumsubVerificationStatus.PENDING,
            SumsubVerificationStatus.BLOCKED
        )
    }
}
