package video

import app.component.AppComponentHolder
import app.di.StartupComponent
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import kotlinx.coroutines.flow.StateFlow
import video.player.ErrorState

/** The video screen's state: the player's error (null while the video plays). */
data class VideoState(val playback: ErrorState?) : BaseState()

/**
 * The video screen's view model (VideoActivity, built with no arguments): it holds the player's
 * state; the screen's general events (version check, resume) go through the graph's sign-in
 * checks' use case and managers, as every screen's do.
 */
class VideoViewModel : BaseViewModel(
    StartupComponent(AppComponentHolder.instance.getComponent()).startupInteractorProvider.get(),
    VideoState(null),
) {
    init {
        val graph = AppComponentHolder.instance.getComponent()
        analyticsManager = graph.screenTrackerProvider.get()
        errorManager = graph.analyticsSessionProvider.get()
    }

    /** The state as the screen reads it. */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<VideoState> get() = stateFlow as StateFlow<VideoState>
}
