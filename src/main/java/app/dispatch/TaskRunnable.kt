/*
 * Runs one deferred task chosen by an integer kind, carrying a target plus three untyped values
 * that each case casts to the types it needs. Kinds 0 to 2 forward camera2 capture events, 3
 * writes per-session metadata files, 4 releases a preview surface, 5 and 6 query billing details
 * through reflection, 7 predicts an event for a button click, 8 to 11 hand off to static helpers,
 * 12 reschedules work, and 13 releases an audio track. Every other kind schedules a transport
 * event. Several cases skip their work while CrashShield.isCrashing reports the class, and pass
 * throwables to CrashShield.handle instead of letting them leave run.
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.Surface
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.lifecycle.C_2
import androidx.work.impl.WorkDatabase
import audio.AudioListener
import backends.DefaultBackend
import billing.ProductBillingWrapper
import billing.ProductType
import billing.ReflectionUtils
import billing.ResponseListenerHandler
import billing.SkuBillingWrapper
import callback.ScheduleCallback
import capture.CameraBinding
import com.ixrevan.sns.internal.core.presentation.camera.CameraX
import common.CloseUtils
import db.Strings
import events.EventTask
import futures.FutureCompleter
import futures.PendingFuture
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicMarkableReference
import metastore.MetadataJson
import metastore.SessionMetadataStore
import api.ModelRunner
import api.ModelTask
import org.json.JSONObject
import preview.TexturePreview
import scheduler.EventScheduler
import scheduling.SchedulerUtils
import scheduling.WorkScheduler
import sdk.ConfigHolder
import shared.GuardedExecutor
import shared.SharedTask
import shield.CrashShield
import sink.AudioSinkImpl
import sink.AudioTrackConfig
import suggest.ButtonClickListener
import suggest.FeatureExtractor
import suggest.PredictionCache
import transport.EventContext
import transport.EventPayload
import usermeta.PaymentProcessor
import workconfig.WorkConfiguration
import workspec.WorkId

/**
 * Runnable that performs one of several deferred tasks, selected by [kind],
 * on up to four captured values.
 */
class TaskRunnable(target: Any?, first: Any?, second: Any?, third: Any?, kind: Int) : Runnable {
    /**
     * Any value outside 0 to 13 takes the event-scheduling branch at the end of run.
     */
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    /**
     * first, second and third have meanings set by kind, and a mismatched cast in run throws
     * ClassCastException.
     */
    @JvmField
    val first: Any? = first

    @JvmField
    val second: Any? = second

    @JvmField
    val third: Any? = third

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // Kinds 0, 1 and 2 differ only in the type of third and in the callback method
                // called: completed, progressed or failed.
                val wrapper = target as CaptureCallbackWrapper
                val session = first as CameraCaptureSession
                val request = second as CaptureRequest
                val result = third as TotalCaptureResult
                (wrapper.callback as CameraCaptureSession.CaptureCallback).onCaptureCompleted(session, request, result)
            }
            1 -> {
                val wrapper = target as CaptureCallbackWrapper
                val session = first as CameraCaptureSession
                val request = second as CaptureRequest
                val result = third as CaptureResult
                (wrapper.callback as CameraCaptureSession.CaptureCallback).onCaptureProgressed(session, request, result)
            }
            2 -> {
                val wrapper = target as CaptureCallbackWrapper
                val session = first as CameraCaptureSession
                val request = second as CaptureRequest
                val failure = third as CaptureFailure
                (wrapper.callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(session, request, failure)
            }
            3 -> {
                val metadata = target as PaymentProcessor
                val sessionId = first as String
                val keyData = second as Map<*, *>
                val rollouts = third as List<*>
                val store = metadata.metaDataStore as SessionMetadataStore
                val userId = metadata.userId as AtomicMarkableReference<*>
                // The user-data file is written only when the reference holds a non-null string;
                // the mark of the AtomicMarkableReference is never read here.
                if ((userId.reference as String?) != null) {
                    val reference = userId.reference as String
                    val file = store.fileStore.getSessionFile(sessionId, "user-data")
                    var writer: BufferedWriter? = null
                    try {
                        // The JSON holds only the userId key, and FileOutputStream opens the file
                        // without append, so any earlier contents are replaced.
                        val json: JSONObject = MetadataJson()
                        json.put("userId", reference)
                        val serialized = json.toString()
                        writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), SessionMetadataStore.CHARSET))
                        writer.write(serialized)
                        writer.flush()
                    } catch (e: Exception) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        // Runs whether or not the writer was created, including when
                        // FileOutputStream itself failed.
                        CloseUtils.closeOrLog(writer, "Failed to close user metadata file.")
                    }
                }
                // An empty key map writes nothing; otherwise writeKeyData receives false as its
                // third argument.
                if (!keyData.isEmpty()) {
                    store.writeKeyData(sessionId, keyData, false)
                }
                // Only a non-empty rollout list reaches the write below.
                if (!rollouts.isEmpty()) {
                    val file = store.fileStore.getSessionFile(sessionId, "rollouts-state")
                    if (rollouts.isEmpty()) {
                        SessionMetadataStore.deleteFileWithReason(file, "Rollout state is empty for session: $sessionId")
                    } else {
                        var writer: BufferedWriter? = null
                        try {
                            val serialized = SessionMetadataStore.serializeRollouts(rollouts)
                            writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), SessionMetadataStore.CHARSET))
                            writer.write(serialized)
                            writer.flush()
                        } catch (e: Exception) {
                            // A failed serialization or write deletes the rollouts file, so no
                            // partly written state is left behind.
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e)
                            SessionMetadataStore.deleteFile(file)
                        } finally {
                            CloseUtils.closeOrLog(writer, "Failed to close rollouts state file.")
                        }
                    }
                }
            }
            4 -> {
                val preview = target as TexturePreview
                val surface = first as Surface
                val releaseFuture = second as PendingFuture
                val surfaceRequest = third as SurfaceRequest
                Logger.d("TextureViewImpl", "Safe to release surface.")
                // Clearing surfaceListener after notifyUnused means a later run for this preview
                // does not notify it again.
                val listener = preview.surfaceListener
                if (listener != null) {
                    listener.notifyUnused()
                    preview.surfaceListener = null
                }
                surface.release()
                // Each field is cleared only if it still refers to the object captured for this
                // release, so a newer future or request set in the meantime is kept.
                if (preview.releaseFuture === releaseFuture) {
                    preview.releaseFuture = null
                }
                if (preview.surfaceRequest === surfaceRequest) {
                    preview.surfaceRequest = null
                }
            }
            5 -> {
                val wrapper = target as SkuBillingWrapper
                val listenerClass = wrapper.listenerClass
                val completionHandler = first as Runnable
                val skuType = second as ProductType
                val skuIds = third as ArrayList<String>
                // Nothing runs while SkuBillingWrapper is reported as crashing.
                if (!CrashShield.isCrashing(SkuBillingWrapper::class.java)) {
                    try {
                        // A dynamic proxy implements the listener interface loaded at runtime, and
                        // ResponseListenerHandler receives its calls along with the completion
                        // handler.
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            ResponseListenerHandler(wrapper, completionHandler),
                        )
                        val params = wrapper.paramsBuilder.build(skuType, skuIds)
                        val clientClass = wrapper.clientClass
                        val queryMethod = wrapper.queryMethod
                        var client: Any? = null
                        // If the wrapper is flagged or reading client throws, client stays null
                        // and is passed to invokeMethod as null.
                        if (!CrashShield.isCrashing(wrapper)) {
                            try {
                                client = wrapper.client
                            } catch (t: Throwable) {
                                CrashShield.handle(wrapper, t)
                            }
                        }
                        // Calls queryMethod on client by reflection, with the built params and the
                        // proxy as its arguments.
                        ReflectionUtils.invokeMethod(clientClass, client, queryMethod, params, listener)
                    } catch (t: Throwable) {
                        CrashShield.handle(SkuBillingWrapper::class.java, t)
                    }
                }
            }
            6 -> {
                val wrapper = target as ProductBillingWrapper
                val listenerClass = wrapper.listenerClass
                val completionHandler = first as Runnable
                val productType = second as ProductType
                val productIds = third as ArrayList<String>
                if (!CrashShield.isCrashing(ProductBillingWrapper::class.java)) {
                    try {
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            ResponseListenerHandler(wrapper, arrayOf<Any>(completionHandler)),
                        )
                        val params = wrapper.buildQueryParams(productType, productIds)
                        // A null from buildQueryParams skips the query; the proxy is still created
                        // but never handed on.
                        if (params != null) {
                            val clientClass = wrapper.clientClass
                            val queryMethod = wrapper.queryMethod
                            var client: Any? = null
                            if (!CrashShield.isCrashing(wrapper)) {
                                try {
                                    client = wrapper.client
                                } catch (t: Throwable) {
                                    CrashShield.handle(wrapper, t)
                                }
                            }
                            ReflectionUtils.invokeMethod(clientClass, client, queryMethod, params, listener)
                        }
                    } catch (t: Throwable) {
                        CrashShield.handle(ProductBillingWrapper::class.java, t)
                    }
                }
            }
            7 -> {
                val viewData = target as JSONObject
                val buttonText = first as String
                val clickListener = second as ButtonClickListener
                val pathId = third as String
                if (!CrashShield.isCrashing(ButtonClickListener::class.java)) {
                    try {
                        try {
                            // The app name is lowercased with the default locale before it is used
                            // both for features and for the text.
                            val appName = Strings.appName(ConfigHolder.current()).lowercase(Locale.getDefault())
                            val features = FeatureExtractor.extractFeatures(appName, viewData)
                            val text = FeatureExtractor.buildText(buttonText, clickListener.screenName, appName)
                            // When no features are extracted, nothing is predicted and nothing is
                            // cached for pathId.
                            if (features != null) {
                                val predictions = ModelRunner.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(features),
                                    arrayOf(text),
                                )
                                // Only the first prediction is read, matching the one-element
                                // input arrays, and it is cached under pathId even when it is
                                // "other".
                                if (predictions != null) {
                                    val predictedEvent = predictions[0]
                                    PredictionCache.put(pathId, predictedEvent)
                                    // An "other" prediction is cached but never applied.
                                    if (predictedEvent != "other") {
                                        val handledEvents = ButtonClickListener.handledEvents
                                        FeatureExtractor.applyPrediction(predictedEvent, buttonText, features)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // prediction failures are ignored
                        }
                    } catch (t: Throwable) {
                        // Throwables that are not Exceptions get past the inner catch and reach
                        // this handler.
                        CrashShield.handle(ButtonClickListener::class.java, t)
                    }
                }
            }
            // Kinds 8 to 11 pass all four values unchanged to static methods on the named classes.
            8 -> ImageCapture.e(
                target as ImageCapture,
                first as ImageCapture.OutputFileOptions,
                second as Executor,
                third as ImageCapture.OnImageSavedCallback,
            )
            9 -> DefaultSurfaceProcessor.d(
                target as DefaultSurfaceProcessor,
                first as DynamicRange,
                second as Map<*, *>,
                third as FutureCompleter,
            )
            10 -> DualSurfaceProcessor.h(
                target as DualSurfaceProcessor,
                first as DynamicRange,
                second as Map<*, *>,
                third as FutureCompleter,
            )
            11 -> CameraX.a(
                target as CameraBinding,
                first as CameraX,
                second as C_2,
                third as Function0<Unit>,
            )
            12 -> {
                val schedulers = target as List<WorkScheduler>
                val workId = first as WorkId
                val configuration = second as WorkConfiguration
                val database = third as WorkDatabase
                // Every scheduler cancels this spec id first; the whole list is then handed to
                // SchedulerUtils.schedule together with the configuration and database.
                for (scheduler in schedulers) {
                    scheduler.cancel(workId.specId)
                }
                SchedulerUtils.schedule(configuration, database, schedulers)
            }
            13 -> {
                val audioTrack = target as AudioTrack
                val listener = first as AudioListener?
                val handler = second as Handler?
                val config = third as AudioTrackConfig?
                try {
                    // Flush and release sit inside try, so the listener post and the counter
                    // update in finally run even if either call throws.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The event is posted only when there is a listener and the handler's looper
                    // thread is still alive.
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        handler.post(EventTask(17, listener, config))
                    }
                    // Under releaseLock each run lowers the pending count by one, and only the run
                    // that brings it to 0 shuts down and clears the executor. For example, with
                    // two releases queued, only the second does this.
                    synchronized(AudioSinkImpl.releaseLock) {
                        if (--AudioSinkImpl.pendingReleaseCount == 0) {
                            AudioSinkImpl.releaseExecutor.shutdown()
                            AudioSinkImpl.releaseExecutor = null
                        }
                    }
                }
            }
            else -> {
                val scheduler = target as EventScheduler
                val context = first as EventContext
                val backendName = context.backendName
                val callback = second as ScheduleCallback
                val event = third as EventPayload
                val logger = EventScheduler.logger
                try {
                    // An unregistered backend name fails the callback with
                    // IllegalArgumentException instead of throwing from run.
                    val backend = scheduler.backendRegistry.find(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback.onScheduled(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event, which then runs as a SharedTask through
                        // the guard; onScheduled(null) reports success once runGuarded returns.
                        val decorated = (backend as DefaultBackend).decorate(event)
                        val guard = scheduler.guard
                        val task = SharedTask(scheduler, context, decorated)
                        (guard as GuardedExecutor).runGuarded(task)
                        callback.onScheduled(null)
                    }
                } catch (e: Exception) {
                    // Any exception from lookup, decoration or the guard is logged and passed to
                    // the callback, so run does not throw for these.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onScheduled(e)
                }
            }
        }
    }
}
