package app.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics2.AnalyticsManager
import app.base.BaseMediator
import app.button.ButtonState
import app.events7.CoreMarkerEvent2
import app.events7.ScreenViewedEvent
import app.rates2.MetaRepository
import app.rates2.NetworkMonitor
import app.storage.PreferenceStorage
import com.jalronex.domain.mediators.AuthMediator

/**
 * The spare change (pre-market) screen's use case: whether the device is online, where the
 * "notify me" choice is stored ("spr_chg"), and its analytics.
 */
class SpareChangeInteractor(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val repository: NetworkMonitor,
    val analytics: AnalyticsManager,
    val preferenceStorage: PreferenceStorage,
) : BaseMediator(authMediator, serverStatusRepository) {

    /** The screens' view-model factory's name for [preferenceStorage]. */
    val preferences: PreferenceStorage get() = preferenceStorage
}

/** The screen was shown: its view is tracked. */
fun SpareChangeScreenEffect(screen: SpareChangeScreen) = screen.sendEvent(ScreenViewedEvent)

/** The content with a row callback whose result is dropped (the compiled screen's ActionLambda). */
@JvmName("SpareChangeContentWithResult")
@Composable
fun SpareChangeContent(state: ButtonState, onAction: (CoreMarkerEvent2) -> Any?, modifier: Modifier) =
    SpareChangeContent(state, { event: CoreMarkerEvent2 -> onAction(event); Unit }, modifier)

/** [job] as the view model's request for [event]. */
fun app.viewmodel5.BaseViewModel.launchWrapped(event: com.jalronex.application.ui.base.events.BaseEvent, job: suspend () -> Unit): app.flow.CoroutineEventHandler =
    launchCoroutine(event) { job() }
