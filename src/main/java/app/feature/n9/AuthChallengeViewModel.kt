/*
 * Builds the challenge screen's view state from the email and hint flows of AuthInfoRepository and
 * exposes it as a read-only StateFlow. The first state comes from the flows' current values while
 * the object is built. After that, a combined collector launched in viewModelScope replaces it
 * whenever either flow emits. Collection stops when the view model is cleared.
 */
package app.feature.n9

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authentication.state.AuthenticationScreenStyle
import app.authentication.state.ChallengeResult
import app.authentication.state.ChallengeViewState
import app.rememberme.AuthInfoRepository
import app.rememberme.ChallengeRepository
import com.garvatro.components.rememberme.model.authentication.HintItem
import flow.collect.CreateHintUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AuthChallengeViewModel(
    private val authInfoRepository: AuthInfoRepository,
    private val createMimeZaUseCase: CreateHintUseCase,
    private val challengeRepository: ChallengeRepository,
    private val style: AuthenticationScreenStyle
) : ViewModel() {

    /**
     * Seeded at construction so observers get a state before the combined collector first emits;
     * this relies on style already being set.
     */
    private val viewState =
        MutableStateFlow<ChallengeViewState>(
                mapToViewState(
                    email = authInfoRepository.emailFlow.value,
                    hints = authInfoRepository.hintsFlow.value
                )
            )

    val viewStateFlow = viewState.asStateFlow()

    private var job: Job? = null

    init {
        // Runs mapToViewState with the latest email and hint list whenever either flow emits.
        combine(
            authInfoRepository.emailFlow,
            authInfoRepository.hintsFlow,
            ::mapToViewState
        ).onEach { state ->
            viewState.value = state
        }.launchIn(viewModelScope)
    }

    /**
     * Takes the first hint of each type and ignores later duplicates, and a missing type gives
     * null; for example, hints [EMAIL a, EMAIL b] give emailHint a, with whatsAppHint and smsHint
     * null.
     */
    fun mapToViewState(email: String, hints: List<HintItem>): ChallengeViewState {
        val whatsAppHint = hints.firstOrNull { it.type == ChallengeResult.WHATSAPP }
        val emailHint = hints.firstOrNull { it.type == ChallengeResult.EMAIL }
        val smsHint = hints.firstOrNull { it.type == ChallengeResult.PHONE }

        return ChallengeViewState(
            email = email,
            whatsAppHint = whatsAppHint,
            emailHint = emailHint,
            smsHint = smsHint,
            false,
            style = style
        )
    }
}
