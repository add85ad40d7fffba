/*
 * A multi-role holder: each instance keeps an integer tag and two untyped slots, tag_primary and
 * tag_secondary, and the constructor used decides the tag and what each slot holds. Methods read
 * the slots by casting them to the types their role expects, so a method only works on an instance
 * built by the matching constructor; otherwise it fails with a cast error. The roles include
 * camera output size correction, message status labels, a preference table, settings caching,
 * word-boundary search over text, image option building, serializer caching and a string pair with
 * value equality (tag 29). A file-based cross-process lock is taken by acquire, which stores the
 * channel and lock, and is freed later by release.
 */
package app.core4

import android.content.Context
import android.graphics.Bitmap
import android.location.Geocoder
import android.location.Location
import android.media.MediaCodec
import android.os.Build
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.recyclerview.widget.B0_2
import androidx.recyclerview.widget.Z_2
import androidx.work.impl.WorkDatabase
import availability.ApiAvailability
import arrays.IntBuffer
import bounds.Extent
import callbacks.FontCallback
import calls.Call
import calls.CallAdapter
import calls.ExecutorCall
import com.jalronex.domain.enums.swap.Direction
import clock.ClockSettings
import collect.MapUtils
import collection.GrowableArray
import com.garvatro.risk.E_2
import com.zalmeza.android.fpjs_pro_internal.L3_2
import com.zalmeza.android.fpjs_pro_internal.c3_2
import com.google.android.gms.tasks.Task
import config.ConfigEntry
import config.Configs
import contract.Marker
import crypto.EncryptedData
import database.Database
import database.Query
import dates.DateTimes
import exec.CrashExecutors
import fonts.FailureRunnable
import fonts.TypefaceResult
import format.TimestampFormatter
import geo.GeocoderCompat
import grouping.GroupEntries
import handlers.HandlerExecutor
import hardware.BitmapConfigs
import hardware.DeviceFlags
import hardware.HardwareBitmapService
import hardware.LimitedHardwareBitmapService
import image.ExtraValues
import image.ExtrasMap
import image.ImageLoader
import impl.CameraSizes
import impl.FixedHardwareBitmapService
import ipc.MessengerCompat
import keys.CacheFile
import keystore.StrongBox
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import layout.GroupCursor
import listing.ListSource
import location.LocationClient
import logging.Logs
import memo.StorageManager
import app.conversation.model.Failed
import messages.FailureReason
import messages.Message
import app.conversation.model.MessageType
import messages.Rejected
import messages.Sending
import messages.Sent
import messages.Withdrawn
import nullability.StateResolver
import org.json.JSONObject
import pairs.StringPair
import permissions.Permissions
import persist.FileStore
import prefs.AppData
import providers.LazyProvider
import quirk.DeviceQuirks
import recorder.Item
import recorder.Recording
import app.text.style.ImageKeys
import request.ImageRequest
import app.imageload.Options
import request.TransformationKeys
import app.dispatch.CallbackRunnable
import serialization.CacheEntry
import serialization.SerializerLookup
import settings.SettingsController
import sizing.TargetSize
import status.StatusIcon
import status.StatusLabel
import support.Provider
import tasks.ResultSource
import tasks.TaskContinuation
import tasks.TaskExecutors
import text.Segmenter
import text.WordBoundaries
import time.CurrentTimeProvider
import tools.Closeables
import tools.SettingsTask
import types.TypeToken
import ui.AppActivity
import util.QueryHelper
import util.TaskResults
import util.TypeKeys
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.time.LocalDateTime
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Holds two values whose meaning depends on [tag]; each tag selects the role the instance plays
 * and which of the members below apply to it.
 */
open class DataHolder : Marker, WordBoundaries, ListSource, TaskContinuation, FutureCallback<Any?>,
    SerializerLookup, CallAdapter {
    @JvmField
    var tag_primary: Any? = null
    /**
     * Second slot. Every method that reads it casts it to one fixed type, so whatever is stored
     * here must match the role set up by the constructor.
     */
    @JvmField
    var tag_secondary: Any? = null
    /**
     * Set once by each constructor. In this class only equals, hashCode and toString read it, and
     * they change behaviour only for value 29.
     */
    @JvmField
    val tag: Int

    /**
     * Stores o in the first slot and o1 in the second. acquire calls it with tag 23, the channel
     * and the lock, which is the layout release expects.
     */
    constructor(i: Int, o: Any?, o1: Any?) {
        tag = i; tag_primary = o; tag_secondary = o1
    }

    /**
     * The order is swapped here: o goes to the second slot and o1 to the first. z is never read;
     * it only tells this overload apart from the three-argument one.
     */
    constructor(i: Int, o: Any?, o1: Any?, z: Boolean) {
        tag = i; tag_secondary = o; tag_primary = o1
    }

    /**
     * Sets only the tag and leaves both slots null. z is never read.
     */
    constructor(i: Int, z: Boolean) {
        tag = i
    }

    /**
     * Classifies the binder by its interface descriptor. The platform messenger goes in the first
     * slot and the compat messenger in the second, and the other slot stays null, so a caller can
     * tell which kind it has by which slot is non-null.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        tag = 6; tag_primary = null; tag_secondary = null
        val iD = binder.interfaceDescriptor
        when {
            Objects.equals(iD, "android.os.IMessenger") -> {
                tag_primary = Messenger(binder)
            }
            Objects.equals(iD, "com.google.android.gms.iid.IMessengerCompat") -> {
                tag_secondary = MessengerCompat(binder)
            }
            else -> {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".plus(iD.toString()))
                // Any other descriptor is logged and rejected, so no instance exists with both
                // slots null for this tag.
                throw RemoteException()
            }
        }
    }

    /**
     * Tag 21. Keeps the config in the first slot and puts in the second a c3_2 built from an L3_2
     * over the context and a request that carries the public key, internalConfig.d and 250.
     */
    constructor(context: Context, internalConfig: E_2, fingerprintPublicKey: String) {
        tag = 21
        tag_primary = internalConfig
        val l3 = L3_2(context)
        val f = com.zalmeza.android.fpjs_pro.FingerprintRequest(fingerprintPublicKey, null, internalConfig.d, 250)
        tag_secondary = c3_2(L3_2.a(l3, f))
    }

    constructor(context: Context, i: Int) {
        tag = i
        // The when has only an else branch, so every i leads to the same setup.
        when (i) {
            else -> {
                tag_primary = context
                // The second slot is a Kotlin lazy, so the provider runs only on the first access
                // to its value. detectCountryCode does that access and casts the result to
                // LocationClient, so it is not created until a location lookup is needed.
                tag_secondary = lazy(LazyProvider(11, this))
            }
        }
    }

    /**
     * Tag 0. Pairs the database with an insertion adapter bound to it; insertPreference and
     * getLongValue both read the database from the first slot.
     */
    constructor(database: WorkDatabase) {
        tag = 0
        tag_primary = database
        tag_secondary = PreferenceInsertionAdapter(database)
    }

    constructor(loader: ImageLoader) {
        tag = 18; tag_primary = loader
        // Chooses the hardware-bitmap policy once. A blocklisted device gets
        // FixedHardwareBitmapService(false, 6). API levels 26 and 27 get
        // LimitedHardwareBitmapService, and any other level gets FixedHardwareBitmapService(true,
        // 6). createOptions and updateOptions consult whichever one is stored.
        tag_secondary = if (DeviceFlags.blocklisted) FixedHardwareBitmapService(false, 6) else {
            val i = Build.VERSION.SDK_INT
            if (i != 26 && i != 27) FixedHardwareBitmapService(true, 6) else LimitedHardwareBitmapService()
        }
    }

    /**
     * Tag 9. buildStatus reads the label provider from the first slot and the formatter from the
     * second.
     */
    constructor(labelProvider: Provider, timestampFormatter: TimestampFormatter) {
        tag = 9
        val currentTimeProvider = CurrentTimeProvider(0)
        tag_primary = labelProvider
        tag_secondary = timestampFormatter
    }

    constructor(i: Int) {
        tag = i
        // Slot contents by tag. For 14 a DataOutputStream writes into the ByteArrayOutputStream in
        // the first slot, which starts with 512 bytes of capacity, so bytes written through the
        // second slot collect in the first. For 10 it is a SparseIntArray and the ApiAvailability
        // instance, and for 25 two empty IntBuffers. Any other tag gets GrowableArray(16) and
        // Extent(0, 0, 0).
        when (i) {
            14 -> {
                val stream = ByteArrayOutputStream(512)
                tag_primary = stream
                tag_secondary = DataOutputStream(stream)
            }
            10 -> {
                tag_primary = SparseIntArray()
                tag_secondary = ApiAvailability.instance
            }
            25 -> {
                tag_primary = IntBuffer(0)
                tag_secondary = IntBuffer(0)
            }
            else -> {
                tag_primary = GrowableArray(16)
                tag_secondary = Extent(0, 0, 0)
            }
        }
    }

    constructor(b: String?, i: Int) {
        tag = i
        when (i) {
            // Tag 16 keeps only the string and leaves the second slot null.
            16 -> {
                tag_secondary = null
                tag_primary = b
            }
            else -> {
                // For any other tag the first slot holds the extra-size quirk, or null when the
                // device has none, and the second holds CameraSizes for camera id b. correctSizes
                // reads both.
                tag_primary = DeviceQuirks.all.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
                tag_secondary = CameraSizes(b, 0)
            }
        }
    }

    /**
     * Tag 7. Keeps the value together with the serializer that applies to it.
     */
    constructor(b: Any?, strategy: KSerializer<*>) {
        tag = 7; tag_primary = b; tag_secondary = strategy
    }

    /**
     * Tag 4. The second slot is a memoized function that may return null, created through a
     * storage manager labelled with the given string and computed by StateResolver(6, this).
     */
    constructor(states: Map<*, *>) {
        tag = 4; tag_primary = states
        tag_secondary = StorageManager("Java nullability annotation states")
            .createMemoizedFunctionWithNullableValues(StateResolver(6, this))
    }

    constructor(b: Z_2) {
        // Tag 19. The B0_2 starts with a = 0 and is one scratch object. findViewWithinBounds and
        // isViewWithinBounds overwrite its fields on every call rather than allocating a new one.
        tag = 19; tag_primary = b; tag_secondary = B0_2().apply { a = 0 }
    }

    constructor(compute: Function1<*, *>) {
        // Tag 22. The function computes a serializer on a cache miss, and the concurrent map is
        // the cache that get reads and fills.
        tag = 22; tag_primary = compute; tag_secondary = ConcurrentHashMap<Any, Any>()
    }

    constructor(entry: ConfigEntry, c: IntArray) {
        // Tag 28. Stores the configs derived from entry and the int array as given.
        tag = 28; tag_primary = Configs.from(entry); tag_secondary = c
    }

    /**
     * Builds the text and icon for a message. The text depends on direction, status and age, and
     * the icon depends on status alone. Both the text and the formatter come from the tag 9
     * constructor's slots.
     */
    fun buildStatus(message: Message, component: Direction): StatusLabel {
        val formatter = tag_secondary as TimestampFormatter
        val compact = formatter.compact
        val clock = formatter.clock as ClockSettings
        val context: Context = (tag_primary as Provider).context as AppActivity
        val timestamp = message.timestamp
        val status = message.status
        // recent is 1 when the timestamp is at most 60000 ms (one minute) before now. For example,
        // a message sent 45 s ago gives 1 and gets a fixed string instead of a formatted time,
        // while one sent 90 s ago gives 0. A future timestamp makes the difference negative, so it
        // also counts as recent.
        val recent = if (DateTimes.toEpochMillis(LocalDateTime.now()) - DateTimes.toEpochMillis(timestamp) <= 60000L) 1 else 0

        // For outbound messages, a failure with CONTENT_TOO_LARGE passes 50 as a format argument,
        // and any other failure uses one plain string. Sent and every other unlisted status fall
        // through to the age check.
        val string: String = if (component == Direction.OUTBOUND) {
            when (status) {
                is Sending -> context.getString(2131888462)
                is Failed -> if (status.reason == FailureReason.CONTENT_TOO_LARGE) context.getString(2131888472, 50)
                             else context.getString(2131888465)
                is Withdrawn -> context.getString(2131888459)
                is Rejected -> context.getString(2131888458)
                else -> if (recent != 0) context.getString(2131888464)
                        else context.getString(2131888463, DateTimes.format(timestamp, clock.current(), compact))
            }
        } else {
            // For inbound messages, only a failed message whose content is a form or a form
            // response gets its own string. Every other case yields null, so the elvis below
            // chooses the text.
            val str = if (status is Failed) {
                val type = message.content.type
                if (type == MessageType.FORM || type == MessageType.FORM_RESPONSE) context.getString(2131888411)
                else null
            } else null
            // Inbound messages that are not recent show the bare formatted time, while outbound
            // ones wrap it in a format string.
            str ?: when (status) {
                is Withdrawn -> context.getString(2131888459)
                is Rejected -> context.getString(2131888458)
                else -> if (recent != 0) context.getString(2131888460)
                        else DateTimes.format(timestamp, clock.current(), compact)
            }
        }

        // Any status other than the five handled here throws NoWhenBranchMatchedException. This
        // happens after the text is already built, so a new status type needs a branch here as
        // well as in the text selection.
        val p: StatusIcon = when (status) {
            is Withdrawn -> StatusIcon.NO_ICON
            is Sending -> StatusIcon.TAIL_SENDING
            is Sent -> StatusIcon.TAIL_SENT
            is Failed, is Rejected -> StatusIcon.FAILED
            else -> throw NoWhenBranchMatchedException()
        }
        return StatusLabel(string, p)
    }

    /** Adds device-specific extra output sizes and removes sizes known to fail on this device. */
    fun correctSizes(sizes: Array<Size>, i: Int): Array<Size> {
        // Works on a mutable copy, so the caller's array is never changed.
        val list: ArrayList<Size> = ArrayList(Arrays.asList(*sizes))
        // When the first slot is null, the let is skipped and no extra sizes are added.
        val quirk = tag_primary as ExtraSupportedOutputSizeQuirk?
        quirk?.let {
            // Only one brand-and-model match with format 34 adds sizes, namely 1440x1080 and
            // 960x720. Every other device or format adds nothing.
            val extra: Array<Size> = if (i == 34 && "motorola".equals(Build.BRAND, ignoreCase = true) &&
                "moto e5 play".equals(Build.MODEL, ignoreCase = true)) {
                arrayOf(Size(1440, 1080), Size(960, 720))
            } else emptyArray()
            if (!extra.isEmpty()) list.addAll(listOf(*extra))
        }
        val cameraSizes = tag_secondary as CameraSizes
        // The exclusion list is built only when the exclusion quirk is registered; otherwise it
        // stays empty and nothing is removed.
        val quirk2 = DeviceQuirks.all.get(ExcludedSupportedSizesQuirk::class.java) as ExcludedSupportedSizesQuirk?
        val list2: List<Size>
        if (quirk2 == null) {
            list2 = ArrayList()
        } else {
            val cameraId = cameraSizes.cameraId
            // Branches are tested in order and the first match wins. Each match yields sizes only
            // for the camera ids and formats it names, so a matched device with another camera id
            // still excludes nothing.
            list2 = when {
                "OnePlus".equals(Build.BRAND, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true) -> {
                    val asList = ArrayList<Size>()
                    if (cameraId == "0" && i == 256) {
                        asList.add(Size(4160, 3120))
                        asList.add(Size(4000, 3000))
                    }
                    asList
                }
                "OnePlus".equals(Build.BRAND, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true) -> {
                    val asList = ArrayList<Size>()
                    if (cameraId == "0" && i == 256) {
                        asList.add(Size(4160, 3120))
                        asList.add(Size(4000, 3000))
                    }
                    asList
                }
                "HUAWEI".equals(Build.BRAND, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true) -> {
                    val asList = ArrayList<Size>()
                    if (cameraId == "0" && (i == 34 || i == 35)) {
                        asList.add(Size(720, 720))
                        asList.add(Size(400, 400))
                    }
                    asList
                }
                // As a worked case, camera "0" with format 34 lists eight sizes and with format 35
                // lists seven. Camera "1" with format 34 or 35 lists seven, and any other camera
                // id or format lists none.
                ExcludedSupportedSizesQuirk.d() -> {
                    val asList = ArrayList<Size>()
                    if (cameraId == "0") {
                        when (i) {
                            34 -> {
                                asList.add(Size(4128, 3096)); asList.add(Size(4128, 2322))
                                asList.add(Size(3088, 3088)); asList.add(Size(3264, 2448))
                                asList.add(Size(3264, 1836)); asList.add(Size(2048, 1536))
                                asList.add(Size(2048, 1152)); asList.add(Size(1920, 1080))
                            }
                            35 -> {
                                asList.add(Size(4128, 2322)); asList.add(Size(3088, 3088))
                                asList.add(Size(3264, 2448)); asList.add(Size(3264, 1836))
                                asList.add(Size(2048, 1536)); asList.add(Size(2048, 1152))
                                asList.add(Size(1920, 1080))
                            }
                        }
                    } else if (cameraId == "1" && (i == 34 || i == 35)) {
                        asList.add(Size(3264, 2448)); asList.add(Size(3264, 1836))
                        asList.add(Size(2448, 2448)); asList.add(Size(1920, 1920))
                        asList.add(Size(2048, 1536)); asList.add(Size(2048, 1152))
                        asList.add(Size(1920, 1080))
                    }
                    asList
                }
                // This branch is reached only when d() returned false. Its sizes differ from the
                // branch above, most visibly for format 35 on camera "0", which drops only three
                // sizes.
                ExcludedSupportedSizesQuirk.c() -> {
                    val asList = ArrayList<Size>()
                    if (cameraId == "0") {
                        when (i) {
                            34 -> {
                                asList.add(Size(4128, 3096)); asList.add(Size(4128, 2322))
                                asList.add(Size(3088, 3088)); asList.add(Size(3264, 2448))
                                asList.add(Size(3264, 1836)); asList.add(Size(2048, 1536))
                                asList.add(Size(2048, 1152)); asList.add(Size(1920, 1080))
                            }
                            35 -> {
                                asList.add(Size(2048, 1536)); asList.add(Size(2048, 1152))
                                asList.add(Size(1920, 1080))
                            }
                        }
                    } else if (cameraId == "1" && (i == 34 || i == 35)) {
                        asList.add(Size(2576, 1932)); asList.add(Size(2560, 1440))
                        asList.add(Size(1920, 1920)); asList.add(Size(2048, 1536))
                        asList.add(Size(2048, 1152)); asList.add(Size(1920, 1080))
                    }
                    asList
                }
                "REDMI".equals(Build.BRAND, ignoreCase = true) && "joyeuse".equals(Build.DEVICE, ignoreCase = true) -> {
                    val asList = ArrayList<Size>()
                    if (cameraId == "0" && i == 256) asList.add(Size(9280, 6944))
                    asList
                }
                else -> {
                    // A device that has the quirk registered but matches no branch logs this
                    // warning and has no sizes excluded.
                    Logger.w("ExcludedSupportedSizesQuirk", "Cannot retrieve list of supported sizes to exclude on this device.")
                    Collections.emptyList()
                }
            }
        }
        // removeAll drops every entry equal to any excluded size, duplicates included. Size
        // compares by width and height.
        if (!list2.isEmpty()) list.removeAll(list2)
        // An empty result is only logged and still returned. For example, input [4160x3120] on a
        // matched device with camera "0" and format 256 returns an empty array.
        if (list.isEmpty()) Logger.w("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
        return list.toTypedArray()
    }

    /**
     * Runs the insert inside a transaction. endTransaction in the finally block commits only if
     * setTransactionSuccessful was reached, so an exception from insert leaves the transaction
     * uncommitted and still propagates.
     */
    fun insertPreference(preference: Preference) {
        val db = tag_primary as Database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (tag_secondary as PreferenceInsertionAdapter).insert(preference)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns null both when no row has the key and when its long_value column is null, so a
     * caller cannot tell these two cases apart.
     */
    fun getLongValue(key: String?): Long? {
        // Acquires a query with one bind argument. It is released in the finally block together
        // with the cursor, even when reading the cursor throws.
        val query = Query.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        val db = tag_primary as Database
        db.assertNotSuspendingTransaction()
        val cursor = QueryHelper.query(db, query)
        try {
            // Only the first row is read; if several rows share the key, the rest are ignored.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * A code of 0 means success and passes the typeface on. Any other code is passed to a failure
     * runnable. Both paths post to the executor, so the callback runs where that executor runs,
     * not on the caller's thread.
     */
    fun deliverResult(result: TypefaceResult) {
        val executor = tag_secondary as HandlerExecutor
        val callback = tag_primary as FontCallback
        val code = result.code
        val typeface = result.typeface
        if (code == 0) executor.execute(CallbackRunnable(5, callback, typeface))
        else executor.execute(FailureRunnable(callback, code, 0))
    }

    /**
     * Returns the first slot cast to a reflection Type, so this role requires a Type there.
     */
    override fun responseType(): Type = tag_primary as Type

    /**
     * Removes the pending item before reporting. The error code is 1 for a
     * MediaCodec.CodecException and 0 for any other throwable, and the exception's message and the
     * exception itself are passed along.
     */
    override fun onFailure(e: Throwable) {
        val recorder = (tag_secondary as Recording).recorder
        recorder.pendingItems.remove(tag_primary as Item)
        if (e is MediaCodec.CodecException) recorder.onError(1, e.message, e)
        else recorder.onError(0, e.message, e)
    }

    /**
     * On success, only the pending item is dropped; nothing is reported.
     */
    override fun onSuccess(result: Any?) {
        (tag_secondary as Recording).recorder.pendingItems.remove(tag_primary as Item)
    }

    /**
     * Blocks the calling thread until the background executor returns the fetched JSON.
     * Interruption or a failure inside the task surfaces as the declared exceptions. A null result
     * changes nothing, and both paths return an already-completed task with a null result.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun then(token: Any?): Task<*> {
        val controller = tag_secondary as SettingsController
        val executors = (tag_primary as CrashExecutors).background
        val obj = executors.executor.submit(SettingsTask(1, this)).get() as JSONObject?
        if (obj != null) {
            // The parsed settings supply expiresAt, which is written into the same JSON object
            // before caching. Because of that, the cached file and the logged settings both
            // include expires_at.
            val settings = (controller.parser as Provider).parseSettings(obj)
            val cacheFile = controller.cacheFile as CacheFile
            val expiresAt = settings.expiresAt
            // Level 2 is Log.VERBOSE, so this line is written only when verbose logging is enabled
            // for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            var fileWriter: FileWriter? = null
            // A failure to write the cache is logged and swallowed. The code after the finally
            // block still publishes the settings, so the in-memory state can be newer than the
            // cache file.
            try {
                obj.put("expires_at", expiresAt)
                fileWriter = FileWriter(cacheFile.file as File)
                fileWriter.write(obj.toString())
                fileWriter.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                Closeables.closeOrLog(fileWriter, "Failed to close settings writer.")
            }
            SettingsController.logSettings("Loaded settings: ", obj)
            val instanceIdentifier = (controller.appData as AppData).instanceIdentifier
            // Mode 0 is a private preferences file. apply saves the identifier asynchronously, so
            // the write may not be on disk when this method returns.
            val editor = (controller.context as Context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceIdentifier)
            editor.apply()
            (controller.settings as AtomicReference<Any?>).set(settings)
            ((controller.pendingResult as AtomicReference<*>).get() as ResultSource).trySetResult(settings)
        }
        return TaskResults.forResult(null)
    }

    /**
     * Scans children from fromIndex up to but not including toIndex, stepping by 1 or -1. The
     * first child that passes preferredFlags is returned at once. Otherwise the last child that
     * passes acceptableFlags is returned, or null. Either flag value 0 skips its test. For
     * example, from 0 to 3 with children 1 and 2 acceptable and none preferred, the result is
     * child 2; equal indices return null without looking at any child.
     */
    fun findViewWithinBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val flags = tag_secondary as B0_2
        val callback = tag_primary as Z_2
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var index = fromIndex
        while (index != toIndex) {
            // Both branches make the same call, so callback.a does not change which child is
            // fetched.
            val child: View = when (callback.a) {
                0 -> callback.b.u(index)
                else -> callback.b.u(index)
            }
            val childStart = callback.b(child)
            val childEnd = callback.a(child)
            // Writes the four bound values into the shared scratch object before each test,
            // because flags.a() reads them from there.
            flags.b = parentStart
            flags.c = parentEnd
            flags.d = childStart
            flags.e = childEnd
            if (preferredFlags != 0) {
                flags.a = preferredFlags
                if (flags.a()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                flags.a = acceptableFlags
                if (flags.a()) {
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    /**
     * Runs the same bound test as findViewWithinBounds for a single view, with the fixed mask
     * given below.
     */
    fun isViewWithinBounds(view: View): Boolean {
        val flags = tag_secondary as B0_2
        val callback = tag_primary as Z_2
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val childStart = callback.b(view)
        val childEnd = callback.a(view)
        flags.b = parentStart
        flags.c = parentEnd
        flags.d = childStart
        flags.e = childEnd
        // Combined bound flags the child has to satisfy
        flags.a = 24579
        return flags.a()
    }

    /**
     * Resolves the user's country code from the telephony network or SIM, falling back to the last
     * known location's address; returns "UNKNOWN" when none can be found.
     */
    suspend fun detectCountryCode(): String {
        val context = tag_primary as Context
        // The safe cast yields null when the service is missing, and then the code goes straight
        // to the location fallback.
        val manager = context.getSystemService("phone") as? TelephonyManager
        val countryCode: String? = if (manager != null) {
            val networkCountryIso = manager.networkCountryIso
            // The network country is preferred over the SIM country. Both are uppercased with
            // Locale.ROOT, so "us" always becomes "US" whatever the default locale.
            if (!networkCountryIso.isNullOrEmpty()) {
                networkCountryIso.uppercase(Locale.ROOT)
            } else {
                val simCountryIso = manager.simCountryIso
                if (!simCountryIso.isNullOrEmpty()) simCountryIso.uppercase(Locale.ROOT) else null
            }
        } else null
        if (countryCode != null) {
            return countryCode
        }
        // A non-zero result means the permission is not granted, so the method returns "UNKNOWN"
        // without asking for a location.
        if (Permissions.check(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return "UNKNOWN"
        }
        // Suspends until the task reports success or failure. A failure, a SecurityException or a
        // null last location all lead to "UNKNOWN".
        val location = suspendCancellableCoroutine<Location?> { continuation ->
            try {
                val task = ((tag_secondary as Lazy<*>).value as LocationClient).lastLocation()
                val executor = TaskExecutors.main
                task.addOnSuccessListener(executor) { found: Location? -> continuation.resume(found) }
                task.addOnFailureListener(executor) { continuation.resume(null) }
            } catch (e: SecurityException) {
                continuation.resume(null)
            }
        } ?: return "UNKNOWN"
        val geocoder = Geocoder(context, Locale.getDefault())
        // From API 33 the geocoder's callback form is used. Older levels run the blocking lookup
        // on the IO dispatcher, where an IOException becomes null. Either way only the first
        // address is used.
        val result: String? = if (Build.VERSION.SDK_INT >= 33) {
            suspendCancellableCoroutine { continuation ->
                GeocoderCompat.getFromLocation(geocoder, location.latitude, location.longitude) { addresses ->
                    continuation.resume(addresses.firstOrNull()?.countryCode)
                }
            }
        } else {
            withContext(Dispatchers.IO) {
                try {
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.countryCode
                } catch (e: IOException) {
                    null
                }
            }
        }
        // Unlike the telephony path, a country code from the geocoder is returned as the geocoder
        // gives it, without being uppercased.
        return result ?: "UNKNOWN"
    }

    /**
     * Builds Options from the request and the target size. The requested bitmap config is replaced
     * with ARGB_8888 when it is unsupported alongside transformations or when hardware bitmaps are
     * not allowed. The extras are rewritten only where the final values differ from the request's.
     */
    fun createOptions(request: ImageRequest, size: TargetSize): Options {
        val context = request.context
        val scale = request.scale
        val precision = request.precision
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        val configKey = ImageKeys.bitmapConfig
        var config = ExtraValues.ofRequest(request, configKey) as Bitmap.Config?
        val g_key = ImageKeys.allowRgb565
        val allowRgb565 = ExtraValues.ofRequest(request, g_key) as Boolean
        val a_key = TransformationKeys.transformations
        // validConfig is 1 when the request has no transformations or its config is in the
        // supported set.
        val validConfig = if ((ExtraValues.ofRequest(request, a_key) as List<*>).isEmpty() ||
            (ExtraValues.ofRequest(request, configKey) as Bitmap.Config?) in BitmapConfigs.supported) 1 else 0
        // hardwareAllowed is 0 only when the requested config is HARDWARE and either the request
        // disallows hardware or the service refuses it for this size; any other config gives 1.
        // For example, HARDWARE with allowHardware true and the service agreeing stays HARDWARE.
        val hardwareAllowed = if (ExtraValues.ofRequest(request, configKey) == Bitmap.Config.HARDWARE &&
            (ExtraValues.ofRequest(request, configKey) == Bitmap.Config.HARDWARE &&
                !(ExtraValues.ofRequest(request, ImageKeys.allowHardware) as Boolean) ||
                !(tag_secondary as HardwareBitmapService).allowHardwareMainThread(size))) 0 else 1
        if (validConfig == 0 || hardwareAllowed == 0) config = Bitmap.Config.ARGB_8888
        // RGB565 stays allowed only if the request allows it, has no transformations, and the
        // final config is not ALPHA_8.
        val z = allowRgb565 && (ExtraValues.ofRequest(request, a_key) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        // Request extras are layered over the defaults, so for the same key the request's value
        // wins.
        val map = (request.defaults.extras.data + request.extras.data).toMutableMap()
        // Only values that differ from the request are written. A null config removes the key, so
        // the defaults then apply to it.
        if (config != ExtraValues.ofRequest(request, configKey)) {
            if (config != null) map[configKey] = config else map.remove(configKey)
        }
        if (z != (ExtraValues.ofRequest(request, g_key) as Boolean)) map[g_key] = z
        val extras = ExtrasMap(MapUtils.freeze(map))
        // The diskCacheKey position is passed as null, whereas updateOptions copies the existing
        // key into the same position.
        return Options(context, size, scale, precision, null, fileSystem, memoryCachePolicy, diskCachePolicy,
            networkCachePolicy, extras)
    }

    /**
     * Frees the lock taken by acquire and closes its channel. An IOException is logged and not
     * rethrown.
     */
    fun release() {
        try {
            (tag_secondary as FileLock).release()
            (tag_primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    fun updateOptions(options: Options): Options {
        var extras = options.extras
        val configKey = ImageKeys.bitmapConfig
        val changed: Boolean
        // Replaces a HARDWARE config with ARGB_8888 when the service refuses hardware bitmaps on
        // worker threads. The extras are rebuilt from a copy, so the original options keep their
        // map.
        if (ExtraValues.ofOptions(options, configKey) as Bitmap.Config? == Bitmap.Config.HARDWARE &&
            !(tag_secondary as HardwareBitmapService).allowHardwareWorkerThread()) {
            val map = extras.data.toMutableMap()
            map[configKey] = Bitmap.Config.ARGB_8888
            extras = ExtrasMap(MapUtils.freeze(map))
            changed = true
        } else {
            changed = false
        }
        if (changed) {
            return Options(options.context, options.size, options.scale, options.precision, options.diskCacheKey,
                options.fileSystem, options.memoryCachePolicy, options.diskCachePolicy, options.networkCachePolicy,
                extras)
        }
        // When nothing changed, the same Options instance is returned rather than a copy.
        return options
    }

    /**
     * Moves through segmenter boundaries, skipping any that sit on whitespace, and returns -1 at
     * the end of the text. For example, if the segmenter yields 1 and then 3 for "a  b", boundary
     * 1 is a space and is skipped, so 3 is returned.
     */
    override fun nextStart(i: Int): Int {
        val text = tag_primary as CharSequence
        var i2 = i
        while (true) {
            i2 = (tag_secondary as Segmenter).following(i2)
            if (i2 == -1 || i2 == text.length) return -1
            if (!Character.isWhitespace(text[i2])) return i2
        }
    }

    /**
     * Walks backwards through the boundaries and accepts the first whose character is not
     * whitespace. -1 means there is none before i.
     */
    override fun previousStart(i: Int): Int {
        var l = i
        while (true) {
            l = (tag_secondary as Segmenter).preceding(l)
            if (l == -1) return -1
            if (!Character.isWhitespace((tag_primary as CharSequence)[l])) return l
        }
    }

    /**
     * Prepends the current group's entries to the list from the wrapped source. A negative
     * currentGroup means there is no open group, so the source's list is returned alone.
     */
    override fun collect(index: Int?): List<Any?> {
        val list = (tag_primary as ListSource).collect(null)
        val cursor = tag_secondary as GroupCursor
        val group = cursor.currentGroup
        if (group < 0) return list
        val p_disposable = GroupEntries.collect(cursor, index, group, cursor.resolve(group, cursor.slots))
        return p_disposable + list
    }

    /**
     * An end boundary is tested on the character before it, so the text length itself can be a
     * valid end. The walk continues past whitespace-only spans.
     */
    override fun nextEnd(i: Int): Int {
        var l = i
        while (true) {
            l = (tag_secondary as Segmenter).following(l)
            if (l == -1) return -1
            if (!Character.isWhitespace((tag_primary as CharSequence)[l - 1])) return l
        }
    }

    /**
     * A boundary at 0 has no character before it, so it ends the search with -1.
     */
    override fun previousEnd(i: Int): Int {
        var i2 = i
        while (true) {
            i2 = (tag_secondary as Segmenter).preceding(i2)
            if (i2 == -1 || i2 == 0) return -1
            if (!Character.isWhitespace((tag_primary as CharSequence)[i2 - 1])) return i2
        }
    }

    /**
     * Wraps the call so it is dispatched on the stored executor. When no executor was given, the
     * call is returned unchanged.
     */
    override fun adapt(d: Call): Any {
        val executor = tag_secondary as Executor?
        return executor?.let { ExecutorCall(it, d) } ?: d
    }

    /**
     * Caches one serializer per class of the type token. On a miss the function may run more than
     * once under contention, but putIfAbsent keeps the first stored entry, so every caller
     * receives the same serializer.
     */
    override fun get(type: TypeToken): KSerializer<*> {
        val map = tag_secondary as ConcurrentHashMap<Any, Any>
        val key = TypeKeys.classOf(type)
        val k_value = map[key] ?: run {
            val newVal = CacheEntry((tag_primary as Function1<TypeToken, KSerializer<*>>).invoke(type))
            map.putIfAbsent(key, newVal) ?: newVal
        }
        return (k_value as CacheEntry).serializer
    }

    /**
     * For tag 29, equality holds against a StringPair with the same two strings, compared as
     * nullable. Other tags use identity.
     */
    override fun equals(other: Any?): Boolean {
        if (tag == 29) {
            return other is StringPair && other.first == tag_primary as String?
                && other.second == tag_secondary as String?
        }
        return super.equals(other)
    }

    /**
     * For tag 29 the two strings' hashes are combined with xor, and null counts as 0. For example,
     * ("a", "a") hashes to 0, and so does (null, null).
     */
    override fun hashCode(): Int {
        if (tag == 29) {
            val f = tag_primary as String?
            val s = tag_secondary as String?
            return (if (f == null) 0 else f.hashCode()) xor (if (s == null) 0 else s.hashCode())
        }
        return super.hashCode()
    }

    /**
     * Tag 29 prints as Pair{first second}, with null shown as "null".
     */
    override fun toString(): String =
        if (tag == 29) "Pair{${tag_primary as String?} ${tag_secondary as String?}}"
        else super.toString()

    /**
     * Creates an empty file, named by the first slot, in the store's directory. If the file
     * already exists, createNewFile returns false and nothing happens. An IOException is logged
     * with the name and not rethrown.
     */
    fun createMarker() {
        val receive = tag_primary as String?
        try {
            val store = tag_secondary as FileStore
            val f1 = File(store.dir as File, receive)
            f1.createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".plus(receive), e)
        }
    }

    companion object {
        /** Takes the cross-process lock file; returns null when it cannot be opened or locked. */
        @JvmStatic
        fun acquire(context: Context): DataHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            // The try either returns a holder or yields the throwable it caught. channel.lock()
            // blocks until no other process holds the lock. An OverlappingFileLockException arises
            // when this JVM already holds a lock on the file.
            val error: Throwable = try {
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                lock = channel.lock()
                // Tag 23, with the channel in the first slot and the lock in the second, which is
                // the layout release casts to.
                return DataHolder(23, channel, lock)
            } catch (t: IOException) {
                t
            } catch (t: Error) {
                t
            } catch (t: OverlappingFileLockException) {
                t
            }
            // Cleanup releases the lock before closing the channel, and a failure of either step
            // is ignored so the other still runs.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            if (lock != null) {
                try { lock.release() } catch (t: IOException) { /* ignored */ }
            }
            if (channel != null) {
                try { channel.close() } catch (t: IOException) { /* ignored */ }
            }
            return null
        }
    }
}
