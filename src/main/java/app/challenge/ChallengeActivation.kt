package app.challenge

import app.support.CurrencyUiModel
import app.dispatchers.AppDispatchers
import app.draw.Url
import app.keyboard.EmptyText
import app.keyboard.TextResolver
import app.settings2.OpenUrlEffect
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import effects.UiEvent
import kotlinx.coroutines.flow.filterNotNull

/** A row of the challenge's activation text: its text and its bullet icon. */
data class ChallengeItem(val text: String, val icon: Url?)

/**
 * The challenge activation screen's state, filled from the challenge (ChallengeStateMapper mode 0):
 * the challenge, its reward, its picture and its activation text.
 */
data class ChallengeActivationState(
    val id: String = "",
    val title: String = "",
    val coinIcon: CurrencyUiModel? = null,
    val reward: TextResolver = EmptyText,
    val challengeImage: Url? = null,
    val header: String? = null,
    val footer: String? = null,
    val items: List<ChallengeItem> = emptyList(),
) : BaseState()

/** What the challenge activation screen sends its view model. */
sealed interface ChallengeActivationEvent : BaseEvent {
    /** The screen opened for the challenge [challengeUuid]: it and the challenges' terms are loaded. */
    data class Load(val challengeUuid: String) : ChallengeActivationEvent

    /** The user takes part in the challenge. */
    data object Activate : ChallengeActivationEvent

    /** The terms link was tapped. */
    data object OpenTerms : ChallengeActivationEvent

    /** The screen's close button. */
    data object Close : ChallengeActivationEvent
}

/** The challenge was activated, or the screen closed: it goes back. */
data object ChallengeActivationClosed : UiEvent

/** The challenge was activated: the profile highlights it (its "challenge_activation" result) as the screen goes back. */
data class ChallengeActivated(val challengeUuid: String) : UiEvent

/**
 * The challenge activation screen's view model (SettingsActivity's ChallengeActivate): it shows the
 * challenge as the challenge mediator gives it, opens the challenges' terms of use (their url comes
 * from the consent mediator, TermsOfUseUrlContinuation), and activates the challenge.
 */
class ChallengeActivationViewModel(
    dispatchers: AppDispatchers,
    interactor: app.currency3.ChallengeRepository,
) : LogoutViewModel(dispatchers, interactor, ChallengeActivationState()) {

    /** The challenges' terms of use; null until loaded. */
    var termsUrl: String? = null

    private val repository get() = interactor as app.currency3.ChallengeRepository

    /** Set by the first Load: a recreated screen's Load finds the challenge already collected. */
    private var loaded = false

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is ChallengeActivationEvent.Load -> if (!loaded) {
                loaded = true
                repository.challengeMediator.getChallenge(event.challengeUuid).filterNotNull().collectFlow { data ->
                    updateState(ChallengeStateMapper(data, 0))
                }
                launchCoroutine(event) { TermsOfUseUrlContinuation(this@ChallengeActivationViewModel).invoke(this) }
                    .apply { enabled = false }.launch()
            }
            is ChallengeActivationEvent.Activate -> {
                val uuid = (getState() as ChallengeActivationState).id
                launchCoroutine(event) { repository.challengeMediator.activate(uuid) }
                    .launchWithSuccessHandler { emitUiEvent(ChallengeActivated(uuid)) }
            }
            is ChallengeActivationEvent.OpenTerms -> termsUrl?.let { emitUiEvent(OpenUrlEffect(it)) }
            is ChallengeActivationEvent.Close -> emitUiEvent(ChallengeActivationClosed)
        }
    }
}

/** The challenges' terms of use come from the consent mediator (TermsOfUseUrlContinuation's `api`). */
val app.currency3.ChallengeRepository.api: com.jalronex.domain.mediators.ConsentMediator get() = consentMediator
