/*
 * A single class whose behaviour depends on the integer kind fixed at construction, with value
 * holding the object that kind works on. Each constructor picks a kind and either stores or builds
 * value. Most callbacks cast value to the one type their kind expects, so a method called on a
 * holder built for another kind fails with ClassCastException. The methods cover an image target
 * for a toolbar logo, a one-way binder call, encoder future callbacks, Crashlytics settings and
 * report sending, Coil memory-cache key and lookup logic, an SQLite driver, and a compare-and-set
 * update of a cached state flow. value is a var: createPending's callback and constructor bodies
 * replace it after delegation.
 */
package app.dispatch

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.util.Log
import android.os.IInterface
import android.os.IBinder
import android.os.Parcelable
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import androidx.emoji2.text.EmojiCompat
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.driver.SupportSQLiteConnection
import coil3.BitmapImage
import coil3.EventListener
import coil3.Image
import coil3.asDrawable
import coil3.target.Target
import coil3.ImageLoader
import coil3.memory.MemoryCache
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.allowHardware
import coil3.request.maxBitmapSize
import coil3.request.transformations
import coil3.size.Dimension
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import app.di.AppComponent
import app.di5.Provider2
import app.di5.SingleCheckProvider
import address.ui.MapperFactory
import dagger.internal.Preconditions
import app.mapping.ModelMapper
import app.mapping6.AddressMapper
import app.mapping6.IconMapper
import app.mapping6.PaymentResultMapper
import app.mapping6.TextStyleMapper
import app.optional.ServiceAdapter
import androidx.core.util.Preconditions as SupportPreconditions
import app.util2.LongSerializer
import com.garvatro.address.di.AddressButtonComponent
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.MaterialToolbar
import com.jalronex.application.App
import core.Dependency
import androidx.camera.video.VideoEncoderSessionBridge
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.encoder.EncoderImplBridge
import androidx.camera.video.internal.encoder.InputBuffer
import events.EventBuffer
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as CachedState
import androidx.datastore.core.UnInitialized
import kotlinx.coroutines.flow.MutableStateFlow
import holder.DependencyPair
import mapper.Mapper
import model.InputFieldProps
import component.ComponentStyle
import component.state.InputFieldState
import component.state.TextLabelState
import component.style.ViewStyleDefaults
import style.LayoutSpec as LabelContent
import style.LayoutSpec as LabelStyle
import modules.AppModule
import modules.DataModule
import modules.FeatureModule
import modules.RemoteModule
import modules.ServiceModule
import modules.StorageModule
import org.json.JSONObject
import zendesk.ui.android.conversation.typingindicator.TypingIndicatorState
import quotes.CurrentQuoteParser
import reports.ReportController
import reports.ReportUploader
import result.CombinedResult
import risk.RemoteProcessorMetadata
import riskevents.EventIdGenerator
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform as SettingsParser
import shared.SharedState
import target.CacheHolder
import zendesk.ui.android.conversation.messagesdivider.DividerState
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider as TimeSource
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
) : AddressButtonComponent, SQLiteDriver, RemoteCall<Any, Any>, FutureCallback<Any?>, CacheHolder, SuccessContinuation<Any?, Void>, Target {

    /**
     * extra is not stored; the holder keeps only kind and value.
     */
    constructor(kind: Int, value: Any?, extra: Any?) : this(kind, value)

    /**
     * flag is dropped and value starts as null, so only methods that never read value are usable
     * on such a holder.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Uses kind 4 and keeps the metadata in value; the event id generator is not retained.
     */
    constructor(metadata: RemoteProcessorMetadata, eventIdGenerator: EventIdGenerator) : this(4, metadata)

    /**
     * Uses kind 25 with the request as value, which accept later writes into the binder parcel;
     * the api argument is not stored.
     */
    constructor(api: GoogleApi<*>?, request: Parcelable?) : this(25, request)

    /**
     * Uses kind 3; value holds the provider that errorMessageRepository resolves, wrapping a
     * MapperFactory built from the serializer.
     */
    constructor(serializer: LongSerializer) : this(3, SingleCheckProvider.of(MapperFactory(serializer, 1)))

    constructor(context: HostContext) : this(17, context)

    /**
     * Uses kind 11; open() later casts value back to this helper.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) : this(11, openHelper)

    /**
     * Uses kind 22; value is a fresh AtomicBoolean seeded with flag.
     */
    constructor(flag: Boolean) : this(22, AtomicBoolean(flag))

    /**
     * Delegates with a null value, then the body replaces it based on kind. Any kind not listed
     * gets the device quirk lookup as value.
     */
    constructor(kind: Int) : this(kind, null) {
        value = when (kind) {
            6 -> CopyOnWriteArrayList<Any?>()
            // Kind 8 holds the Compose state that getSharedState reads.
            8 -> mutableStateOf<Any?>(null)
            9 -> EventBuffer()
            10 -> AccessibilityNodeProviderCompat().provider
            // Kind 19 starts at UnInitialized, which updateState always overwrites and getState
            // reads back.
            19 -> MutableStateFlow<Any?>(UnInitialized)
            23 -> DividerState("", null, null, null)
            28 -> TypingIndicatorState(null, null)
            else -> DeviceQuirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
        }
    }

    // The session is wrapped for API 28 and later, and with the handler below that.
    constructor(session: CameraCaptureSession, handler: Handler) : this(
        kind = 0,
        value = CameraCaptureSessionCompat.toCameraCaptureSessionCompat(session, handler),
    )

    /**
     * Coil target success: value must be the MaterialToolbar. The image becomes the logo,
     * converted with the toolbar's own resources, and the logo description comes from a string
     * resource.
     */
    override fun onSuccess(result: Image) {
        val toolbar = this.value as MaterialToolbar
        toolbar.logo = result.asDrawable(toolbar.resources)
        toolbar.logoDescription = toolbar.context.getString(2131888452)
    }

    /**
     * Runs once the client is connected. t is the connected client and u the task source to
     * complete. The call is made by hand on the raw binder, so the parcel's write order must match
     * what the service reads: interface token, callback binder, then the request.
     */
    override fun accept(t: Any, u: Any) {
        val client = t as BaseGmsClient<*>
        @Suppress("UNCHECKED_CAST")
        val callback = u as TaskCompletionSource<Void>
        // The service answers through this callback, which completes the task with the status.
        val stub = object : IStatusCallback.Stub() {
            // A non-success status completes the task with an API exception instead of a result.
            override fun onResult(status: Status) = TaskUtil.setResultOrApiException(status, callback)
        }
        // The service interface from the client, whose binder receives the transaction.
        val proxy = client.getService() as IInterface
        val argument = this.value as Parcelable?
        val parcel = Parcel.obtain()
        try {
            // The descriptor is asserted non-null, so a binder without one throws
            // NullPointerException before anything is sent.
            parcel.writeInterfaceToken(proxy.asBinder().interfaceDescriptor!!)
            parcel.writeStrongBinder(stub)
            // A null request is still written, as the typed-object null marker, so the parcel
            // layout stays fixed.
            parcel.writeTypedObject(argument, 0)
            // Transaction code 1 is sent one-way with no reply parcel. The outcome reaches the
            // caller only through the stub's onResult.
            proxy.asBinder().transact(1, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            // Recycled in finally, so the parcel returns to the pool even when transact throws.
            parcel.recycle()
        }
    }

    /**
     * Accepts every argument and does nothing.
     */
    fun handleCallback(index: Int, node: AccessibilityNodeInfoCompat?, key: String?, bundle: Bundle?) = Unit

    /**
     * value must be a DependencyPair. Both parts are cast to nullable types, so a missing
     * dependency passes through as null instead of failing.
     */
    override fun createResult(): Any? {
        val holder = value as DependencyPair
        return CombinedResult(holder.primary as Dependency?, holder.secondary as ViewDependency?)
    }

    /**
     * The placeholder is ignored; only onSuccess changes the toolbar.
     */
    override fun onStart(placeholder: Image?) {}

    override fun onError(error: Image?) {}

    /**
     * Resolves the provider on every call, so how many instances result depends on the provider
     * stored in value.
     */
    override fun errorMessageRepository(): PrimitiveStateFlowRepository<*> =
        (value as Provider2<*>).get() as PrimitiveStateFlowRepository<*>

    /**
     * value must hold the App. A null value throws IllegalStateException naming the Application
     * class before any module is created.
     */
    fun build(): AppComponent {
        // Dagger's builder check: without the application, build() fails with "<class> must be set".
        Preconditions.checkBuilderRequirement(
            this.value as App? ?: throw IllegalStateException(Application::class.java.canonicalName + " must be set"),
            App::class.java,
        )
        // Every call builds fresh module instances and passes the App last, so two calls produce
        // two separate components.
        return AppComponent(
            AppModule(10), StorageModule(10), DataModule(10), AppModule(11), DataModule(14),
            DataModule(13), AppModule(12), ServiceModule(11), ServiceModule(13), DataModule(12), StorageModule(12),
            RemoteModule(14), ServiceModule(12), AppModule(13), FeatureModule(13), StorageModule(13), RemoteModule(13),
            DataModule(11), StorageModule(11), AppModule(14), FeatureModule(14), FeatureModule(12), RemoteModule(12), StorageModule(14),
            FeatureModule(10), ServiceModule(10), RemoteModule(11), this.value as App?,
        )
    }

    /**
     * Always null, regardless of index.
     */
    fun getSession(index: Int): AccessibilityNodeInfoCompat? = null

    /**
     * Always null as well.
     */
    fun getFallbackSession(index: Int): AccessibilityNodeInfoCompat? = null

    /**
     * Returns the cached entry only if memory-cache reads are enabled, an entry exists and it fits
     * this request; otherwise null. Any mismatch rejects the entry rather than adjusting it.
     */
    fun lookupCachedImage(
        request: ImageRequest,
        key: MemoryCache.Key,
        size: Size,
        scale: Scale,
    ): MemoryCache.Value? {
        val policy = request.memoryCachePolicy
        val precision = request.precision
        // With reads disabled the cache is never touched and the result is null.
        if (policy.readEnabled) {
            val memoryCache = (value as ImageLoader).memoryCache
            // The cache checks its strong entries first and its weak ones only on a miss there.
            val cached: MemoryCache.Value? = memoryCache?.get(key)?.also { found ->
                // Images that cannot be shared are dropped from the cache. The removed image is
                // still returned to this caller.
                if (!found.image.shareable) {
                    memoryCache.remove(key)
                }
            }
            if (cached != null) {
                val image = cached.image
                val bitmapImage = if (image is BitmapImage) image else null
                val usable = run check@{
                    if (bitmapImage != null) {
                        val config = bitmapImage.bitmap.config
                        // A missing config counts as ARGB_8888. So only a hardware bitmap is
                        // rejected, and only when the request forbids hardware bitmaps.
                        if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE &&
                            !request.allowHardware
                        ) {
                            return@check false
                        }
                    }
                    // This extra is present only when computeMemoryKey added it for transformed
                    // requests. The size text must then match exactly, and the scale checks below
                    // are skipped.
                    val sizeKey = key.extras["coil#size"]
                    if (sizeKey != null) {
                        return@check sizeKey == size.toString()
                    }
                    val sampled = cached.extras["coil#is_sampled"] as? Boolean
                    // && binds before ||. A sampled entry is always checked; otherwise only a
                    // non-original size with EXACT precision is. An INEXACT or original-size
                    // request accepts the entry unchecked.
                    if ((sampled ?: false) || size != Size.ORIGINAL && precision != Precision.INEXACT) {
                        val imageWidth = image.width
                        val imageHeight = image.height
                        // Only bitmaps are capped by the request's maxBitmapSize; other images
                        // have no cap.
                        val maxSize = if (image is BitmapImage) {
                            request.maxBitmapSize
                        } else {
                            Size.ORIGINAL
                        }
                        val requestedWidth = size.width
                        // A non-pixel dimension counts as Int.MAX_VALUE, meaning unbounded on that
                        // axis.
                        val widthLimit = if (requestedWidth is Dimension.Pixels) requestedWidth.px else Int.MAX_VALUE
                        val maxWidth = maxSize.width
                        val targetWidth = Math.min(widthLimit, if (maxWidth is Dimension.Pixels) maxWidth.px else Int.MAX_VALUE)
                        val requestedHeight = size.height
                        val heightLimit = if (requestedHeight is Dimension.Pixels) requestedHeight.px else Int.MAX_VALUE
                        val maxHeight = maxSize.height
                        val targetHeight = Math.min(heightLimit, if (maxHeight is Dimension.Pixels) maxHeight.px else Int.MAX_VALUE)
                        // Scale factors from image to target on each axis; for example a 200x100
                        // image aimed at 100x100 gives 0.5 and 1.0.
                        var multiplier = targetWidth.toDouble() / imageWidth
                        val heightMultiplier = targetHeight.toDouble() / imageHeight
                        // If either target is unbounded, FIT is used whatever scale was requested.
                        val ordinal = (if (targetWidth != Int.MAX_VALUE && targetHeight != Int.MAX_VALUE) scale else Scale.FIT)
                            .ordinal
                        val difference: Int
                        // Ordinal 0 is FILL: the larger factor wins. For 0.5 versus 1.0 that is
                        // height, so difference is |100-100| = 0 and the multiplier becomes 1.0.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw NoWhenBranchMatchedException()
                            }
                            // FIT keeps the smaller factor. In the 200x100 example that is width,
                            // so difference is |100-200| = 100 and the multiplier stays 0.5.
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
                        // A gap of one pixel or less always matches, absorbing rounding.
                        if (difference > 1) {
                            val precisionOrdinal = precision.ordinal
                            // EXACT (ordinal 0) needs a multiplier of exactly 1.0. INEXACT accepts
                            // only multipliers up to 1.0, i.e. a cached image at least as large as
                            // needed. The FIT example with multiplier 0.5 passes under INEXACT and
                            // fails under EXACT.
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

    /**
     * Each mapper method builds new mapper instances per call; none are cached in the holder.
     */
    override fun inputFieldStateMapper(): Mapper<InputFieldProps, InputFieldState> = IconMapper(PaymentResultMapper())

    override fun inputFieldStyleMapper(): Mapper<InputFieldProps, ViewStyleDefaults> = TextStyleMapper(ModelMapper(5))

    /**
     * Success continuation after settings load; value must be the ReportController.
     */
    override fun then(result: Any?): Task<Void> {
        val settings = result as Settings?
        val uploader = (value as ReportController).uploader
        // Null settings only log a warning and return an already completed task, so no reports are
        // sent.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult<Void>(null)
        }
        // The returned task completes once both event logging and report submission finish; if
        // either fails, it fails.
        return Tasks.whenAll(
            Arrays.asList(
                *arrayOf<Task<*>>(
                    ReportUploader.logEvents(uploader),
                    uploader.coordinator.submitReports(uploader.worker.executor, null),
                ),
            ),
        )
    }

    /**
     * Valid only for the kind 19 flow. The current element is cast to a datastore state, so a
     * non-state element throws.
     */
    internal fun getState(): CachedState<*>? = (this.value as MutableStateFlow<*>).value as CachedState<*>?

    fun createPending(): State<Boolean> {
        // EmojiCompat.get throws IllegalStateException if EmojiCompat was never initialised.
        val loader = EmojiCompat.get()
        // When the load state is LOAD_STATE_SUCCEEDED (1) the result is true at once and no
        // callback is registered. Otherwise the state starts false and is handed to the init
        // callback, which also keeps the outcome in value.
        if (loader.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) return mutableStateOf(true)
        val state = mutableStateOf(false)
        loader.registerInitCallback(object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                state.value = true
                // Besides flipping the returned state, value is replaced, discarding whatever the
                // holder held before.
                value = mutableStateOf(true)
            }

            override fun onFailed(throwable: Throwable?) {
                // On failure the returned state stays false for good; only value records the
                // outcome.
                value = mutableStateOf(false)
            }
        })
        return state
    }

    /**
     * Valid for kind 8, whose state starts at null, so the result is null until something sets it.
     */
    fun getSharedState(): SharedState? = (value as MutableState<*>).value as SharedState?

    fun computeMemoryKey(
        request: ImageRequest,
        data: Any,
        options: Options,
        listener: EventListener?,
    ): MemoryCache.Key? {
        val policy = request.memoryCachePolicy
        val extras = request.memoryCacheKeyExtras
        // Only DISABLED skips the key; read-only and write-only policies still get one.
        if (policy != CachePolicy.DISABLED) {
            // The registry's keyers are tried in list order; the first one whose type accepts the
            // data and yields a non-null key decides. If none does, there is no memory key.
            val dataKey = (value as ImageLoader).components.key(data, options) ?: return null
            if (!request.transformations.isEmpty()) {
                // Works on a copy, so the request's own extras are left unchanged.
                val map = extras.toMutableMap()
                // Transformed results depend on the target size. Storing it makes
                // lookupCachedImage accept such an entry only for the exact same size text.
                map["coil#size"] = options.size.toString()
                return MemoryCache.Key(dataKey, map)
            }
            return MemoryCache.Key(dataKey, extras)
        }
        return null
    }

    /**
     * getInt throws JSONException when settings_version is missing or not a number.
     */
    fun parseSettings(json: JSONObject): Settings {
        val version = json.getInt("settings_version")
        val parser: SettingsParser =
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
        // value must be the time source passed to the parser.
        return parser.parse(value as TimeSource, json)
    }

    /**
     * Kind 15 logs and terminates the session held in value, which must be non-null. Every other
     * kind reports an encode error to the EncoderImpl in value.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            15 -> {
                Logger.w("VideoEncoderSession", "VideoEncoder configuration failed.", t)
                VideoEncoderSessionBridge.terminateNow(value!!)
            }
            else -> EncoderImplBridge.handleEncodeError(value as EncoderImpl, 0, "Unable to acquire InputBuffer.", t)
        }
    }

    /**
     * For kind 15 the encoder result is cast and then not used further.
     */
    override fun onSuccess(t: Any?) {
        when (kind) {
            15 -> {
                val result = t as Encoder?
            }
            else -> {
                // Other kinds receive the acquired input buffer; value must be the EncoderImpl it
                // belongs to.
                val buffer = t as InputBuffer
                val holder = value as EncoderImpl
                val elapsedNanos = ServiceAdapter.nowMicros()
                // The buffer's setters check that it is still open, so a buffer already submitted
                // or canceled fails with IllegalStateException instead of being altered.
                // The timestamp must be non-negative; a negative clock value throws before the
                // buffer is touched.
                SupportPreconditions.checkArgument(elapsedNanos >= 0L)
                // Timestamp and end-of-stream flag must be set before submit. After submission the
                // buffer is closed, and its setters would throw.
                buffer.setPresentationTimeUs(elapsedNanos)
                buffer.setEndOfStream(true)
                buffer.submit()
                // The termination future is wrapped so that cancelling the callback's view does
                // not cancel the buffer itself. A BackEvent2 built with 24 and this holder then
                // runs on the encoder's executor.
                Futures.addCallback(Futures.nonCancellationPropagating(buffer.terminationFuture), BackEvent2(24, this), EncoderImplBridge.encoderExecutor(holder))
            }
        }
    }

    /**
     * The file name is ignored: every connection wraps the helper's writable database, which may
     * open or create it on first use.
     */
    override fun open(fileName: String): SQLiteConnection = SupportSQLiteConnection((value as SupportSQLiteOpenHelper).writableDatabase)

    /**
     * Always reports the command as unhandled.
     */
    fun handleCommand(command: Int, arg: Int, bundle: Bundle?): Boolean = false

    /**
     * Moves the cache to [newState] unless the current state is final or data of a version at least as new.
     */
    internal fun updateState(newState: CachedState<*>) {
        @Suppress("UNCHECKED_CAST")
        val flow = value as MutableStateFlow<Any?>
        // A compare-and-set loop, so a concurrent change to the flow makes it retry against the
        // newer state instead of overwriting it.
        var current: Any?
        var next: CachedState<*>?
        do {
            current = flow.value
            next = current as CachedState<*>?
            if (if (next is ReadException<*>) false else next != UnInitialized) {
                if (next !is Data<*>) {
                    if (next !is Final<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    // continue jumps to the while test with next equal to current. An unchanged
                    // flow makes that compareAndSet succeed and end the loop without changing
                    // anything.
                    continue
                }
                // Data at version 5 is kept for a new state of version 5 but replaced by one of
                // version 6.
                if (newState.version <= next.version) {
                    continue
                }
            }
            next = newState
        } while (!flow.compareAndSet(current, next))
    }

    /**
     * A new AddressMapper on every call.
     */
    override fun textLabelStateMapper(): Mapper<LabelContent, TextLabelState> = AddressMapper()

    /**
     * A new ModelMapper on every call, using the same fixed argument as inputFieldStyleMapper's
     * inner mapper.
     */
    override fun textLabelViewStyleMapper(): Mapper<LabelStyle, ComponentStyle> = ModelMapper(5)
}
