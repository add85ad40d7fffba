/*
 * Routes many callback interfaces through one class. Each callback method casts the stored target
 * to the type it needs and forwards the call; where one method serves several callers, the kind
 * number picks the branch. The callbacks cover swipe refresh and tab selection, camera
 * still-capture futures, codec scoring, caption data, a gzipped HTTP log upload, enum-to-JSON
 * naming, back navigation and player listener events. Nothing changes after construction, so one
 * instance can be invoked any number of times. A kind and target that do not match the branch only
 * fail, with ClassCastException, when the method runs.
 */
package app.wallet.ui

import android.util.Log
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import app.camera.AePreCaptureTask
import app.camera.CameraRunnable
import app.camera.CaptureControl
import app.camera.CaptureResultWaiter
import app.camera.CompleterCaptureCallback
import app.camera.PostCaptureTask
import app.camera.StillCapturePipeline
import app.common.ObjectTriple
import app.concurrent.CompleterResolver
import app.concurrent.CompletionForwarder
import app.concurrent.FutureCompleter
import app.encoding.EncodingError
import app.encoding.JsonEncoderConfig
import app.encoding.JsonEncoderContext
import app.media.analytics.AnalyticsEventTime
import app.media.analytics.PlaybackMetricsCollector
import app.media.analytics.ResultChecker
import app.media.codec.CodecInfo
import app.media.codec.CodecScorer
import app.media.codec.CodecUtil
import app.media.extractor.CaptionUtil
import app.media.extractor.TrackSink
import app.media.playback.DecoderStats
import app.media.playback.PlayerState
import app.media.player.PlaybackError
import app.media.player.PlayerListener
import app.media.player.PlayerMetadata
import app.media.player.PlayerParameters
import app.media.player.TrackFormat
import app.media.sei.SeiReader
import app.media.source.LoadData
import app.media.source.LoadEvent
import app.media.text.SubtitleGroup
import app.media.util.ListenerEvent
import app.media.util.ParsableBytes
import app.media.util.SeiMessageConsumer
import app.network.EnumConverterFactory
import app.network.JsonName
import app.network.ValueConverter
import app.tasks.DispatchRunnable
import app.transport.CctBackend
import app.transport.LogBatch
import app.transport.LogResponse
import app.transport.RetryableCall
import app.ui.callbacks.RefreshListener
import app.ui.navigation.SelectionListener
import toolbar.ToolbarBackListener
import app.feature.ha.ScreenViewModel
import app.exchange10.SwipeRefreshEvent
import app.util.StringUtil
import app.util.TransportLog
import app.state5.TabSelectedEvent
import app.binding.FiatWithdrawFragment
import com.garvatro.components.wallet.GooglePayMediator
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.concurrent.ListenableFuture
import com.google.crypto.tink.shaded.protobuf.d_2
import com.google.gson.Gson
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.send.SendActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Both properties are fixed at construction. Only attachCompleter, consume, onBack and invoke read
 * kind; every other callback method assumes one target type.
 */
class DispatchingCallback(val kind: Int, val target: Any?) : RefreshListener, ListenerEvent, SelectionListener,
    SeiMessageConsumer, ValueConverter, ToolbarBackListener, CodecScorer, CompleterResolver<Any?>,
    OnCompleteListener<Void>, RetryableCall<ObjectTriple, d_2>, AsyncFunction<Boolean?, Any?> {

    // The second argument is not kept.
    constructor(kind: Int, owner: Any?, target: Any?) : this(kind, target)

    /**
     * Only loadData is kept from the load error details. Kind 13 matches no explicit case in
     * invoke, so that call falls to the else branch, which copies the load's data type into the
     * metrics collector.
     */
    constructor(
        eventTime: AnalyticsEventTime,
        loadEvent: LoadEvent,
        loadData: LoadData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(13, loadData)

    override fun onRefresh() {
        (target as ScreenViewModel).sendEvent(SwipeRefreshEvent(true))
    }

    override fun apply(input: Boolean?): ListenableFuture<Any?> {
        val pipeline = target as StillCapturePipeline
        // Comparing with true treats both false and a null input as needing no wait, which returns
        // an already completed null future.
        if (true == input) {
            val timeoutNanos = pipeline.timeoutNanos
            val scheduler = pipeline.scheduler
            val cameraControl = pipeline.cameraControl
            val checker = ResultChecker(18)
            // Example: a timeoutNanos of 2,000,000,000 becomes 2000 ms.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val waiter = CaptureResultWaiter(checker)
            // The waiter is registered before its future is used. removeListener is attached to
            // that future on the camera control's executor, so it runs once the waiter's future
            // completes.
            cameraControl.addCaptureResultListener(waiter)
            val removeListener = CameraRunnable(4, cameraControl, waiter)
            val executor = cameraControl.executor
            val future = waiter.future
            future.delegate.addListener(removeListener, executor)
            // The waiter's future is wrapped so that it is bounded by timeoutMillis on the
            // pipeline's scheduler.
            return Futures.makeTimeoutFuture(timeoutMillis, scheduler, null, true, future)
        }
        return Futures.immediateFuture(null)
    }

    /**
     * Each branch starts an operation that is meant to complete the given completer and returns a
     * string label for it. Kind 27 completes it at once. Any kind not listed is treated as a
     * capture config builder, whose added capture callback holds the completer.
     */
    override fun attachCompleter(completer: FutureCompleter<Any?>): Any? {
        when (kind) {
            21 -> {
                val deferred: Job = target as Deferred<*>
                // The forwarder is registered to run when the deferred job completes, with both
                // the completer and the deferred.
                deferred.invokeOnCompletion(CompletionForwarder(4, completer, deferred))
                return "Deferred.asListenableFuture"
            }

            24 -> {
                val control = target as CaptureControl
                control.executor.execute(DispatchRunnable(29, control, completer))
                return "updateSessionConfigAsync"
            }

            26 -> {
                val task = target as AePreCaptureTask
                task.cameraControl.meteringControl.triggerAePreCapture(completer)
                // The flag is set only after the trigger call returns, so a throw from
                // triggerAePreCapture leaves it unchanged.
                task.pipelineState.isAePreCaptureTriggered = true
                return "AePreCapture"
            }

            27 -> {
                (target as PostCaptureTask).control.postCaptureAction.execute()
                // Completes with null as soon as execute() returns, without waiting for any camera
                // result.
                completer.set(null)
                return "invokePostCaptureFuture"
            }

            else -> {
                (target as CaptureConfig.Builder).addCameraCaptureCallback(CompleterCaptureCallback(completer))
                return "submitStillCapture"
            }
        }
    }

    /**
     * Returns 1 for a usable codec and 0 otherwise. The codec's MIME type must equal the format's
     * sample MIME type or CodecUtil's alternative one, and the codec must both support and be
     * compatible with the format. Example: a codec whose MIME type matches but which fails
     * isCompatible scores 0.
     */
    override fun score(item: Any?): Int {
        val format = target as TrackFormat
        val codec = item as CodecInfo
        val mimeType = codec.mimeType
        if (mimeType != format.sampleMimeType && mimeType != CodecUtil.alternativeMimeType(format)) {
            return 0
        }
        if (codec.isFormatSupported(format, false) && codec.isCompatible(format)) {
            return 1
        }
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun consume(timeUs: Long, data: ParsableBytes) {
        // Kind 1 takes the output sinks from a SeiReader. Any other kind expects an ObjectTriple
        // whose second element holds the sinks and sends the bytes through consumeCcData instead.
        when (kind) {
            1 -> CaptionUtil.consume(timeUs, data, (target as SeiReader).outputs as Array<TrackSink>)
            else -> CaptionUtil.consumeCcData(timeUs, data, (target as ObjectTriple).second as Array<TrackSink>)
        }
    }

    override fun onIndexSelected(index: Int) {
        val viewModel = (target as WalletCardScreen).viewModel
        // Index 1 sends true; every other index, including 0, sends false.
        viewModel.sendEvent(TabSelectedEvent(index == 1))
    }

    /**
     * Posts a log batch as gzipped JSON to the URL in the request's first element and turns the
     * outcome into a d_2 value. It gives 500 when the connection cannot be opened, 400 when
     * writing the body fails, the Location URL for 301, 302 and 307, and the parsed next-request
     * time for 200. The third element is sent as an API key header only when it is non-null.
     */
    @Throws(IOException::class)
    override fun send(request: ObjectTriple): d_2 {
        val backend = target as CctBackend
        val url = request.first as URL
        val logTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(logTag, 4)) {
            Log.i(logTag, String.format("Making request to: %s", url))
        }

        val conn = url.openConnection() as HttpURLConnection
        // 30000 ms is a 30 second connect timeout; the read timeout comes from the backend.
        conn.connectTimeout = 30000
        conn.readTimeout = backend.readTimeout
        conn.doOutput = true
        // Redirects are not followed here, so a 3xx status reaches the checks below together with
        // its Location header.
        conn.instanceFollowRedirects = false
        conn.setRequestMethod("POST")
        conn.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.third as String?
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The nested use blocks close the gzip stream before the connection's output stream,
            // so the compressed body is complete before the response is read.
            conn.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val dataEncoder = backend.dataEncoder
                    val batch = request.second as LogBatch
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = dataEncoder.config as JsonEncoderConfig
                    // A fresh encoder context is built for each request from the shared encoder
                    // config, so requests share no writer state.
                    val encoderContext = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    encoderContext.add(batch)
                    // close() and then flush() push the buffered JSON into the gzip stream before
                    // use closes it.
                    encoderContext.close()
                    encoderContext.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses. They must stay
            // above the IOException clause to be reported as 500 rather than 400.
            TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return d_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return d_2(500, null, 0L)
        } catch (e: EncodingError) {
            TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return d_2(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return d_2(400, null, 0L)
        }

        // Reading responseCode happens outside the try, so an IOException here is thrown from send
        // rather than mapped to a status.
        val responseCode = conn.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.logDebug(conn.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        TransportLog.logDebug(
            conn.getHeaderField("Content-Encoding"),
            "CctTransportBackend",
            "Content-Encoding: %s"
        )
        // Example: 307 skips this block and returns the Location URL with 0. 503 returns 503 with
        // no URL and 0. Only 200 reads the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return d_2(responseCode, null, 0L)
            }
            // The body is unzipped only when the response declares gzip encoding; otherwise it is
            // parsed as plain JSON.
            conn.inputStream.use { inputStream ->
                val stream = if ("gzip" == conn.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val nextRequestMillis =
                        LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestMillis
                    // Returning inside both use blocks closes the gzip or plain stream and the
                    // connection's input stream on the way out.
                    return d_2(responseCode, null, nextRequestMillis)
                }
            }
        }
        val location = conn.getHeaderField("Location")
        return d_2(responseCode, URL(location), 0L)
    }

    override fun convert(value: Any?): Any? {
        // A non-null JsonName value on the constant's field wins. Otherwise the constant is
        // serialized with the factory's Gson and the surrounding quotes are stripped, so a JSON
        // result of ACTIVE in quotes becomes ACTIVE without them.
        val factory = target as EnumConverterFactory
        val enumValue = value as Enum<*>
        try {
            // getField looks the constant up by its name. If no public field of that name exists,
            // the catch below returns null.
            val annotation = enumValue.javaClass.getField(enumValue.name).getAnnotation(JsonName::class.java)
            if (annotation != null) {
                val name: String? = annotation.value
                if (name != null) {
                    return name
                }
            }
            val json: String = (factory.gson as Gson).toJson(enumValue)
            return StringUtil.removeSurrounding(json, "\"")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            return null
        }
    }

    override fun onBack() {
        // Kinds 3 and 10 use the activity's back dispatcher. Any other kind treats the target as
        // the fragment and calls its navigateBack.
        when (kind) {
            3 -> {
                (target as ExchangeActivity).onBackPressedDispatcher.onBackPressed()
            }

            10 -> {
                (target as SendActivity).onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                (target as FiatWithdrawFragment).navigateBack()
            }
        }
    }

    /**
     * Applies one event to a listener, with the target carrying the payload. Kinds 4 to 8 expect a
     * PlayerListener; kinds 11, 12 and any other kind expect a PlaybackMetricsCollector.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            4 -> {
                val metadata = target as PlayerMetadata
                (listener as PlayerListener).onPlayerMetadataChanged(metadata)
            }

            5 -> {
                val subtitles = target as SubtitleGroup
                (listener as PlayerListener).onSubtitleGroup(subtitles)
            }

            // Kind 6 sends the player's current metadata, not the state object itself.
            6 -> {
                val state = target as PlayerState
                (listener as PlayerListener).onPlayerMetadataChanged(state.player.metadata)
            }

            7 -> {
                val parameters = target as PlayerParameters
                (listener as PlayerListener).onParametersChanged(parameters)
            }

            8 -> {
                val subtitles = target as List<*>
                (listener as PlayerListener).onSubtitles(subtitles)
            }

            11 -> {
                val error = target as PlaybackError
                (listener as PlaybackMetricsCollector).error = error
            }

            12 -> {
                val stats = target as DecoderStats
                val collector = listener as PlaybackMetricsCollector
                // Adds to the running totals rather than replacing them. Example: a collector at 5
                // dropped frames plus stats with 2 dropped buffers gives 7.
                collector.droppedFrames += stats.droppedBuffers
                collector.renderedFrames += stats.renderedBuffers
            }

            else -> {
                val loadData = target as LoadData
                val collector = listener as PlaybackMetricsCollector
                collector.lastDataType = loadData.dataType
            }
        }
    }

    /**
     * The target must be a function that accepts the completed task; it is passed with the task to
     * GooglePayMediator.b.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Void>) {
        GooglePayMediator.b(target as Function1<Task<Void>, Unit>, task)
    }
}
