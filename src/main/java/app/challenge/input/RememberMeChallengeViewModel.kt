/*
 * Holds the remember-me OTP screen state and submits entered codes. Input handlers such as
 * OtpPasteHandler write stateFlow directly and then call submitChallenge. That method reads the
 * challenge id from the payment challenge store and launches ChallengeDetailsEvent in
 * viewModelScope. If the id is missing, it logs and sets an UNKNOWN error instead. handleError
 * maps each BackAction type to logging, setting errorCode, or both.
 */
package app.challenge.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.state.ChallengeDetailsEvent
import viewstate.OtpViewState
import app.rememberme.AuthInfoRepository
import app.rememberme.ChallengeRepository
import app.rememberme.PaymentChallengeStoreImpl
import app.bitmap.SwitchLambda
import app.checkout.error.Logger2
import flow.collect.CreateHintUseCase
import flow.collect.RespondChallengeUseCase
import ga.BackAction
import ga.OtpErrorType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 记住我OTP验证 ViewModel
 */
class RememberMeChallengeViewModel(
    private val challengeRepository: ChallengeRepository,
    private val respondChallengeUseCase: RespondChallengeUseCase,
    private val authRepository: AuthInfoRepository,
    private val createMimeZaUseCase: CreateHintUseCase,
    private val onAuthenticated: SwitchLambda,
    private val logger: Logger2
) : ViewModel() {

    /**
     * Read-only view of stateFlow, assigned in init. Observers read this, while code in this
     * package updates stateFlow.
     */
    internal val state: StateFlow<OtpViewState>

    internal val stateFlow = MutableStateFlow(OtpViewState())
    private var verifyJob: Job? = null
    private var resendJob: Job? = null
    private var hintJob: Job? = null

    private val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    init {
        state = stateFlow.asStateFlow()
    }

    /**
     * 提交OTP验证码
     */
    internal fun submitChallenge() {
        val otpCodes = state.value.otpCodes

        // Any code outside 0..9 makes the call return with no log and no error set; an empty code
        // list passes this check.
        if (otpCodes.any { it !in 0..9 }) return

        // The cast requires the repository to be a PaymentChallengeStoreImpl, otherwise it throws
        // ClassCastException. A null state, null id or blank id all end up as null here.
        val challengeId = (challengeRepository as PaymentChallengeStoreImpl).store
            .state
            .value
            ?.challengeId
            ?.ifBlank { null }

        if (challengeId != null) {
            // ChallengeDetailsEvent runs as the coroutine body and receives this ViewModel, the
            // challenge id and the codes read above.
            viewModelScope.launch(block = ChallengeDetailsEvent(this, challengeId, otpCodes))
        } else {
            val errorType = OtpErrorType.UNKNOWN

            logger.logError(
                context = "Respond challenge request failed",
                eventName = "REMEMBER_ME_RESPOND_CHALLENGE_FAILED",
                details = "An unknown error occurred. Please try again later."
            )

            updateError(errorType)
        }
    }

    /**
     * 更新错误状态
     */
    private fun updateError(errorType: OtpErrorType) {
        stateFlow.update { state -> state.copy(errorCode = errorType) }
    }

    /**
     * 处理挑战验证错误
     */
    internal fun handleError(error: BackAction) {
        // Only INVALID_CODE, CODE_REQUEST_FAILED and CODE_REQUIRED set errorCode. UNKNOWN and
        // INVALID_OTP only log and leave the state unchanged.
        when (error.type) {
            OtpErrorType.UNKNOWN -> {
                logger.logError(
                    context = "Respond challenge request failed",
                    eventName = "REMEMBER_ME_RESPOND_CHALLENGE_FAILED",
                    details = error.type.text
                )
            }

            OtpErrorType.INVALID_CODE -> updateError(error.type)

            OtpErrorType.CODE_REQUEST_FAILED -> updateError(error.type)

            OtpErrorType.CODE_REQUIRED -> {
                // 错误消息为 null 时使用默认文本
                val details = error.message ?: error.type.text

                logger.logError(
                    context = "Respond challenge request failed",
                    eventName = "REMEMBER_ME_RESPOND_CHALLENGE_FAILED",
                    details = details
                )

                updateError(error.type)
            }

            OtpErrorType.INVALID_OTP -> {
                logger.logError(
                    context = "Respond challenge request failed",
                    eventName = "REMEMBER_ME_RESPOND_CHALLENGE_FAILED",
                    details = error.type.text
                )
            }
        }
    }
}
