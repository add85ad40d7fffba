package app.otp.verify

import androidx.lifecycle.viewModelScope
import i9.AuthInfoRepository
import i9.ChallengeRepository
import j9.CreateMimeZaUseCase
import j9.RespondChallengeUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.viewmodel5.BaseViewModel
import n9.Appearance
import viewstate.OtpViewState
import app.rememberme4.InitialState
import app.rememberme4.RememberMeError
import app.rememberme4.RememberMeErrorCode
import app.challenge2.AuthInfo

/**
 * ViewModel for challenge operations.
 *
 * This ViewModel:
 * - Loads the challenge when it is created
 * - Observes [i9.AuthInfoRepository] on the main dispatcher
 * - Delegates answer submission to [RespondChallengeUseCase]
 * - Manages [viewstate.OtpViewState] as a state flow
 *
 * @param challengeRepository Repository holding the current challenge.
 * @param respondChallengeUseCase Use case for responding to challenges.
 * @param authRepository Source of the current [app.challenge2.AuthInfo] state.
 * @param createMimeZaUseCase Use case for creating a hint-based challenge.
 * @param onAuthenticated Callback invoked once authentication succeeds.
 * @param logger Logger used for error messages.
 */
class ChallengeViewModel(
    internal val challengeRepository: ChallengeRepository,
    private val respondChallengeUseCase: RespondChallengeUseCase,
    private val authRepository: AuthInfoRepository,
    private val createMimeZaUseCase: CreateMimeZaUseCase,
    private val onAuthenticated: (Any) -> Unit,
    private val logger: Appearance,
) : BaseViewModel() {

    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    internal val networkDispatcher: CoroutineDispatcher = Dispatchers.IO

    internal val uiState = MutableStateFlow(
        OtpViewState(
            otpCodes = InitialState.None,
            isLoading = false,
        ),
    )

    val state = uiState

    internal var pendingJob: Job? = null
    internal var loadJob: Job? = null

    /**
     * The challenge fetch runs on the IO dispatcher. The auth collector below runs on the main
     * dispatcher, so onAuthenticated is called on the main thread.
     */
    init {
        viewModelScope.launch {
            withContext(networkDispatcher) {
                challengeRepository.fetchChallenges()
            }
        }

        loadJob?.cancel()
        loadJob =
            viewModelScope.launch(mainDispatcher) {
                // This collection lasts as long as viewModelScope. Each distinct Authenticated
                // value the state emits calls onAuthenticated again.
                authRepository.state
                    .collect { authInfo ->
                        if (authInfo is AuthInfo.Authenticated) {
                            onAuthenticated(authInfo.result)
                        }
                    }
            }
    }

    /**
     * Handles an error emitted during answer submission or retry.
     */
    fun handleError(error: RememberMeError) {
        val errorCode = error.code
        // Only CHALLENGE_API_ERROR both logs and sets the error. INVALID_CREDENTIALS and
        // INVALID_CHALLENGE only log, leaving the state unchanged.
        when (errorCode) {
            RememberMeErrorCode.INVALID_CREDENTIALS -> {
                logger.log(errorCode.description)
            }

            RememberMeErrorCode.UNEXPECTED_ERROR -> {
                setErrorState(errorCode)
            }

            RememberMeErrorCode.MAX_ATTEMPTS_EXCEEDED -> {
                setErrorState(errorCode)
            }

            RememberMeErrorCode.CHALLENGE_API_ERROR -> {
                // Falls back to the code's description when the error carries no message.
                logger.log(error.message ?: errorCode.description)
                setErrorState(errorCode)
            }

            RememberMeErrorCode.INVALID_CHALLENGE -> {
                logger.log(errorCode.description)
            }
        }
    }

    /**
     * Submits the selected answers for the current challenge, if it has an id.
     */
    fun submitAnswer() {
        // The selected codes are read now, before the coroutine starts, so later edits do not
        // change this submission.
        val selectedAnswers = state.value.otpCodes

        // With no current challenge or a null id, nothing is submitted and the state is left as it
        // is.
        val challengeId = challengeRepository.challengeStore.challenge.value?.id ?: return

        viewModelScope.launch {
            respondChallengeUseCase(challengeId, selectedAnswers)
        }
    }

    private fun setErrorState(errorCode: RememberMeErrorCode) {
        // update retries until no concurrent update has intervened, and copy keeps otpCodes and
        // isLoading as they were.
        uiState.update {
            it.copy(error = errorCode)
        }
    }
}
