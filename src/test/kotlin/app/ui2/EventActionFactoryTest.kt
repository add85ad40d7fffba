/*
 * Drives EventActionFactory with lambdas that append to one shared log for show-loading,
 * hide-loading, the shared error handler and a post step, so each test compares the exact order of
 * calls. Wrapped actions are checked on success and on failure, with an error handler that either
 * consumes the error or passes it on. A flow action is checked for its handling of each value and
 * of its final error.
 */
package app.ui2

import app.dispatchers.AppDispatchers
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import pelvaVex.SuspendWrapper

@OptIn(ExperimentalCoroutinesApi::class)
class EventActionFactoryTest {

    private object Request : BaseEvent

    /**
     * The error lambda records the message and whether the event it receives is Request, then
     * returns consumesErrors, which decides whether the caller's own error handler runs
     * afterwards.
     */
    private fun TestSetup.factory(consumesErrors: Boolean) = EventActionFactory(
        dispatchers,
        { log += "show" },
        { log += "hide" },
        { error, event, _, _ -> log += "error ${error.message} for ${event === Request}"; consumesErrors },
        { log += "post" }
    )

    /**
     * One dispatcher serves as main, io and the scope's dispatcher, so with
     * UnconfinedTestDispatcher the launched work runs eagerly and the log is complete when launch
     * returns. SupervisorJob keeps a failed child from cancelling the scope.
     */
    private class TestSetup(dispatcher: CoroutineDispatcher) {
        val log = mutableListOf<String>()
        val scope = CoroutineScope(SupervisorJob() + dispatcher)
        val dispatchers = object : AppDispatchers {
            override val main = dispatcher
            override val io = dispatcher
        }
    }

    @Test
    fun aRequestShowsLoadingAndHandsItsResultOn() = runTest {
        val setup = TestSetup(UnconfinedTestDispatcher(testScheduler))
        with(setup) {
            factory(true).createWrappedAction(scope, Request, SuspendWrapper { 42 }, true, true)
                .launchWithSuccessHandler { log += "result $it" }
            assertEquals(listOf("show", "hide", "result 42"), log)
        }
    }

    @Test
    fun aFailureGoesToTheSharedHandlerAndOnlyThenToTheCallers() = runTest {
        val setup = TestSetup(UnconfinedTestDispatcher(testScheduler))
        with(setup) {
            factory(true).createWrappedAction(scope, Request, SuspendWrapper { error("down") }, true, true)
                .launchWithErrorHandler(null) { log += "caller" }
            // The shared handler consumes the error, so the caller's handler never appears in the
            // log.
            assertEquals(listOf("show", "hide", "error down for true"), log)

            log.clear()
            // Loading is turned off here by the first boolean, so no show or hide is logged, and
            // the non-consuming handler lets the caller's handler run after it.
            factory(false).createWrappedAction(scope, Request, SuspendWrapper { error("down") }, false, true)
                .launchWithErrorHandler(null) { log += "caller ${it.message}" }
            assertEquals(listOf("error down for true", "caller down"), log)
        }
    }

    @Test
    fun aFlowHidesLoadingOnEachValueAndReportsItsFailure() = runTest {
        val setup = TestSetup(UnconfinedTestDispatcher(testScheduler))
        with(setup) {
            // The flow emits twice and then fails; the expected log has hide after show, once
            // before each value and once more before the error.
            val values = flow<Any?> { emit(1); emit(2); error("closed") }
            factory(false).createFlowAction(scope, Request, values, true, true)
                .launch({ log += "value $it" }) { log += "caller ${it.message}" }
            assertEquals(
                listOf("show", "hide", "value 1", "hide", "value 2", "hide", "error closed for true", "caller closed"),
                log
            )
        }
    }
}
