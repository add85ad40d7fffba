/*
 * Runs one deferred action picked by an integer code, casting the generic target and payload to
 * the types that code expects. A caller builds the task with a code and two objects and hands it
 * to an executor or handler as a Runnable. run() then switches on the code and performs exactly
 * one branch. The secondary constructors fix how target and payload are paired, and the settings
 * one always selects code 25. Nothing checks the pairing in advance, so a mismatched target or
 * payload fails with a cast exception only when the task runs.
 */
package app.task

import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.util.ArrayMap
import android.view.ViewGroup
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.recyclerview.widget.D_2
import app.analytics.AnalyticsEmitter
import app.analytics.AnalyticsEventFactory
import app.audio.AudioSessionHolder
import app.camera.CameraController2
import app.capture.CaptureResult2
import app.common.AudioFocusHelper
import app.metadata.Constants
import app.common.HandlerDispatcher
import app.rates2.NetworkMonitor
import app.common.PendingTask
import app.common.Preconditions
import app.common.TelephonyCallbackListener
import app.di.ComponentHolder
import app.core4.Action
import app.cardcvv.DelegatingHandler
import app.download.ConfigHolder
import app.error.Failure
import app.executor.TaskExecutor
import app.font.TypefaceCallbackHolder
import app.future.FutureAdapter
import app.handler.AudioTaskHolder
import app.holder.CloseableGuard
import app.http2.CloseReason
import app.http2.RequestBuilder
import app.http2.ResultCallback
import app.http2.WebSocketListener
import work.constraints.EventListener
import app.lock.RequestLock
import app.media.adapter.WrapperAdapter
import app.misc.DownloadItem
import app.misc.DownloadManagerHolder
import app.misc.DownloadRequest
import app.realtime.AgreementsRequestEvent
import app.parse.CameraImplHolder
import app.parse.PeriodHolder
import app.parse.PlayerLock
import app.parse.PositionSnapshot
import app.parse.TimelineHolder
import app.action.Event
import app.player.ListenerTask
import app.player.PlayerView
import app.resolver.TimestampResolver
import app.settings.SettingsCollector
import app.settings2.SettingsFragment
import app.settings.SettingsItem
import app.source.MediaItemInfo
import app.state.StateUpdater
import app.download.DownloadTask
import app.util.provider.ConstraintTracker
import app.work.EventKey
import app.work.StateRecord
import com.ixrevan.sns.internal.core.common.j0_2
import db.ConnectivityReceiver
import io.customer.messaginginapp.gist.data.model.Message
import io.customer.messaginginapp.gist.presentation.GistModalActivity
import java.util.Arrays
import java.util.HashSet
import java.util.UUID

/**
 * The code is stored as type, the object acted on as target, and the extra argument as payload.
 * Every branch casts payload to a non-null type, so a null payload makes any branch throw.
 */
class DispatchTask(val type: Int, val target: Any?, val payload: Any?) : Runnable {

    /**
     * Stores the callback as target and passes type through, so codes 19 to 21 deliver payload to
     * that callback's onResult.
     */
    constructor(listener: WebSocketListener, callback: ResultCallback, payload: Any?, type: Int) : this(type, callback, payload)

    /**
     * Always selects code 25, so the text becomes the settings collector's title. The Int argument
     * is not stored.
     */
    constructor(fragment: SettingsFragment, ignored: Int, text: CharSequence) : this(25, fragment, text)

    /**
     * The else branch takes every code not listed, including negative values and anything above
     * 28, and runs it as a capture timestamp request.
     */
    override fun run() {
        when (type) {
            0 -> {
                ((target as ComponentHolder).action as Action).dispatch(payload as EventKey, 3)
            }
            1 -> {
                val context = target as Context
                val helper = payload as AudioFocusHelper
                // The audio manager is stored globally before focus is requested, so the helper
                // can rely on it. getSystemService may return null, and that null is stored as is.
                AudioSessionHolder.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                helper.requestFocus()
            }
            2 -> {
                GistModalActivity.A(target as GistModalActivity, payload as ViewGroup.LayoutParams)
            }
            3 -> {
                GistModalActivity.r(target as GistModalActivity, payload as Message)
            }
            4 -> {
                val holder = target as ConfigHolder
                // Reads the value, transforms it and writes it back before posting, so the posted
                // PendingTask carries the new value.
                val value = holder.value
                val newValue = (payload as j0_2).apply_2(value)
                holder.value = newValue
                val task = PendingTask(holder, newValue, 1)
                val dispatcher = holder.dispatcher as HandlerDispatcher
                // If the dispatcher's looper thread has died, the post is skipped. The value has
                // still changed, but nothing is notified.
                if (dispatcher.handler.looper.thread.isAlive) {
                    dispatcher.post(task)
                }
            }
            5 -> {
                val monitor = target as NetworkMonitor
                val context = payload as Context
                val filter = IntentFilter()
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                // A new receiver is registered each time this runs, so running it twice registers
                // two receivers.
                context.registerReceiver(ConnectivityReceiver(4, monitor), filter)
            }
            6 -> {
                val receiver = target as ConnectivityReceiver
                val context = payload as Context
                val monitor = receiver.monitor as NetworkMonitor
                // Maps the active connection to the network type code passed to the monitor
                val networkType = run {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        ?: return@run 0
                    // Reading the active network can throw SecurityException. That case yields 0,
                    // the same code as a missing connectivity service.
                    val networkInfo: NetworkInfo? = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }
                    // A missing or disconnected network yields 1, before the type is looked at.
                    if (networkInfo == null || !networkInfo.isConnected) {
                        return@run 1
                    }
                    when (networkInfo.type) {
                        // For types 0, 4 and 5 the subtype picks the code. Subtype 13 gives 5,
                        // subtype 1 gives 3, and an unlisted subtype such as 16 gives 6.
                        0, 4, 5 -> when (networkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            // Subtype 20 yields 9 only on API 29 or higher. Below that it yields
                            // 0.
                            20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                            else -> 6
                        }
                        // For other types, 1 gives 2, 6 gives 5, 9 gives 7, and any remaining type
                        // gives 8.
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                // Code 5 on API 31 or higher goes through the telephony callback instead of a
                // direct update; for example, type 0 with subtype 13 on API 33 takes this path. If
                // registering throws, the monitor still receives 5.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val listener = TelephonyCallbackListener(monitor)
                        manager.registerTelephonyCallback(monitor.executor, listener)
                        manager.unregisterTelephonyCallback(listener)
                    } catch (e: RuntimeException) {
                        monitor.update(5)
                    }
                } else {
                    monitor.update(networkType)
                }
            }
            7 -> {
                val guard = target as CloseableGuard
                val holder = payload as Runnable
                // The guard is closed in finally, so it is released even when the runnable throws.
                // The exception still propagates.
                try {
                    holder.run()
                } finally {
                    guard.close()
                }
            }
            8 -> {
                val listeners = target as List<*>
                val tracker = payload as ConstraintTracker
                // The tracker's state is read once per listener, so a change during the loop is
                // seen by the listeners that come after it.
                listeners.forEach {
                    (it as EventListener).onChanged(tracker.state)
                }
            }
            9 -> {
                // The UUID is passed to the updater in its string form.
                StateUpdater.update(target as StateRecord, (payload as UUID).toString())
            }
            10 -> {
                val event = target as AgreementsRequestEvent
                val holder = payload as D_2

                // Subtracts holder.b from the pending count. The position update below runs only
                // once that count reaches zero.
                event.pendingAcks -= holder.b

                val pending = event.pendingAcks

                // Once set, the discontinuity flag stays set across batches until the zero-count
                // path clears it, so a reason set by an earlier batch is still used then.
                if (holder.d) {
                    event.discontinuityReason = holder.e
                    event.hasPendingDiscontinuity = true
                }

                if (pending == 0) {
                    val location = holder.f as PositionSnapshot
                    val timeline = location.timeline
                    // Going from a non-empty timeline to an empty one resets the masking index to
                    // -1 and the masking position to 0.
                    if (!event.snapshot.timeline.isEmpty() && timeline.isEmpty()) {
                        event.maskingIndex = -1
                        event.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val snapshotList = Arrays.asList(*(timeline as TimelineHolder).periods)
                        // The new timeline must have exactly one period per existing holder.
                        // Otherwise checkState throws before any holder is changed.
                        Preconditions.checkState(snapshotList.size == event.periodHolders.size)
                        for (i in snapshotList.indices) {
                            (event.periodHolders[i] as PeriodHolder).timeline = snapshotList[i]
                        }
                    }
                    var needsFlush: Boolean
                    var flushToKeyframePositionMs: Long
                    if (event.hasPendingDiscontinuity) {
                        // A flush is needed when the media item differs from the snapshot or the
                        // position differs from it.
                        needsFlush = !location.mediaItem.equals(event.snapshot.mediaItem) || location.positionMs != event.snapshot.sequence
                        if (needsFlush) {
                            // An empty timeline or a placeholder item uses the raw position, with
                            // no period offset added.
                            flushToKeyframePositionMs = if (timeline.isEmpty() || location.mediaItem.isPlaceholder()) {
                                location.positionMs
                            } else {
                                // For example, a position of 1000 with positionInWindowUs of 500
                                // gives 1500.
                                val timeUs: Long = location.positionMs
                                val period = event.period
                                timeline.getPeriod(location.mediaItem.uid, period)
                                // Adds the period's offset in its window to the position.
                                timeUs + period.positionInWindowUs
                            }
                        } else {
                            // Time not set
                            flushToKeyframePositionMs = -9223372036854775807L
                        }
                    } else {
                        // Without a pending discontinuity there is never a flush, and the position
                        // is left unset.
                        needsFlush = false
                        flushToKeyframePositionMs = -9223372036854775807L
                    }

                    // Cleared so the next batch starts without a discontinuity unless it sets one
                    // itself.
                    event.hasPendingDiscontinuity = false
                    event.updatePosition(
                        location,
                        1,
                        needsFlush,
                        event.discontinuityReason,
                        flushToKeyframePositionMs,
                        -1
                    )
                }
            }
            // Codes 11 to 15 each forward one metrics event to the emitter's reporter. The payload
            // must match the code; for example, code 12 needs a NetworkEvent.
            11 -> {
                (target as AnalyticsEmitter).reporter.reportTrackChangeEvent(payload as TrackChangeEvent)
            }
            12 -> {
                (target as AnalyticsEmitter).reporter.reportNetworkEvent(payload as NetworkEvent)
            }
            13 -> {
                (target as AnalyticsEmitter).reporter.reportPlaybackErrorEvent(payload as PlaybackErrorEvent)
            }
            14 -> {
                (target as AnalyticsEmitter).reporter.reportPlaybackMetrics(payload as PlaybackMetrics)
            }
            15 -> {
                (target as AnalyticsEmitter).reporter.reportPlaybackStateEvent(payload as PlaybackStateEvent)
            }
            16 -> {
                val holder = target as AudioTaskHolder
                // Waits until any current holder of the lock releases it
                synchronized(payload as PlayerLock) {}
                val cameraHolder = holder.cameraHolder as CameraImplHolder
                val tag = Constants.tag
                val camera = cameraHolder.camera
                val analyticsSession = camera.session
                // Event 1013 is emitted for the index of the session's current media item. This
                // happens only after the lock above could be entered.
                val state = analyticsSession.indexOf(analyticsSession.sessionInfo.currentMediaItem as MediaItemInfo)
                analyticsSession.emit(state, 1013, AnalyticsEventFactory(19))
            }
            17 -> {
                val delegating = target as DelegatingHandler
                val event = payload as Event
                val view = delegating.target as PlayerView
                // Posting runs the listener task on the handler's thread rather than here. If the
                // handler is null, the event is dropped.
                val messageHandler = view.taskHolder
                (messageHandler.handler as Handler?)?.post(
                    ListenerTask(
                        messageHandler,
                        event,
                        9
                    )
                )
            }
            18 -> {
                val builder = target as RequestBuilder
                val lock = payload as RequestLock
                // The cancelled check and the execute call both happen under the lock. A cancel
                // that takes the same lock either stops the request or waits until it has been
                // handed to the executor.
                synchronized(lock) {
                    if (!lock.cancelled) {
                        val request = builder.build()
                        val listener = WebSocketListener(builder, lock)
                        (builder.config.executor as TaskExecutor).execute(request, listener)
                    }
                }
            }
            // Codes 19 to 21 deliver an exception, a failure or a close reason to the same
            // callback.
            19 -> {
                (target as ResultCallback).onResult(payload as Exception)
            }
            20 -> {
                (target as ResultCallback).onResult(payload as Failure)
            }
            21 -> {
                (target as ResultCallback).onResult(payload as CloseReason)
            }
            22 -> {
                (target as TypefaceCallbackHolder).onTypefaceResolved(payload as Typeface)
            }
            23 -> {
                val request = target as DownloadRequest
                val item = payload as DownloadItem
                ((request.holder.value as DownloadManagerHolder).manager.tasks.get(item.uri) as DownloadTask).setActive(true)
            }
            24 -> {
                val fragment = target as SettingsFragment
                val item = payload as SettingsItem

                val state = fragment.state
                // The collector is created lazily and shared by codes 24 and 25, so items and the
                // title end up in the same collector.
                if (state.collector == null) {
                    state.collector = SettingsCollector()
                }
                state.collector!!.add(item)
            }
            25 -> {
                val fragment = target as SettingsFragment
                val title = payload as CharSequence

                val state = fragment.state
                if (state.collector == null) {
                    state.collector = SettingsCollector()
                }
                state.collector!!.setTitle(title)
            }
            26 -> {
                val task = target as DownloadTask
                val url = payload as Uri
                // The running flag is cleared before the download starts again for the given URI.
                task.isRunning = false
                task.download(url)
            }
            27 -> {
                // Only validates the adapter and the extras; nothing else is done with them
                target as WrapperAdapter
                payload as Bundle
            }
            28 -> {
                val controller = target as CameraController2
                val callback = payload as CameraCaptureCallback

                // The callback is removed from both the set and the map, so neither of them keeps
                // it.
                val registry = controller.callbacks
                (registry.callbackSet as HashSet<Any>).remove(callback)
                (registry.callbackMap as ArrayMap<Any, Any>).remove(callback)
            }
            else -> {
                val controller = target as CameraController2
                val result = payload as CaptureResult2

                // The timestamp is taken when the task runs, not when it is built. The resolver's
                // future outcome is then propagated into the given result.
                val invocation = controller.timestamp()
                Futures.propagate(
                    FutureAdapter.getFuture(TimestampResolver(controller, invocation)),
                    result
                )
            }
        }
    }
}
