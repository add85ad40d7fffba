/*
 * Hosts MelriZoFragment in a FragmentActivity and emits values into NavigationEventHandler with
 * kind 0 or 1. Kind 0 hands values to the screen itself. Kind 1 shows or hides a progress dialog,
 * or starts activities. Effects are observed on the host: whether it is finishing, its child
 * fragments, and the intents Robolectric records.
 */
package app.ui.navigation2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.events.ResultModeFailure
import app.loading.ProgressDialogFragment
import app.mediasession.MelriZoFragment
import app.mediasession.NavigateBackAction
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity
import com.jalronex.application.ui.general.result.ResultActivity
import effects.AuthWelcomeEvent
import effects.CountryRestrictedEvent
import effects.LoadingState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** How a screen's flows are routed: kind 0 to the screen's own actions, other kinds as navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationEventHandlerTest {

    // The hunt screen, attached to a host but kept before its view (which would build its view model).
    private fun hostedScreen(): Pair<FragmentActivity, MelriZoFragment> {
        // setup() runs the activity through to resumed, so fragments can be added to it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = MelriZoFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(screen, "screen")
            .setMaxLifecycle(screen, Lifecycle.State.CREATED)
            .commitNow()
        return activity to screen
    }

    @Test
    fun kindZeroHandsTheValueToTheScreen() = runBlocking {
        val (activity, screen) = hostedScreen()

        // NavigateBackAction goes to the screen, which finishes the host activity.
        NavigationEventHandler(screen, 0).emit(NavigateBackAction)

        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadingShowsOneProgressDialogAndHidesIt() = runBlocking {
        val (_, screen) = hostedScreen()
        val handler = NavigationEventHandler(screen, 1)
        fun dialogs() = screen.childFragmentManager.fragments.filterIsInstance<ProgressDialogFragment>()

        handler.emit(LoadingState(true))
        assertEquals(1, dialogs().size)

        handler.emit(LoadingState(false))
        // Runs the pending removal before the dialogs are counted.
        screen.childFragmentManager.executePendingTransactions()
        assertEquals(0, dialogs().size)
    }

    @Test
    fun navigationEventsOpenTheirScreens() = runBlocking {
        val (activity, screen) = hostedScreen()
        val handler = NavigationEventHandler(screen, 1)

        handler.emit(CountryRestrictedEvent)
        // nextStartedActivity takes the recorded intents one at a time, in the order they were
        // started.
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, result.component?.className)
        // The "mode" extra marks the result screen as a failure.
        assertEquals(ResultModeFailure, result.getSerializableExtra("mode"))

        handler.emit(AuthWelcomeEvent)
        val welcome = shadowOf(activity).nextStartedActivity
        assertEquals(AuthWelcomeActivity::class.java.name, welcome.component?.className)
        // CLEAR_TASK is set on the welcome intent, so the welcome screen starts in a cleared task.
        assertTrue(welcome.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
