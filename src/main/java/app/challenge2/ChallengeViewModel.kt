/*
 * Holds the challenge screen's AuthenticationViewState and keeps its shouldClear flag in step with
 * the repository's component-loaded flow.
 */
package app.challenge2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import repository.AuthInfoRepository
import repository.ChallengeRepository
import viewmodel.ChallengeBaseViewModel
import viewstate.AuthenticationViewState
import viewstate.ViewType

class ChallengeViewModel(
    private val challengeRepository: ChallengeRepository,
    authInfoRepository: AuthInfoRepository
) : ChallengeBaseViewModel() {

    /**
     * The user name is read once, at construction, so the state keeps that value even if the
     * repository's user name changes later.
     */
    private val state = MutableStateFlow(AuthenticationViewState(user = authInfoRepository.authInfo.userName.value, type = ViewType.CHALLENGE))


    init {
        // Null values are dropped and repeats collapse, so the state is updated only when the
        // loaded flag flips; collection ends when viewModelScope is cancelled.
        challengeRepository.isComponentLoaded.filterNotNull().distinctUntilChanged().onEach { isLoaded ->
            state.update { currentState ->
                currentState.copy(shouldClear = isLoaded)
            }
        }.launchIn(viewModelScope)
    }

}
