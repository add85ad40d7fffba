/*
 * Runs one deferred callback chosen by an integer kind, so a single Runnable class can carry many
 * different posted actions. Each case casts the untyped target and payload to the types it
 * expects. It reads code as its integer argument, which may be a sequence id, an error value, a
 * request code, a position, a flag or an index. Kinds 0 to 11 each have their own case, and every
 * other value falls through to the exposure-compensation case. A wrong pairing of kind and
 * argument types fails with ClassCastException when run is called, not when the object is built.
 */
package app.dispatch

import activityhost.ComponentResultRegistry
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraCaptureResult
import androidx.recyclerview.widget.LinearLayoutManager
import cameracontrol.ExposureController
import cameracontrol.ExposureResultListener
import checks.StateChecks
import dialogs.PromptFragment
import dispatch.DispatchRequest
import dispatch.Dispatcher
import futures.FutureCompleter
import java.util.concurrent.CopyOnWriteArraySet
import listeners.ListenerEvent
import listeners.ListenerHolder
import logging.LogSink
import media.PlaybackCallback
import player.PlayerSession
import results.CallbackEntry
import results.ResultRegistry
import app.core.ResultHolder
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * Runnable that performs one of several deferred callbacks, selected by [kind],
 * on a target, an int code and a payload.
 */
class CallbackRunnable(target: Any?, code: Int, payload: Any?, kind: Int) : Runnable {
    /**
     * Selects the branch taken in run; any value outside 0 to 11 takes the exposure branch at the
     * end.
     */
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    @JvmField
    val code: Int = code

    /**
     * Its type depends on kind; run casts it, and a cast to an unexpected type throws.
     */
    @JvmField
    val payload: Any? = payload

    /**
     * Takes the same values as the primary constructor with payload and code in swapped order, and
     * builds the same state.
     */
    constructor(target: Any?, payload: Any?, code: Int, kind: Int) : this(target, code, payload, kind)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // Forwards an aborted capture sequence to the wrapped camera2 capture callback,
                // with code passed as the sequence id.
                val wrapper = target as CaptureCallbackWrapper
                val session = payload as CameraCaptureSession
                val sequenceId = code
                (wrapper.callback as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(session, sequenceId)
            }
            1 -> {
                // Forwards a camera device error to the wrapped state callback, with code passed
                // as the error value.
                val wrapper = target as StateCallbackWrapper
                val device = payload as CameraDevice
                val error = code
                (wrapper.callback as CameraDevice.StateCallback).onError(device, error)
            }
            2 -> {
                // Passes code and the payload to the request's dispatcher unchanged.
                val request = target as DispatchRequest
                val value = code
                val data = payload
                (request.dispatcher as Dispatcher).dispatch(value, data)
            }
            3 -> {
                val layoutManager = target as LinearLayoutManager
                val position = code
                val messageLogView: View = payload as MessageLogView
                val messageLogKey = MessageLogView.k
                // If q returns null for this position, nothing below runs and the layout manager
                // is left as it was.
                val view = layoutManager.q(position)
                if (view != null) {
                    // align the item's bottom with the bottom of the message log
                    val offset = messageLogView.measuredHeight - view.measuredHeight
                    // Worked example: a log 1200 px high and an item 300 px high store an offset
                    // of 900, while an item taller than the log gives a negative offset.
                    layoutManager.x = position
                    layoutManager.y = offset
                    val savedState = layoutManager.z_3
                    // The -1 is written only when z_3 is non-null; o0 is called in either case.
                    if (savedState != null) {
                        savedState.a = -1
                    }
                    layoutManager.o0()
                }
            }
            4 -> {
                val registry: ResultRegistry = target as ComponentResultRegistry
                val requestCode = code
                val result = (payload as ResultHolder).value
                // A request code with no registered key is dropped without any effect.
                val key = registry.requestKeys.get(requestCode) as String?
                if (key != null) {
                    val entry = registry.callbacks.get(key) as CallbackEntry?
                    val callback = entry?.callback
                    // With no live callback the result is parked: any pending entry for the key is
                    // removed, and the result is stored in parsedResults, replacing an earlier one
                    // under the same key.
                    if (callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedResults.put(key, result)
                    } else {
                        // remove returns true only for a key that is currently launched, so a
                        // callback is invoked at most once per launch and a second delivery for
                        // the same key is ignored.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result)
                        }
                    }
                }
            }
            5 -> {
                val registry: ResultRegistry = target as ComponentResultRegistry
                val requestCode = code
                val exception = payload as IntentSender.SendIntentException
                // Turns a failed IntentSender launch into an ordinary result for the same request
                // code: result code 0 and an Intent carrying the request action plus the exception
                // as an extra.
                registry.dispatchResult(
                    requestCode,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception),
                )
            }
            6 -> {
                val holders = target as CopyOnWriteArraySet<ListenerHolder>
                val eventFlag = code
                val event = payload as ListenerEvent
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed
                // while listeners run do not affect this loop.
                for (holder in holders) {
                    // Released holders get neither the flag nor the event.
                    if (!holder.released) {
                        // A code of -1 records no flag, but the holder is still marked pending and
                        // its listener is still invoked.
                        if (eventFlag != -1) {
                            holder.eventFlags.add(eventFlag)
                        }
                        holder.hasPendingEvent = true
                        event.invoke(holder.listener)
                    }
                }
            }
            // Logs the payload string at level 3, with code as the second argument.
            7 -> (target as LogSink).log(3, code, payload as String)
            8 -> (target as PromptFragment).sendResult(code, payload as CharSequence)
            9 -> {
                val callback = target as PlaybackCallback
                val value = code
                val extras = payload as Bundle
                // Only code reaches the session's handler; when onEvent is null the event is
                // dropped.
                val handler = (callback.owner as PlayerSession).onEvent
                if (handler != null) {
                    (handler as (Any?) -> Any?).invoke(value)
                }
            }
            // Kinds 10 and 11 forward a failed or completed capture to the CameraX capture
            // callback, with code as the first argument.
            10 -> (target as CameraCaptureCallback).onCaptureFailed(code, payload as CameraCaptureFailure)
            11 -> (target as CameraCaptureCallback).onCaptureCompleted(code, payload as CameraCaptureResult)
            else -> {
                val exposure = target as ExposureController
                val completer = payload as FutureCompleter
                val index = code
                val control = exposure.cameraControl
                // When the camera is inactive, the stored index is reset to 0 under the state's
                // lock and the completer fails with OperationCanceledException.
                if (!exposure.active) {
                    val state = exposure.exposureState
                    synchronized(state.lock) {
                        state.index = 0
                    }
                    completer.setError(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    // reset runs before the two checks, and both checks require that no earlier
                    // compensation request is still running.
                    exposure.reset()
                    StateChecks.check(
                        "mRunningCompleter should be null when starting set a new exposure compensation value",
                        exposure.runningCompleter == null,
                    )
                    StateChecks.check(
                        "mRunningCaptureResultListener should be null when starting set a new exposure compensation value",
                        exposure.runningListener == null,
                    )
                    // The new listener holds the index and the completer; both are recorded as
                    // running before the listener is registered and the session is updated.
                    val listener = ExposureResultListener(index, completer)
                    exposure.runningListener = listener
                    exposure.runningCompleter = completer
                    control.addResultListener(listener)
                    control.updateSession()
                }
            }
        }
    }
}
