/*
 * Holds the hint challenge screen state in a MutableStateFlow, seeded from the repository's
 * current address and hint channels. Two collectors in viewModelScope keep that state in step with
 * both sources. An address update replaces only the address, while a channel update rebuilds the
 * state but keeps the current loading flag. MimeZaSuspendLambda reads the public repositories and
 * use case, and writes this flow.
 */
package app.mimeza

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.authentication.state.ChallengeResult
import rememberme.config.Hint
import repository.AuthInfoRepository
import repository.ChallengeRepository
import usecase.CreateHintChallengeUseCase
import viewstate.ChallengeViewState

class MimeZaViewModel(
    val authInfoRepository: AuthInfoRepository,
    val createMimeZaUseCase: CreateHintChallengeUseCase,
    val challengeRepository: ChallengeRepository,
) : BaseViewModel() {

    var job: Job? = null
    val challengeState = MutableStateFlow(
        createChallengeState(
            authInfoRepository.address.value,
            authInfoRepository.hintChannels.value,
        )
    )

    init {
        viewModelScope.launch {
            authInfoRepository.address.collect { address ->
                challengeState.update { it.copy(address = address) }
            }
        }
        viewModelScope.launch {
            // A rebuilt state always has isLoading false, so the copy restores the loading flag of
            // the previous state, and the address is carried over from that state too.
            authInfoRepository.hintChannels.collect { hintChannels ->
                challengeState.update { state ->
                    createChallengeState(state.address, hintChannels).copy(isLoading = state.isLoading)
                }
            }
        }
    }

    private companion object {
        fun createChallengeState(address: String?, hintChannels: List<Hint>): ChallengeViewState {
            // Only the first channel of each type is kept, and a missing type gives null. For
            // example, [EMAIL a, EMAIL b] gives mailHintChannel a, with the WhatsApp and phone
            // channels left null.
            val whatsAppHintChannel = hintChannels.firstOrNull { channel -> channel.type == ChallengeResult.WHATSAPP }
            val emailHintChannel = hintChannels.firstOrNull { channel -> channel.type == ChallengeResult.EMAIL }
            val phoneHintChannel = hintChannels.firstOrNull { channel -> channel.type == ChallengeResult.PHONE }

            // isLoading starts false here, and the channel collector restores it after each
            // rebuild.
            return ChallengeViewState(
                address = address,
                whatsAppHintChannel = whatsAppHintChannel,
                mailHintChannel = emailHintChannel,
                phoneHintChannel = phoneHintChannel,
                isLoading = false
            )
        }
    }
}
