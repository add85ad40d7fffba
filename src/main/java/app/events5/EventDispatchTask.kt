/*
 * A Runnable that hands one event for an application id to one of two sinks, chosen by mode:
 * EventRecorder, or DismissAction sending it as a one-element event list under
 * ButtonClickListenerFactory.CUSTOM_APP_EVENTS. Each branch first asks CrashReporter whether the
 * class it guards is disabled and, if so, returns without doing anything. Every Throwable is
 * caught and passed to CrashReporter.handleThrowable, tagged with the class whose guard was
 * checked, so run itself does not throw.
 */
package app.events5

import crashguard.CrashReporter
import eventgateway.ButtonClickListenerFactory
import eventgateway.DismissAction
import eventgateway.NavigateBackAction
import com.ixrevan.sns.internal.features.presentation.prooface.session.ImageGatheringInteractor

class EventDispatchTask(@JvmField val applicationId: String, @JvmField val event: ImageGatheringInteractor, @JvmField val mode: Int) : Runnable {
    override fun run() {
        // Read before the mode check, but only the non-zero branch uses it.
        val dismissAction = DismissAction.INSTANCE
        // Mode 0 records the event; any other mode sends it as custom app events.
        when (mode) {
            0 -> {
                // When EventRecorder is disabled, the event is dropped silently and nothing is
                // reported.
                if (CrashReporter.isDisabled(EventRecorder::class.java)) {
                    return
                }
                try {
                    EventRecorder.INSTANCE.record(applicationId, event)
                    return
                } catch (th: Throwable) {
                    CrashReporter.handleThrowable(EventRecorder::class.java, th)
                    return
                }
            }
            else -> {
                // The send needs two guards to pass: NavigateBackAction here and DismissAction
                // below.
                if (CrashReporter.isDisabled(NavigateBackAction::class.java)) {
                    return
                }
                try {
                    val events = listOf<ImageGatheringInteractor?>(event)
                    // The inner catch attributes send failures to DismissAction, so the outer
                    // catch only sees failures outside the send, such as building the list.
                    if (!CrashReporter.isDisabled(DismissAction::class.java)) {
                        try {
                            dismissAction.sendEvents(ButtonClickListenerFactory.CUSTOM_APP_EVENTS, applicationId, events)
                        } catch (th2: Throwable) {
                            CrashReporter.handleThrowable(DismissAction::class.java, th2)
                        }
                    }
                } catch (th3: Throwable) {
                    CrashReporter.handleThrowable(NavigateBackAction::class.java, th3)
                }
            }
        }
    }
}
