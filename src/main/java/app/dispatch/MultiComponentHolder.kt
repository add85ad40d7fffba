package app.dispatch

import accessibility.NodeInfo
import accessibility.NodeProviderBridge
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import app.di.AppComponent
import app.di5.Provider2
import app.di5.SingleCheckProvider
import app.factory.IndexedFactory
import dagger.internal.Preconditions
import app.mapping.ModelMapper
import app.mapping6.AddressMapper
import app.mapping6.IconMapper
import app.mapping6.PaymentResultMapper
import app.mapping6.TextStyleMapper
import app.optional.ServiceAdapter
import app.support.Preconditions as SupportPreconditions
import app.support.TaskUtils
import app.ui.content.ConstraintAnchor
import app.ui.size.PixelDimension
import app.ui.size.ScaleMode
import app.ui.size.Size2
import app.ui.size.SizePrecision
import app.util2.LongSerializer
import app.util2.PathProvider
import binder.RemoteClient
import binder.RequestApi
import binder.RequestData
import binder.ResultCallbackStub
import binder.ServiceProxy
import bitmap.BitmapUtils
import chart.ChartRenderer
import client.BaseClient
import com.garvatro.address.di.AddressButtonComponent
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.MaterialToolbar
import com.jalronex.application.App
import core.Dependency
import dbadapter.OpenedStore
import dbdriver.Storage
import dbdriver.StoreConnection
import dbhelper.OpenHelper
import emoji.EmojiLoader
import emojistate.LoadStateCallback
import emojistate.LoadedState
import encoder.ExchangeAction
import encoding.EncoderImpl
import encoding.InputBufferImpl
import encoding.VideoEncoderResult
import events.EventBuffer
import exchange.CompletedExchangeState
import exchange.ExchangeViewModel
import exchange.FailedExchangeState
import exchange.InitialExchangeState
import exchange.ProgressExchangeState
import factory.Logger2
import files.FilePath
import flow.FlowUtils
import flow.MutableStateFlow
import holder.DependencyPair
import image.cache.CacheValue
import image.cache.ImageRequestKey
import image.cache.LruMap
import image.cache.StrongEntry
import image.cache.WeakEntry
import imageloader.BitmapBackedImage
import imageloader.ImageEventListener
import imageloader.ImageExtras
import imageloader.ImageLoaderImpl
import imageloader.ImageUri
import imageloader.LoadedImage
import keys.DataKeyer
import mapper.Mapper
import modules.AppModule
import modules.DataModule
import modules.FeatureModule
import modules.RemoteModule
import modules.ServiceModule
import modules.StorageModule
import org.json.JSONObject
import pairs.ValuePair
import parcel.BaseProxy
import parcel.ParcelUtils
import parsing.AssetQuote
import parsing.JsonQuoteParser
import quirks.DeviceQuirksHolder
import quotes.CurrentQuoteParser
import reflect.ClassToken
import remote.ReportSink
import reports.ReportController
import reports.ReportUploader
import request.BitmapKeys
import request.CacheMode
import request.LoadRequest
import request.RequestKeys
import request.RequestOptions
import result.CombinedResult
import risk.RemoteProcessorMetadata
import riskevents.EventIdGenerator
import shared.SharedState
import state.MutableValueState
import state.ReadableState
import state.StateFactory
import target.CacheHolder
import tasks.CompletionSource
import tasks.MessageSink
import text.TextValue
import ui.HostContext
import ui.ViewDependency
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.NoWhenBranchMatchedException
import kotlin.math.abs

/**
 * Shared holder whose callbacks behave according to [kind]; [value] keeps the kind-specific dependency.
 */
class MultiComponentHolder(
    val kind: Int,
    var value: Any?,
) : AddressButtonComponent, Storage, MessageSink, FutureCallback<Any?>, CacheHolder, ReportSink, Logger2 {

    constructor(kind: Int, value: Any?, extra: Any?) : this(kind, value)

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(metadata: RemoteProcessorMetadata, eventIdGenerator: EventIdGenerator) : this(4, metadata)

    constructor(api: RequestApi?, request: RequestData?) : this(25, request)

    constructor(serializer: LongSerializer?) : this(3, SingleCheckProvider.of(IndexedFactory(serializer, 1)))

    constructor(context: HostContext) : this(17, context)

    constructor(openHelper: OpenHelper) : this(11, openHelper)

    constructor(flag: Boolean) : this(22, AtomicBoolean(flag))

    /**
     * Kinds 6, 8, 9, 10, 19, 23 and 28 get a fresh value. Any other kind gets the device quirk,
     * which is null when the quirk is absent.
     */
    constructor(kind: Int) : this(kind, null) {
        // Methods cast value to the type their kind expects, so calling a method meant for another
        // kind throws ClassCastException.
        value = when (kind) {
            6 -> CopyOnWriteArrayList<Any?>()
            8 -> StateFactory.stateOf(null)
            9 -> EventBuffer()
            10 -> NodeProviderBridge(this)
            19 -> FlowUtils.create(InitialExchangeState.DEFAULT)
            23 -> TextValue("", null, null, null)
            28 -> ValuePair(null, null)
            else -> DeviceQuirksHolder.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
        }
    }

    constructor(session: CameraCaptureSession?, handler: Handler?) : this(
        kind = 0,
        value = if (Build.VERSION.SDK_INT >= 28) {
            FetchChallengesContinuation(session, null)
        } else {
            ConstraintAnchor(session, AccountRepository(handler))
        },
    )

    override fun applyLogo(drawable: Drawable?) {
        val toolbar = this.value as MaterialToolbar
        toolbar.logo = drawable
        toolbar.logoDescription = toolbar.context.getString(2131888452)
    }

    override fun accept(t: Any?, u: Any?) {
        val client: BaseClient = t as RemoteClient
        val callback = u as CompletionSource
        val stub = ResultCallbackStub(callback, 0)
        val proxy: BaseProxy = client.getService() as ServiceProxy
        val argument = this.value as RequestData?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        ParcelUtils.flags
        parcel.writeStrongBinder(stub)
        ParcelUtils.writeParcelable(parcel, argument)
        proxy.transact(parcel, 1)
    }

    fun handleCallback(index: Int, node: NodeInfo?, key: String?, bundle: Bundle?) = Unit

    override fun createResult(): Any? {
        val holder = value as DependencyPair
        return CombinedResult(holder.primary as Dependency?, holder.secondary as ViewDependency?)
    }

    override fun onLoadStart(drawable: Drawable?) {}

    override fun onLoadError(drawable: Drawable?) {}

    override fun errorMessageRepository(): PrimitiveStateFlowRepository =
        (value as Provider2<*>).get() as PrimitiveStateFlowRepository

    fun build(): AppComponent {
        Preconditions.checkBuilderRequirement(this.value as App?, Application::class.java)
        return AppComponent(
            AppModule(10), StorageModule(10), DataModule(10), AppModule(11), DataModule(14),
            DataModule(13), AppModule(12), ServiceModule(11), ServiceModule(13), DataModule(12), StorageModule(12),
            RemoteModule(14), ServiceModule(12), AppModule(13), FeatureModule(13), StorageModule(13), RemoteModule(13),
            DataModule(11), StorageModule(11), AppModule(14), FeatureModule(14), FeatureModule(12), RemoteModule(12), StorageModule(14),
            FeatureModule(10), ServiceModule(10), RemoteModule(11), this.value as App?,
        )
    }

    fun getSession(index: Int): NodeInfo? = null

    fun getFallbackSession(index: Int): NodeInfo? = null

    @Suppress("UNCHECKED_CAST")
    fun lookupCachedImage(
        request: LoadRequest,
        key: ImageRequestKey,
        size: Size2,
        scale: ScaleMode,
    ): CacheValue? {
        val policy = request.memoryCachePolicy
        val precision = request.precision
        if (policy.readEnabled) {
            val memoryCache = (value as ImageLoaderImpl).memoryCache()
            val cached: CacheValue? = if (memoryCache != null) {
                synchronized(memoryCache.lock) {
                    // The strong cache is checked first; the weak cache is consulted only on a
                    // miss there.
                    val strongEntry =
                        ((memoryCache.strongCache.cache as LruMap).entries as LinkedHashMap<Any?, Any?>)[key] as StrongEntry?
                    var found: CacheValue? = if (strongEntry != null) {
                        CacheValue(strongEntry.image, strongEntry.extras)
                    } else {
                        null
                    }
                    if (found == null) {
                        val weakCache = memoryCache.weakCache
                        val entries = weakCache.entries[key] as ArrayList<*>?
                        if (entries != null) {
                            val count = entries.size
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    found = null
                                    break
                                }
                                // The first entry whose image is still reachable wins; later
                                // entries are not examined.
                                val weakEntry = entries[index] as WeakEntry
                                val image = weakEntry.imageRef.get() as LoadedImage?
                                found = if (image != null) {
                                    CacheValue(image, weakEntry.extras)
                                } else {
                                    null
                                }
                                if (found != null) {
                                    break
                                }
                                index++
                            }
                            // Cleanup runs after every weak lookup, hit or miss, so cleared
                            // references do not pile up under a key.
                            weakCache.cleanUp()
                        } else {
                            found = null
                        }
                    }
                    // Images that cannot be shared are dropped from both caches.
                    if (found != null && !found.image.isShareable()) {
                        // The monitor is already held here; JVM monitors are reentrant, so this
                        // nested block does not deadlock. The removed image is still returned to
                        // this caller.
                        synchronized(memoryCache.lock) {
                            val lru = memoryCache.strongCache.cache as LruMap
                            val removed = (lru.entries as LinkedHashMap<Any?, Any?>).remove(key)
                            if (removed != null) {
                                // The entry's size is subtracted so the LRU accounting matches its
                                // remaining contents.
                                lru.currentSize = lru.size() - lru.sizeOf(key, removed)
                                lru.entryRemoved(key, removed, null)
                            }
                            memoryCache.weakCache.entries.remove(key)
                        }
                    }
                    found
                }
            } else {
                null
            }
            if (cached != null) {
                val image = cached.image
                val bitmapImage = if (image is BitmapBackedImage) image else null
                val usable = run check@{
                    if (bitmapImage != null) {
                        val config = bitmapImage.bitmap.config
                        // A null bitmap config is treated as ARGB_8888, so only a known HARDWARE
                        // bitmap is refused when the request does not allow hardware bitmaps.
                        if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE &&
                            !(ImageExtras.getExtra(request, BitmapKeys.ALLOW_HARDWARE) as Boolean)
                        ) {
                            return@check false
                        }
                    }
                    val sizeKey = key.extras["coil#size"] as String?
                    if (sizeKey != null) {
                        // A key that carries a size, added when transformations exist, is valid
                        // only for that exact size string, with no ratio tolerance.
                        return@check sizeKey == size.toString()
                    }
                    val sampled = cached.extras["coil#is_sampled"] as? Boolean
                    // The size check runs when the entry was sampled, or when a concrete size is
                    // asked for with a precision other than INEXACT. Otherwise any cached entry is
                    // usable.
                    if ((sampled ?: false) || size != Size2.ORIGINAL && precision != SizePrecision.INEXACT) {
                        val imageWidth = image.width
                        val imageHeight = image.height
                        val maxSize = if (image is BitmapBackedImage) {
                            ImageExtras.getExtra(request, RequestKeys.MAX_SIZE) as Size2
                        } else {
                            Size2.ORIGINAL
                        }
                        val requestedWidth = size.width
                        val widthLimit = if (requestedWidth is PixelDimension) requestedWidth.px else Int.MAX_VALUE
                        val maxWidth = maxSize.width
                        val targetWidth = Math.min(widthLimit, if (maxWidth is PixelDimension) maxWidth.px else Int.MAX_VALUE)
                        val requestedHeight = size.height
                        val heightLimit = if (requestedHeight is PixelDimension) requestedHeight.px else Int.MAX_VALUE
                        val maxHeight = maxSize.height
                        val targetHeight = Math.min(heightLimit, if (maxHeight is PixelDimension) maxHeight.px else Int.MAX_VALUE)
                        // Each ratio is target over actual. For a 200x100 image and a 100x100
                        // target, width gives 0.5 and height gives 1.0.
                        var multiplier = targetWidth.toDouble() / imageWidth
                        val heightMultiplier = targetHeight.toDouble() / imageHeight
                        // If either side is unbounded (Int.MAX_VALUE), the ratio for that side is
                        // huge, so FIT is forced rather than the requested mode.
                        val ordinal = (if (targetWidth != Int.MAX_VALUE && targetHeight != Int.MAX_VALUE) scale else ScaleMode.FIT)
                            .ordinal
                        val difference: Int
                        // Ordinal 0 keeps the larger ratio and ordinal 1 the smaller. In the
                        // 200x100 example, ordinal 1 picks 0.5 with a pixel difference of |100 -
                        // 200| = 100.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw NoWhenBranchMatchedException()
                            }
                            if (multiplier < heightMultiplier) {
                                difference = abs(targetWidth - imageWidth)
                            } else {
                                difference = abs(targetHeight - imageHeight)
                                multiplier = heightMultiplier
                            }
                        } else if (multiplier > heightMultiplier) {
                            difference = abs(targetWidth - imageWidth)
                        } else {
                            difference = abs(targetHeight - imageHeight)
                            multiplier = heightMultiplier
                        }
                        var matches = true
                        // A difference of at most one pixel always matches, which absorbs rounding
                        // in earlier scaling.
                        if (difference > 1) {
                            val precisionOrdinal = precision.ordinal
                            // Precision ordinal 0 needs an exact 1.0 ratio. Ordinal 1 accepts any
                            // ratio up to 1.0, meaning the cached image is at least as large as
                            // needed, so the example above passes at 0.5.
                            if (precisionOrdinal != 0) {
                                if (precisionOrdinal != 1) {
                                    throw NoWhenBranchMatchedException()
                                }
                                if (!(multiplier <= 1.0)) {
                                    matches = false
                                }
                            } else if (multiplier != 1.0) {
                                matches = false
                            }
                        }
                        matches
                    } else {
                        true
                    }
                }
                if (usable) {
                    return cached
                }
            }
        }
        return null
    }

    override fun inputFieldStateMapper(): Mapper = IconMapper(PaymentResultMapper())

    override fun inputFieldStyleMapper(): Mapper = TextStyleMapper(ModelMapper(5))

    override fun sendReports(executor: Any?): Task<*> {
        val settings = executor as AssetQuote?
        val uploader = (value as ReportController).uploader
        // Null settings cannot drive an upload, so a finished task is returned after logging.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return TaskUtils.completedTask(null)
        }
        // The returned task completes only when both event logging and report submission complete.
        return TaskUtils.allTasks(
            Arrays.asList(
                *arrayOf<Task<*>>(
                    ReportUploader.logEvents(uploader),
                    uploader.coordinator.submitReports(uploader.worker.executor, null),
                ),
            ),
        )
    }

    fun getState(): ExchangeViewModel? = (this.value as MutableStateFlow<*>).value as ExchangeViewModel?

    fun createPending(): ReadableState<*> {
        val loader = EmojiLoader.getInstance()
        // When loadState() is 1 the result is true at once and no callback is registered.
        // Otherwise the state starts false and is handed to the load callback.
        if (loader.loadState() == 1) return LoadedState(true)
        val state = StateFactory.stateOf(false)
        loader.registerCallback(LoadStateCallback(state, this))
        return state
    }

    fun getSharedState(): SharedState? = (value as MutableValueState<*>).value as SharedState?

    fun computeMemoryKey(
        request: LoadRequest,
        data: Any?,
        options: RequestOptions,
        listener: ImageEventListener?,
    ): ImageRequestKey? {
        val policy = request.memoryCachePolicy
        val extras = request.memoryCacheKeyExtras
        // Only DISABLED skips keying; the read path checks readEnabled separately.
        if (policy != CacheMode.DISABLED) {
            val keyers = (value as ImageLoaderImpl).components.keyers
            val count = keyers.size
            var index = 0
            var dataKey: String? = null
            // Keyers are tried in list order; the first one whose class token accepts the data and
            // yields a non-null key decides. If none does, there is no memory key.
            while (true) {
                if (index >= count) {
                    dataKey = null
                    break
                }
                val pair = keyers[index] as Pair<*, *>
                val keyer = pair.first as DataKeyer
                if ((pair.second as ClassToken).isInstance(data)) {
                    when (keyer.kind) {
                        0 -> {
                            val uri = data as ImageUri
                            if (uri.scheme == "android.resource") {
                                val uriString = uri.toString()
                                val configuration = options.context.resources.configuration
                                BitmapUtils.configs
                                // Only the night-mode bits of uiMode (mask 0x30) are appended, so
                                // light and dark variants of the same resource get separate
                                // entries.
                                dataKey = uriString + ":" + (configuration.uiMode and 0x30)
                            } else {
                                dataKey = null
                            }
                        }
                        1 -> {
                            val uri = data as ImageUri
                            val scheme = uri.scheme
                            // Parsed as (non-null scheme other than "file") or (no path): only
                            // file or scheme-less URIs with a path are keyed here.
                            if (scheme != null && scheme != "file" || uri.path == null) {
                                dataKey = null
                            } else {
                                BitmapUtils.configs
                                // Asset files and requests without ADD_LAST_MODIFIED get no key
                                // from this keyer.
                                if (uri.scheme == "file" && ImageExtras.pathSegments(uri).firstOrNull() == "android_asset" ||
                                    !(ImageExtras.getOption(options, RequestKeys.ADD_LAST_MODIFIED) as Boolean)
                                ) {
                                    dataKey = null
                                } else {
                                    val filePath = ImageExtras.filePath(uri)
                                    if (filePath != null) {
                                        val fileSystem = options.fileSystem
                                        FilePath.separator
                                        // Appending the modification time makes an edited file
                                        // miss its stale entry. A null time yields a key ending in
                                        // "-null".
                                        val lastModified = fileSystem.metadata(PathProvider.toPath(filePath)).lastModified as Long?
                                        dataKey = "$uri-$lastModified"
                                    } else {
                                        dataKey = null
                                    }
                                }
                            }
                        }
                        else -> dataKey = (data as ImageUri).value
                    }
                    if (dataKey != null) {
                        break
                    }
                }
                index++
            }
            if (dataKey == null) {
                return null
            }
            // With transformations the output depends on the target size, so the size goes into
            // the key extras; lookupCachedImage then demands an exact size match.
            if (!(ImageExtras.getExtra(request, RequestKeys.TRANSFORMATIONS) as List<*>).isEmpty()) {
                val map = extras.toMutableMap()
                map["coil#size"] = options.size.toString()
                return ImageRequestKey(dataKey, map)
            }
            return ImageRequestKey(dataKey, extras)
        }
        return null
    }

    fun parseSettings(json: JSONObject): AssetQuote {
        val version = json.getInt("settings_version")
        val parser: JsonQuoteParser =
            if (version != 3) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version +
                        ". Using default settings values.",
                    null,
                )
                ServiceAdapter()
            } else {
                CurrentQuoteParser(19)
            }
        return parser.parse(value as ChartRenderer?, json)
    }

    override fun onFailure(t: Throwable) {
        // Kind 15 fails the exchange action; every other kind reports an encode error to the
        // encoder.
        when (kind) {
            15 -> {
                Logger.w("VideoEncoderSession", "VideoEncoder configuration failed.", t)
                (value as ExchangeAction).fail()
            }
            else -> (value as EncoderImpl).handleEncodeError(0, "Unable to acquire InputBuffer.", t)
        }
    }

    override fun onSuccess(t: Any?) {
        when (kind) {
            15 -> {
                val result = t as VideoEncoderResult?
            }
            else -> {
                val buffer = t as InputBufferImpl
                val holder = value as EncoderImpl
                val elapsedNanos = ServiceAdapter.nowMicros()
                // Each write to the buffer is preceded by a closed check, so a buffer already
                // submitted or canceled fails with IllegalStateException instead of being altered.
                check(!buffer.closed.get()) { "The buffer is submitted or canceled." }
                // The timestamp must be non-negative; a negative clock value throws before the
                // buffer is touched.
                SupportPreconditions.checkArgument(elapsedNanos >= 0L)
                buffer.timestampUs = elapsedNanos
                check(!buffer.closed.get()) { "The buffer is submitted or canceled." }
                // The buffer is flagged as end of stream before submit, so this submission ends
                // the stream.
                buffer.endOfStream = true
                buffer.submit()
                // nonCancellationPropagating stops cancellation of the wrapper from cancelling the
                // buffer's own termination future. The callback runs on the encoder's executor.
                Futures.addCallback(Futures.nonCancellationPropagating(buffer.terminationFuture), BackEvent2(24, this), holder.executor)
            }
        }
    }

    override fun open(fileName: String): StoreConnection = OpenedStore((value as OpenHelper).openWritable())

    fun handleCommand(command: Int, arg: Int, bundle: Bundle?): Boolean = false

    /**
     * Moves the flow to [newState] unless the current state is a failure or a progress step at least as far along.
     */
    fun updateState(newState: ExchangeViewModel) {
        @Suppress("UNCHECKED_CAST")
        val flow = value as MutableStateFlow<Any?>
        var current: Any?
        var next: ExchangeViewModel?
        do {
            current = flow.value
            next = current as ExchangeViewModel?
            if (if (next is CompletedExchangeState) false else next != InitialExchangeState.DEFAULT) {
                if (next !is ProgressExchangeState) {
                    if (next !is FailedExchangeState) {
                        throw NoWhenBranchMatchedException()
                    }
                    // In a do-while, continue jumps to the condition, so next still equals current
                    // and the compareAndSet writes the same value back. The state stays as it is
                    // unless another thread changed it meanwhile, in which case the loop reads
                    // again.
                    continue
                }
                if (newState.step <= next.step) {
                    continue
                }
            }
            next = newState
        } while (!flow.compareAndSet(current, next))
    }

    override fun textLabelStateMapper(): AddressMapper = AddressMapper()

    override fun textLabelViewStyleMapper(): Mapper = ModelMapper(5)
}
