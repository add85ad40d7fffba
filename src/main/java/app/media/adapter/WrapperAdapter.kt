/*
 * Wraps a single untyped value and reinterprets it for whichever interface method is called. Each
 * method casts `value` to the type it expects, so an instance works only through the methods that
 * match what it was built with, and other methods fail at the cast. The constructors store a
 * binary class, a DOM node, a content-info builder made from clip data, or an object chosen by an
 * integer code. The methods build a Gson configured per service type and parse Lottie compositions
 * from zip, gzip or JSON streams, with optional file caching. They also read a cached JSON
 * settings file, throttle hardware-bitmap checks against a shared descriptor counter, and forward
 * barcode, content-info, job, callback and event calls to the wrapped object.
 */
package app.media.adapter

import com.google.firebase.analytics.connector.AnalyticsConnector as EventConnectorImpl
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.futures.FutureCallback
import service.ServiceType
import audio.CaptureSession
import barcode.BarcodeSource
import coil3.util.Logger as ChartRenderer
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.network.FileExtension as BackAction
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.datetime.DateTime
import com.jalronex.data.network.converters.ErrorCodeConverter
import com.jalronex.data.network.converters.challenges.NwUserAcquisitionFlowConverter
import com.jalronex.data.network.converters.currency.CurrencyDataConverter
import com.jalronex.data.network.converters.exchange.ExchangeProviderCodeConverter
import com.jalronex.data.network.converters.fiat.transaction.FiatTransactionTypeConverter
import com.jalronex.data.network.converters.platform.DateTimeConverter
import com.jalronex.data.network.converters.profile.NwProfileSectionConverter
import com.jalronex.data.network.converters.profile.NwProfileSettingsDataConverter
import com.jalronex.data.network.converters.profile.SumsubVerificationStatusConverter
import com.jalronex.data.network.converters.transaction.NwTransactionConverter
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.network.exchange.ExchangeProviderCode
import com.jalronex.domain.entities.network.profile.NwProfileResponse
import com.jalronex.domain.entities.network.profile.NwProfileSettingsData
import com.jalronex.domain.entities.network.profile.NwUserAcquisitionFlow
import com.jalronex.domain.entities.network.transaction.NwTransactionResponse
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import com.jalronex.domain.enums.error.ErrorCode
import com.jalronex.domain.enums.fait.transaction.FiatTransactionType
import com.google.mlkit.vision.barcode.common.Barcode as BarcodeData
import coil3.size.Dimension
import app.support.WebViewUtils
import constants.ClassLiteral
import content.ContentBuilder
import androidx.core.view.ContentInfoCompat
import crash.AnalyticsReceiver
import crashio.IoUtils
import debuglog.DebugLog
import events.EventSubscriber
import hardware.DescriptorCounter
import hardware.HardwareBitmapPolicy
import app.di5.Provider2
import invalidate.MultiViewInvalidateCompat
import layout.RangeList
import legacy.LegacyImpl
import memory.BitmapCache
import memory.CacheKey
import memory.CachedValue
import memory.WeakBitmapCache
import metadata.BinaryClass
import modern.Api28Impl
import names.ClassId
import names.LookupName
import org.json.JSONObject
import org.w3c.dom.Node
import pools.BoundedBuffer
import app.util.provider.ValueProvider
import readers.ArrayCollector
import request.CancellableHandle
import coil3.size.Dimension.Pixels as PixelDimension
import coil3.size.Size as TargetSize
import kotlinx.coroutines.Job
import transport.EventStoreHelper
import visitors.ArgumentVisitor
import visitors.ArrayVisitor
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import kotlin.math.max
import kotlin.math.min

open class WrapperAdapter : Provider2<Any>, BarcodeSource, ContentBuilder, BitmapCache, AnalyticsReceiver,
    CancellableHandle, EventSubscriber, FutureCallback<Void>, HardwareBitmapPolicy, ArgumentVisitor {
    /**
     * This is the only state in the class. It is public and mutable, so reassigning it changes
     * what every later cast sees.
     */
    @JvmField
    var value: Any? = null
    constructor(value: Any?)
    {
        this.value = value
    }
    constructor(kotlinJvmBinaryClass: BinaryClass)
    {
        this.value = kotlinJvmBinaryClass
    }
    constructor(root:Node)
    {
        this.value=root
    }
    /**
     * Chooses the wrapped object from an integer code. Code 19 picks the API 28 implementation on
     * Android P and later and the legacy one on older versions. Code 26 stores null. Any unlisted
     * code, for example 0, stores a BoundedBuffer built with 6. Code 5 stores whatever
     * DeviceQuirks.get returns for the small-display quirk.
     */
    constructor(size:Int)
    {
        this.value=when(size)
        {
            5 -> DeviceQuirks.get(SmallDisplaySizeQuirk::class.java)
            18->RangeList(0, 0, 0, emptyList())
            19->if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.P) Api28Impl() else LegacyImpl()
            26 -> null
            28 -> MultiViewInvalidateCompat()
            else ->BoundedBuffer(6)
        }
    }
    /**
     * Stores a platform ContentInfo.Builder, a class that exists only from API 31. setFlags,
     * setLinkUri, setExtras and build all act on this builder.
     */
    constructor(clipData: ClipData, source: Int)
    {
        this.value=ContentInfo.Builder(clipData,source)
    }
    /**
     * Leaves value null. Every method that casts value to a non-null type therefore fails until
     * value is assigned.
     */
    constructor()
    /**
     * Requires value to be a ServiceType, and a null value throws the IllegalArgumentException
     * below. Every Gson gets serializeNulls, the error-code and verification-status adapters and a
     * DateTime hierarchy adapter. It then gets extra adapters chosen by the ordinal.
     */
    fun createGson(): Gson {
        val serviceType = this.value as ServiceType?
            ?: throw IllegalArgumentException("service type can not be null")

        return GsonBuilder().apply {
            serializeNulls()
            registerTypeAdapter(ErrorCode::class.java, ErrorCodeConverter())
            registerTypeAdapter(SumsubVerificationStatus::class.java, SumsubVerificationStatusConverter())

            // Регистрируем общий DateTime конвертер
            val dateTimeConverter = DateTimeConverter()
            // A hierarchy adapter also applies to subclasses of DateTime, unlike the exact-type
            // registrations around it.
            registerTypeHierarchyAdapter(DateTime::class.java, dateTimeConverter)
            // Branching on ordinal ties the result to the declaration order of ServiceType, so
            // reordering its constants changes which adapters each service gets. An ordinal not
            // listed here, such as 26, throws NoWhenBranchMatchedException while the builder is
            // being configured.
            when (serviceType.ordinal) {

                0, 3, 4, 7, 9, 10, 12, 13, 14, 15, 16, 17, 19, 20, 22, 23, 24, 25
                -> {
                    // Все базовые конвертеры уже зарегистрированы
                }

                1 -> {
                    registerTypeAdapter(NwProfileResponse.Section::class.java, NwProfileSectionConverter())
                }

                2 ->
                    registerTypeAdapter(Currency.Fiat::class.java, CurrencyDataConverter())

                // Ordinal 5 adds the same profile-section adapter as ordinal 1, plus the
                // settings-data and acquisition-flow adapters.
                5 -> {
                    registerTypeAdapter(NwProfileResponse.Section::class.java, NwProfileSectionConverter())
                    registerTypeAdapter(NwProfileSettingsData::class.java, NwProfileSettingsDataConverter())
                    registerTypeAdapter(NwUserAcquisitionFlow::class.java, NwUserAcquisitionFlowConverter())
                }

                // Challenges
                6, 21
                -> registerTypeAdapter(NwUserAcquisitionFlow::class.java, NwUserAcquisitionFlowConverter())

                // Transactions
                8 ->   {
                    registerTypeAdapter(NwTransactionResponse::class.java, NwTransactionConverter())
                    registerTypeAdapter(FiatTransactionType::class.java, FiatTransactionTypeConverter())
                }

                11 -> {

                    // Ordinals 11 and 18 register the same exchange-provider adapter.
                    registerTypeAdapter(ExchangeProviderCode::class.java, ExchangeProviderCodeConverter())
                }
                18 -> registerTypeAdapter(ExchangeProviderCode::class.java, ExchangeProviderCodeConverter())

                else -> throw NoWhenBranchMatchedException()
            }
        }.create()
    }
    @Throws(IOException::class)
    fun loadComposition(
        context: Context?,
        url: String,
        inputStream: InputStream,
        strategy: String?,
        cacheKey: String?
    ): LottieResult<LottieComposition> {
        // The cast happens before anything else, so a value that is not a CompositionCache fails
        // even when cacheKey is null and the cache is never touched.
        val cache = value as CompositionCache
        // A null content type defaults to JSON, which leaves the URL suffix to decide between ZIP
        // and GZIP.
        val contentType = strategy ?: "application/json"
        // The content type is checked first, then the URL path before its first '?'. For example,
        // a null type with "anim.lottie?v=2" splits to "anim.lottie" and selects ZIP, a path
        // ending ".tgs" selects GZIP, and anything else is JSON.
        val key: BackAction =
            if (contentType.contains("application/zip") ||
                contentType.contains("application/x-zip") ||
                contentType.contains("application/x-zip-compressed") ||
                url.split("\\?".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                    .get(0)
                    .endsWith(".lottie")
            ) {
                DebugLog.trace()
                BackAction.ZIP
            } else if (contentType.contains("application/gzip") ||
                contentType.contains("application/x-gzip") ||
                url.split("\\?".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                    .get(0)
                    .endsWith(".tgs")
            ) {
                DebugLog.trace()
                BackAction.GZIP
            } else {
                DebugLog.trace()
                BackAction.JSON
            }
        val resourceName: LottieResult<LottieComposition>
        // With a cacheKey, the stream is first written to a cache file, the parser reads that
        // file, and url is passed as the factory's cache key. Without one, the given stream is
        // parsed directly and the factory receives a null key.
        if (cacheKey != null) {
            val file: File = cache.writeToCache(url, inputStream, key)
            if (key == BackAction.ZIP) {
                resourceName = LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                resourceName = LottieCompositionFactory.fromJsonInputStreamSync(
                    if (key == BackAction.GZIP) GZIPInputStream(FileInputStream(file)) else FileInputStream(
                        file.absolutePath
                    ), url
                )
            }
        } else {
            if (key == BackAction.ZIP) {
                resourceName = LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(inputStream), null)
            } else {
                resourceName = LottieCompositionFactory.fromJsonInputStreamSync(
                    if (key == BackAction.GZIP) GZIPInputStream(inputStream) else inputStream,
                    null
                )
            }
        }
        // Only a non-null parse result promotes the cache file. The path is rebuilt from cacheDir
        // and the name for this url and format, and every ".temp" is stripped from it, so a path
        // ending "x.temp" becomes one ending "x". After a failed parse the file keeps its
        // temporary name.
        if (cacheKey != null && resourceName.value != null) {
            val fileName = CompositionCache.fileName(url, key, true)
            val tempFile = File(cache.cacheDir(), fileName)
            val toFile = File(tempFile.absolutePath.replace(".temp", ""))
            val renamed = tempFile.renameTo(toFile)
            toFile.toString()
            DebugLog.trace()
            // A failed rename is only logged as a warning, and the parsed result is still
            // returned.
            if (!renamed) {
                DebugLog.warning(
                    "Unable to rename cache file " + tempFile.absolutePath + " to " + toFile.absolutePath + "."
                )
            }
        }
        return resourceName
    }
    override fun visitClassLiteral(data: LookupName, list: ClassLiteral) {

    }

    override fun visitAnnotation(classId: ClassId, data: LookupName): ArgumentVisitor? {
        return null
    }

    override fun visitArray(name: LookupName): ArrayVisitor? {
        // Only an array argument named exactly "b" is collected, through an ArrayCollector built
        // with this adapter and 2. The other visitor callbacks here ignore their input, and
        // visitAnnotation declines nested annotations by returning null.
        return if ("b" == name.asString()) ArrayCollector(this, 2) else null
    }

    override fun visit(name: LookupName, content: Any?) {

    }

    override fun visitEnum(data: LookupName, classId: ClassId, name2: LookupName) {

    }
    /**
     * value must be a non-null Job. A job that is already finished or cancelled is left alone; an
     * active one is cancelled with no cause.
     */
    override fun dispose() {
        val def=value as Job
        if(!def.isActive)return
        def.cancel(null)
    }
    /**
     * Builds the platform ContentInfo from the stored builder and converts it to the compat type.
     * Anything set earlier through setFlags, setLinkUri or setExtras is included.
     */
    override fun build(): ContentInfoCompat {
        return ContentInfoCompat.toContentInfoCompat((value as ContentInfo.Builder).build())
    }

    override fun trimMemory(level: Int) {

    }

    /**
     * value must be a File, and the cast sits inside the try, so a wrong type is caught like any
     * other error. A missing file returns null, and so does any failure to open, read or parse the
     * JSON, after being logged. fis stays null when the file is absent, and finally closes it
     * either way.
     */
    fun readCachedSettings(): JSONObject? {
        // Each message is written only when its level is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fis: FileInputStream? = null
        return try {
            val settingsFile = value as File
            if (settingsFile.exists()) {
                fis = FileInputStream(settingsFile)
                JSONObject(
                    IoUtils.streamToString(
                        fis
                    )
                )
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                null
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            IoUtils.closeOrLog(fis, "Error while closing settings cache file.")
        }
    }
    /**
     * Always returns null, so bitmaps passed to store are never read back through this adapter.
     */
    override fun lookup(key: CacheKey): CachedValue? {
        return null
    }
    /**
     * Locks the shared DescriptorCounter so that concurrent callers update the count, timestamp
     * and answer together. Between checks the last stored answer is returned. After a reset to 0,
     * later calls compare 0 through 29 and reuse that answer. The 31st call compares 30 and
     * rechecks, unless uptime has passed lastCheckTime by more than 30000 ms first.
     */
    override fun canAllocateHardwareBitmap(): Boolean {
        val logger = value as ChartRenderer?
        val ok: Boolean = synchronized(DescriptorCounter.INSTANCE) {
            if (DescriptorCounter.decodesSinceLastCheck++ >= 30 ||
                SystemClock.uptimeMillis() > DescriptorCounter.lastCheckTime + 30000
            ) {
                var available = false
                DescriptorCounter.decodesSinceLastCheck = 0
                DescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
                val entries = DescriptorCounter.descriptorDir.list()
                // A listing with 799 entries allows hardware bitmaps, while 800 or more forbids
                // them. A null listing counts as empty and so allows them.
                if ((entries ?: emptyArray<String>()).size < 800) {
                    available = true
                }
                DescriptorCounter.descriptorsAvailable = available
                if (!available && logger != null) {
                    // Only the log level is read here; no message is written
                    logger.minLevel
                }
            }
            DescriptorCounter.descriptorsAvailable
        }
        return ok
    }
    /**
     * This getter and the other barcode getters need value to be an ML Kit Barcode.
     */
    override fun getRawValue(): String? {
        return  ((value as BarcodeData).rawValue)
    }

    override fun visitEnd() {

    }
    override fun getCornerPoints(): Array<Point>? {
        return (value as BarcodeData).cornerPoints

    }
    override fun getFormat(): Int {
        return (value as BarcodeData).format
    }

    override fun setLinkUri(uri: Uri?) {
        (value as ContentInfo.Builder).setLinkUri(uri)
    }
    /**
     * Builds the smallest axis-aligned box around the corner points. For example, points (1,5),
     * (9,2) and (4,8) give Rect(1, 2, 9, 8). A null array gives null, and an empty array leaves
     * the sentinel extremes in place.
     */
    override fun  getBoundingBox(): Rect? {
        val rect=(value as BarcodeData).cornerPoints
       return if( rect==null)
           null
        else{
            var minX: Int = Int.MAX_VALUE
            var maxX: Int = Int.MIN_VALUE
            var minY: Int = Int.MAX_VALUE
            var maxY: Int = Int.MIN_VALUE
            for ( p in rect) {
                minX = min(minX, p.x)
                maxX = max(maxX, p.x)
                minY = min(minY, p.y)
                maxY = max(maxY, p.y)
            }
            Rect(minX, minY, maxX, maxY)
        }
    }
    override fun getValueType(): Int {
        return (value as BarcodeData).valueType
    }

    /**
     * Like setLinkUri and setExtras, this mutates the stored builder in place, so it must be
     * called before build for the value to appear.
     */
    override fun setFlags(b: Int) {
        (value as ContentInfo.Builder).setFlags(b)
    }

    /**
     * value must be a WeakBitmapCache. The bitmap is stored with the size computed by
     * WebViewUtils.bitmapByteSize.
     */
    override fun store(
        presenter: CacheKey,
        bitmap: Bitmap,
        extras: Map<String, Any>
    ) {
        (value as WeakBitmapCache).put(
            presenter,
            bitmap,
            extras,
            WebViewUtils.bitmapByteSize(bitmap)
        )
    }

    /**
     * Allows hardware bitmaps only when both sides exceed 100 pixels. A non-pixel dimension counts
     * as Int.MAX_VALUE and so passes. For example, 200x50 is refused, 101x101 is allowed, and a
     * 200 width with an undefined height is allowed.
     */
    override fun allowHardware(size: TargetSize): Boolean {
        val width: Dimension = size.width
        if ((if (width is PixelDimension) width.px else Int.MAX_VALUE) > 100) {
            val height: Dimension = size.height
            if ((if (height is PixelDimension) height.px else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }
    /**
     * Forwards extras to the wrapped AnalyticsConnector under origin "clx" and event name "_ae".
     */
    override fun handleEvent(extras: Bundle?) {
        (this.value as EventConnectorImpl).logEvent("clx", "_ae",extras)
    }

    /**
     * Both callbacks only log. They identify the session by its hash code printed in hex, so a
     * hash code of 255 prints 0xff.
     */
    override fun onSuccess(result: Void?) {
        Logger.d(
            "Recorder",
            String.format(
                "Released audio source successfully: 0x%x",
                (value as CaptureSession).hashCode()
            )
        )
    }

    override fun onFailure(t: Throwable) {
        Logger.d(
            "Recorder",
            String.format(
                "An error occurred while attempting to release audio source: 0x%x",
                (value as CaptureSession).hashCode()
            )
        )
    }
    /**
     * value must be a ValueProvider whose get() returns a Context. Each call builds a new
     * EventStoreHelper from the current schema version, that Context and the fixed name string.
     */
    override fun get(): Any {
        val packageName = (value as ValueProvider).get() as Context
        val intValue: Int = EventStoreHelper.SCHEMA_VERSION

        return EventStoreHelper(

            intValue,
            packageName, "com.google.android.datatransport.events"

        )
    }
    override fun setExtras(extras: Bundle) {
        (value as ContentInfo.Builder).setExtras(extras)
    }

}
