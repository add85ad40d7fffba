/*
 * Tests the shared view-model event dispatch and error handling through ProviderSelectViewModel,
 * built with a PasswordEnterState, an empty AnalyticsTracker and one unconfined dispatcher.
 * Collectors of uiEvents and effects start before any call, so every emission is captured, and
 * they are cancelled at the end. For each error kind, visibility flag and list of names, the test
 * checks both the boolean that handleError returns and the effects it emits.
 */
package app.viewmodel5

import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.events11.PasswordChangedEvent
import app.events11.PasswordEnterState
import app.events11.PasswordResult
import app.events11.PasswordSubmitEvent
import app.events11.ProviderSelectViewModel
import com.jalronex.application.R
import effects.CatchErrorEvent
import effects.CountryRestrictedEvent
import effects.MessageEffect
import effects.UiEffect
import effects.UiEvent
import errors.CountryRestrictedError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

/** The base view model's event and error handling, through the password screen's view model (events11). */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseViewModelTest {

    /**
     * Uses the same dispatcher for main and io, so all view-model work runs on the test scheduler.
     */
    private class Dispatchers(dispatcher: CoroutineDispatcher) : AppDispatchers {
        override val main = dispatcher
        override val io = dispatcher
    }

    // The password step reads no interactor member on these paths.
    private fun TestScope.passwordViewModel() = ProviderSelectViewModel(
        Dispatchers(UnconfinedTestDispatcher(testScheduler)),
        object : AnalyticsTracker {},
        PasswordEnterState()
    )

    @Test
    fun dispatchedEventsReachTheScreensHandlerAndItsActionsTheScreen() = runTest {
        val viewModel = passwordViewModel()
        val actions = mutableListOf<UiEvent>()
        // Launched on an unconfined dispatcher, so the collector is already subscribed when
        // dispatchEvent runs.
        val collector = launch(UnconfinedTestDispatcher(testScheduler)) { viewModel.uiEvents.collect { actions += it } }

        viewModel.dispatchEvent(PasswordChangedEvent("s3cret!"))
        viewModel.dispatchEvent(PasswordSubmitEvent)

        // PasswordChangedEvent stores the password in the state, and PasswordSubmitEvent then
        // emits exactly one PasswordResult that carries it.
        assertEquals("s3cret!", (viewModel.getState() as PasswordEnterState).password)
        assertEquals(listOf<UiEvent>(PasswordResult("s3cret!")), actions)
        collector.cancel()
    }

    @Test
    fun failuresBecomeTheEffectsTheirKindCallsFor() = runTest {
        val viewModel = passwordViewModel()
        val effects = mutableListOf<UiEffect>()
        val collector = launch(UnconfinedTestDispatcher(testScheduler)) { viewModel.effects.collect { effects += it } }
        // An HTTP 500 with an empty body, wrapped by Retrofit's HttpException.
        val serverError = HttpException(Response.error<Any>(500, "".toResponseBody()))

        // A known kind is handled by the first stage; the second stage shows no message for it.
        assertTrue(viewModel.handleError(CountryRestrictedError(), null, true, emptyList()))
        assertEquals(listOf<UiEffect>(CountryRestrictedEvent), effects)

        // Unknown failures: a server error opens the result screen, a lost connection says so.
        effects.clear()
        // Both unknown kinds return false; the server error becomes CatchErrorEvent and the
        // unknown host becomes the no-internet MessageEffect, in call order.
        assertFalse(viewModel.handleError(serverError, null, true, emptyList()))
        assertFalse(viewModel.handleError(UnknownHostException(), null, true, emptyList()))
        assertEquals(listOf(CatchErrorEvent, MessageEffect(R.string.no_internet_connection_message)), effects)

        // Muted, or named for the caller to handle downstream: nothing is shown.
        effects.clear()
        // The same server error that produced CatchErrorEvent above produces nothing once the
        // third argument is false.
        assertFalse(viewModel.handleError(serverError, null, false, emptyList()))
        assertFalse(viewModel.handleError(CountryRestrictedError(), null, false, listOf("CountryRestrictedError")))
        assertEquals(emptyList<UiEffect>(), effects)
        // runTest waits for its child coroutines, so a collector left running would keep the test
        // from finishing.
        collector.cancel()
    }
}
