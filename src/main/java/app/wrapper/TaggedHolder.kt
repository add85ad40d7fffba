/*
 * Wraps a single Any? value behind many unrelated interfaces. The integer kind is fixed at
 * construction and decides what value holds, and so which methods can work. Each secondary
 * constructor pairs a fixed kind with a prepared value; for example, a ByteBuffer gets kind 8 and
 * a ReentrantLock gets 27. The kind-only constructor creates a default container instead. Every
 * method casts value to the type it needs, so calling one whose cast does not match the stored
 * object throws ClassCastException; clear, onFailure, onResponse and createModelLoader are the
 * only methods that read kind to choose between two types.
 */
package app.wrapper

import com.jalronex.application.R

import accessibility.ViewCommand
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.location.Location
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import http.ApiException
import result.ApiResponse
import api.Call
import api.Callback
import api.RequestTag
import api.ResponseFuture
import audio.AudioAttributesApi32
import app.auth4.BiometricCallback
import auth.PromptRunnable
import biometric.BiometricPromptHandler
import builder.ValuesBuilderBase
import callback.LocationRequestCall
import client.LocationClient
import codec.Encoder
import app.imageload.Options
import com.google.android.gms.location.LocationResult
import com.google.firebase.messaging.t_2
import common.Preconditions
import compat.AuthenticationManager
import compat.WindowDelegate
import counterparty.TaskRunner
import connection.Connection
import okhttp3.ConnectionPool
import content.ContextHelper
import context.ContextThreadLocal
import coroutine.PendingContinuation
import draw.DrawContext
import font.ConversationKitHelper
import graphics.AudioAttributesApi29
import graphics.DrawShape
import graphics.InlineChecks
import header.EndOfFileException
import header.Reader
import insets.Insets
import io.EncodedParametersBuilder
import io.UrlEncoding
import items.Item
import items.ItemProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import json.JsonEncoderConfig
import json.JsonValueWriter
import kotlin.text.Charsets
import listener.ListenerKey
import listener.Notifier
import loader.LoaderConfig
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import app.support.ResourceLoader
import loader.TypedModelLoader
import logging.ContextMapAdapter
import media.PlaybackConfig
import navigation.TransactionBehaviour
import params.ParameterDecoding
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import prompt.PromptInfoBuilder
import sync.LockHandle
import tasks.TaskSource
import text.BufferPools
import text.StreamReader
import ui.BaseActivity
import util.IoUtil
import io.ktor.util.StringValues
import values.ValuesBuilder
import viewcompat.InsetsBuilderImpl
import viewcompat.InsetsBuilderImpl20
import viewcompat.InsetsBuilderImpl29
import viewcompat.InsetsBuilderImpl30
import viewcompat.InsetsBuilderImpl34
import androidx.core.view.OnApplyWindowInsetsListener
import viewcompat.RootInsets
import viewcompat.ViewInsetsApi
import androidx.core.view.WindowInsetsCompat
import widget.ViewCallback
import widget.ViewUtils
import widget.ViewUtilsApi29

// Holder whose role is chosen by [kind]; [value] is cast to whatever that role needs. Not type-safe.
class TaggedHolder(@JvmField val kind: Int, value: Any?) : ModelLoaderFactory, Encoder, Reader, ViewCommand,
    ItemProvider, Notifier, ContextMapAdapter, Callback, ValuesBuilder, LockHandle,
    OnApplyWindowInsetsListener, ViewCallback {

    /**
     * The single piece of state shared by every method and by the companion's replaceFragment; it
     * is reassigned by the secondary constructors after the primary constructor has stored its
     * argument.
     */
    @JvmField
    var value: Any? = value

    /**
     * Builds a default container for the given kind: 3, 9, 19, 20 and 22 each get their own type,
     * and any other kind falls back to an empty HashMap.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            3 -> value = LoaderConfig(7)
            9 -> value = AtomicReference<Any>(null)
            19 -> value = HashSet<Any>()
            20 -> {
                ThreadLocal<Any?>()
                value = ContextThreadLocal()
            }
            22 -> {
                value = ConnectionPool(TaskRunner.INSTANCE)
            }
            else -> {
                value = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
        }
    }

    /**
     * Each of these constructors fixes the kind for the object it receives, for example a
     * FragmentManager gets 17 and an InputStream gets 18, so methods that branch on kind see a
     * matching value.
     */
    constructor(encodedParametersBuilder: EncodedParametersBuilder) : this(26, encodedParametersBuilder)
    constructor(activity: BaseActivity) : this(13, activity)
    constructor(supportFragmentManager: FragmentManager) : this(17, supportFragmentManager)
    /**
     * Stores only the TextView found by id in the given view, not the view itself; findViewById
     * returns null when no such child exists, so value can be null.
     */
    constructor(view: View) : this(2, view.findViewById<TextView>(R.id.tv_gift_count))
    /**
     * Stores built AudioAttributes under kind 21; the config argument is not read.
     */
    constructor(config: PlaybackConfig) : this(21, null) {
        val usageb = AudioAttributes.Builder()
            .setContentType(0)
            .setFlags(0)
            .setUsage(1)

        val sdk = Build.VERSION.SDK_INT
        // Capture policy is only applied from SDK 29, and the spatialization settings only from
        // SDK 32; older devices get the base usage, content type and flags alone.
        if (sdk >= 29) {
            AudioAttributesApi29.applyCapturePolicy(usageb)
        }
        if (sdk >= 32) {
            AudioAttributesApi32.applySpatializationBehavior(usageb)
            AudioAttributesApi32.applyContentSpatialized(usageb)
        }
        value = usageb.build()
    }
    constructor(lock: ReentrantLock) : this(27, lock)
    constructor(stream: InputStream) : this(18, StreamReader(stream, Charsets.UTF_8))
    /**
     * Changes the byte order of the caller's own buffer, since the buffer object itself is stored.
     */
    constructor(buffer: ByteBuffer) : this(8, buffer) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Returns a copy of the current thread's map, or null when nothing has been set on that
     * thread, so changes the caller makes to the copy do not reach the stored map.
     */
    override fun getEntries(): Map<String, String>? {
        val currentMap = (value as ContextThreadLocal).get() as Map<String, String>?
        return if (currentMap != null) {
            HashMap(currentMap)
        } else {
            null
        }
    }

    /**
     * Stores a copy of the argument so later changes to the caller's map have no effect; passing
     * null stores null for this thread.
     */
    override fun setEntries(map: Map<String, String>?) {
        val mapCopy = if (map != null) HashMap(map) else null
        (value as ContextThreadLocal).set(mapCopy)
    }

    /**
     * Kind 20 clears the current thread's map and then removes the thread-local entry, but only
     * when a map exists; every other kind is treated as an EncodedParametersBuilder and its values
     * map is emptied.
     */
    override fun clear() {
        when (kind) {
            20 -> {
                val threadLocal: ThreadLocal<*> = value as ContextThreadLocal
                val map = threadLocal.get() as MutableMap<*, *>?
                if (map != null) {
                    map.clear()
                    threadLocal.remove()
                }
            }
            else -> {
                val currentMap = (value as EncodedParametersBuilder).values as MutableMap<*, *>
                currentMap.clear()
            }
        }
    }

    /**
     * Decodes the builder's parameters before taking the names, so the returned keys are decoded
     * forms even though putList stores them encoded.
     */
    override fun keys(): Set<String> {
        val builder = value as EncodedParametersBuilder
        val decoded = ParameterDecoding.decodeParameters(builder) as StringValues
        return decoded.names()
    }

    /**
     * The index is ignored: every call returns the same stored Item.
     */
    override fun get(index: Int): Item {
        return value as Item
    }

    /**
     * Copies the whole stream into file through a pooled array requested with size 65536 and
     * returns true only when the copy finished and the output closed without an IOException. With
     * a 65536-byte array, a 150000-byte stream is written in chunks of 65536, 65536 and 18928
     * bytes. On failure the error is only logged, false is returned, and any partly written file
     * stays on disk.
     */
    override fun write(o: Any, file: File, options: Options): Boolean {
        val stream = o as InputStream
        val pool = value as ArrayPool
        val bytes = pool.get(ByteArray::class.java, 65536) as ByteArray
        var encoded = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(bytes)
                if (read != -1) {
                    output.write(bytes, 0, read)
                } else {
                    output.close()
                    break
                }
            }
            encoded = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            pool.put(bytes)
        }
        return encoded
    }

    /**
     * Delegates to the stored ReentrantLock; each lock must be matched by an unlock on the same
     * thread, because ReentrantLock.unlock throws IllegalMonitorStateException when the thread
     * does not hold the lock.
     */
    override fun lock() {
        (value as ReentrantLock).lock()
    }

    override fun unlock() {
        (value as ReentrantLock).unlock()
    }

    /**
     * Completes the caller's task with the last element of the result's list, cast to Location, or
     * with null when the list is empty. The listener keyed by this call and the
     * "GetCurrentLocation" type is then unregistered. The result is set before unregistering, so a
     * RemoteException during unregistering is swallowed without affecting what the task already
     * delivered.
     */
    override fun deliverCurrentLocation(call: LocationRequestCall) {
        val result = value as LocationResult
        val taskSource = call.taskSource as TaskSource
        val locations = result.a
        val size = locations.size
        val location = if (size == 0) null else locations[size - 1] as Location

        taskSource.setResult(location)

        try {
            val client = call.client as LocationClient
            Preconditions.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty")
            client.unregisterListener(ListenerKey(call, "GetCurrentLocation"), false, TaskSource())
        } catch (e: RemoteException) {
        }
    }

    /**
     * Removes and closes every connection that has no active calls; connections still carrying
     * calls stay in the pool untouched.
     */
    fun closeConnections() {
        val pool = value as ConnectionPool
        val iterator: MutableIterator<*> = pool.connections.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as Connection
            // Idle connections are taken out under the lock and closed outside it.
            val socket: Socket? = synchronized(connection) {
                if (connection.calls.isEmpty()) {
                    iterator.remove()
                    // The flag is set while the connection's monitor is still held, before the
                    // socket is handed out to be closed.
                    connection.noNewExchanges = true
                    connection.socket!!
                } else {
                    null
                }
            }
            if (socket != null) {
                IoUtil.closeQuietly(socket)
            }
        }

        // Once no connections remain, the pool's scheduled cleanup tasks are cancelled, since
        // there is nothing left for them to clean.
        if (pool.connections.isEmpty()) {
            pool.cleanupQueue.cancelAll()
        }
    }

    /**
     * Moves the position forward by the smaller of total and the bytes remaining. For example,
     * with 10 bytes remaining and total 25, the position advances by 10 and 10 is returned.
     */
    override fun skip(total: Long): Long {
        val buffer = value as ByteBuffer
        val remaining = buffer.remaining()
        val min = Math.min(remaining.toLong(), total).toInt()
        buffer.position(buffer.position() + min)

        return min.toLong()
    }

    /**
     * Hands the reader's backing array back to the shared byte-array pool; the reader must not
     * read from that array afterwards.
     */
    fun flushBuffer() {
        val reader = value as StreamReader
        val arrayPool = BufferPools.byteArrayPool
        val array = reader.buffer.array()
        arrayPool.release(array)
    }

    @Throws(EndOfFileException::class)
    override fun readShort(): Int {
        // Reads two unsigned bytes, high byte first, because shl and or are evaluated left to
        // right: bytes 0x12 then 0x34 give 0x1234, which is 4660. An EndOfFileException from
        // either read propagates.
        return readUnsignedByte().toInt() shl 8 or readUnsignedByte().toInt()
    }

    @Throws(EndOfFileException::class)
    override fun readUnsignedByte(): Short {
        val buffer = value as ByteBuffer
        if (buffer.remaining() < 1) {
            throw EndOfFileException()
        } else {
            // Masking with 255 turns the signed byte into 0 to 255, so a stored byte of -1 is
            // returned as 255.
            return (buffer.get().toInt() and 255).toShort()
        }
    }

    /**
     * Copies at most byteCount bytes into the start of bytes. It returns -1 instead of 0 when the
     * buffer is exhausted or byteCount is 0, so callers cannot tell those two cases apart.
     */
    override fun readBytes(byteCount: Int, bytes: ByteArray): Int {
        val buffer = value as ByteBuffer
        val min = Math.min(byteCount, buffer.remaining())
        if (min == 0) {
            return -1
        } else {
            buffer.get(bytes, 0, min)
            return min
        }
    }

    /**
     * Kind 24 fails the stored future, and every other kind resumes the stored continuation with
     * the error, so the holder must have been built with the matching object.
     */
    override fun onFailure(call: Call, error: Throwable) {
        when (kind) {
            24 -> {
                val future = value as ResponseFuture
                future.completeExceptionally(error)
            }
            else -> {
                val continuation = value as PendingContinuation
                continuation.resumeWith(Result.failure(error))
            }
        }
    }

    /**
     * A non-successful raw response becomes an ApiException in both branches. Only the
     * continuation branch rejects a successful response with a null body; the future branch
     * completes with body even when it is null.
     */
    override fun onResponse(call: Call, response: ApiResponse) {
        when (kind) {
            24 -> {
                val future = value as ResponseFuture
                if (response.raw.isSuccessful()) {
                    future.complete(response.body)
                } else {
                    future.completeExceptionally(ApiException(response))
                }
            }
            else -> {
                val continuation = value as PendingContinuation
                if (response.raw.isSuccessful()) {
                    val body = response.body
                    if (body == null) {
                        // The request must carry a RequestTag, otherwise the non-null assertion
                        // throws; the tag supplies the service and method names used in the error
                        // message.
                        val requestTag = call.request().tag(RequestTag::class.java)!!
                        val service = requestTag.service
                        val method = requestTag.method
                        val error = kotlin.j_2(
                            "Response from " + service.name + "." + method.name +
                                " was null but response body type was declared as non-null"
                        )
                        continuation.resumeWith(Result.failure(error))
                    } else {
                        continuation.resumeWith(Result.success(body))
                    }
                } else {
                    continuation.resumeWith(Result.failure(ApiException(response)))
                }
            }
        }
    }

    /**
     * Applies the translation to the draw context's current transform, so it accumulates with
     * earlier transform calls.
     */
    fun translate(dx: Float, dy: Float) {
        (value as DrawContext).getTransform().translate(dx, dy)
    }

    /**
     * The pivot is packed as two float bit patterns, x in the high 32 bits and y in the low 32.
     * The transform is moved to the pivot, scaled, and moved back by the negated pivot, so the
     * scale is applied relative to that point rather than the origin.
     */
    fun translateAroundPoint(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (value as DrawContext).getTransform()
        val xBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(xBits)
        val yBits = (pivot and 4294967295L).toInt()
        transform.translate(pivotX, Float.fromBits(yBits))
        transform.scale(scaleX, scaleY)
        transform.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Uses the same pivot packing and the same translate, apply, translate-back sequence as
     * translateAroundPoint, with a rotation by degrees in the middle.
     */
    fun rotateAroundPoint(pivot: Long, degrees: Float) {
        val transform = (value as DrawContext).getTransform()
        val xBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(xBits)
        val yBits = (pivot and 4294967295L).toInt()
        transform.translate(pivotX, Float.fromBits(yBits))
        transform.rotate(degrees)
        transform.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Clips the current transform to the given shape; nothing is drawn or painted here.
     */
    fun applyPaint(shape: DrawShape) {
        (value as DrawContext).getTransform().clipShape(shape)
    }

    /**
     * Kind 3 returns a typed loader over the stored LoaderConfig. Any other kind expects Resources
     * in value and builds a Uri-to-InputStream loader from the factory, which it wraps.
     */
    override fun createModelLoader(factory: MultiModelLoaderFactory): ModelLoader {
        return when (kind) {
            3 -> TypedModelLoader(1, value as LoaderConfig)
            else -> {
                ResourceLoader(value as Resources, factory.build(Uri::class.java, InputStream::class.java))
            }
        }
    }

    // Shrinks the drawing area by the given insets and moves the origin to the inset corner.
    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = value as DrawContext
        val transform = drawContext.getTransform()
        // Size is packed like the pivots, width bits high and height bits low. For example, a 100
        // by 50 area with left 10, right 5, top 4 and bottom 6 becomes 85 by 40, and then the
        // origin moves by (10, 4).
        val width = Float.fromBits((drawContext.getSize() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((drawContext.getSize() and 4294967295L).toInt()) - (bottom + top)
        val widthBits = java.lang.Float.floatToRawIntBits(width).toLong()
        val size = (java.lang.Float.floatToRawIntBits(height).toLong() and 4294967295L) or (widthBits shl 32)
        // Any negative width or height throws before the size is changed; a NaN also fails here
        // because comparisons with NaN are false.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f &&
                Float.fromBits((size and 4294967295L).toInt()) >= 0.0f)
        ) {
            InlineChecks.throwIllegalArgumentException("Width and height must be greater than or equal to zero")
        }

        drawContext.setSize(size)
        transform.translate(left, top)
    }

    /**
     * The name and each value are URL-encoded separately, with false and true as the second
     * argument respectively, before the encoded list is stored under the encoded name.
     */
    override fun putList(name: String, values: List<String>) {
        val builder: ValuesBuilderBase = value as EncodedParametersBuilder
        val encodedName = UrlEncoding.encodeParameter(name, false)
        val list = values.map { UrlEncoding.encodeParameter(it, true) }
        builder.putList(encodedName, list)
    }

    /**
     * Does nothing below SDK 27, so visibility changes are not reported to autofill on older
     * devices.
     */
    fun notifyAutofillVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (value as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * The target page index is one less than the current item of the pager passed in, so a current
     * item of 3 gives 2. The move happens on the holder's own pager and only when its check
     * passes, but true is returned in every case.
     */
    override fun advancePage(view: View): Boolean {
        val pager = view as ViewPager2
        val holder = value as t_2
        val item = pager.currentItem - 1
        val target = holder.e as ViewPager2
        if (target.r) {
            target.b(item)
        }
        return true
    }

    /**
     * Builds a JSON writer from the stored config's encoders and null-handling setting and returns
     * the written text. An IOException is swallowed, so the caller receives whatever text was
     * written up to that point, possibly an empty string.
     */
    fun serialize(o: Any?): String {
        val stringSwr = StringWriter()
        try {
            val config = value as JsonEncoderConfig
            val writer = JsonValueWriter(
                stringSwr,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            writer.add(o)
            writer.finish()
            writer.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return stringSwr.toString()
    }

    /**
     * Clips the current transform to the rectangle using the given op value.
     */
    fun addRectPath(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        val transform = (value as DrawContext).getTransform()
        transform.clipRect(left, top, right, bottom, op)
    }

    /**
     * Keeps the action bar's margins and a status-guard view in step with the incoming insets, may
     * remove the top inset, and then passes the result to the view's own inset handling. The top
     * inset is cleared only when a guard exists and the delegate does not overlay content.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var result = insets
        val originalTop = insets.topInset()

        val delegate = value as WindowDelegate
        val context = delegate.context
        var systemDecor = insets.topInset()
        val barView = delegate.barView
        val guardShown: Boolean

        // The margin work only runs when the bar exists and uses margin layout params; otherwise
        // the guard is hidden and the insets pass through with their original top.
        if (barView != null && barView.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams2 = delegate.barView.layoutParams as ViewGroup.MarginLayoutParams
            var marginsChanged = true
            if (delegate.barView.isShown) {
                // Both scratch rects are created together on first use and then reused across
                // later inset passes.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = Rect()
                    delegate.tempRect2 = Rect()
                }
                val rect = delegate.tempRect1
                val rect2 = delegate.tempRect2
                // rect is filled with the raw insets and passed with rect2 to
                // computeFitSystemWindows; the top, left and right values used below are read from
                // rect after that call.
                rect.set(
                    insets.leftInset(),
                    insets.topInset(),
                    insets.rightInset(),
                    insets.bottomInset()
                )
                val group = delegate.subDecor
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewUtilsApi29.computeFitSystemWindows(group, rect, rect2)
                } else {
                    // Below SDK 29 the hidden method is looked up by reflection once per process,
                    // guarded by the flag. If the lookup fails, the call is skipped and rect keeps
                    // the raw insets.
                    if (!ViewUtils.initialized) {
                        ViewUtils.initialized = true
                        try {
                            val method = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            ViewUtils.computeFitSystemWindowsMethod = method
                            if (!method.isAccessible) {
                                ViewUtils.computeFitSystemWindowsMethod.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = ViewUtils.computeFitSystemWindowsMethod
                    if (method != null) {
                        try {
                            method.invoke(group, rect, rect2)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = rect.top
                val left = rect.left
                val right = rect.right
                val rootInsets = RootInsets.of(delegate.subDecor)
                val guardLeft = rootInsets?.leftInset() ?: 0
                val guardRight = rootInsets?.rightInset() ?: 0

                val marginsUpdated: Boolean
                // Margins are written only when one of them differs, which lets the bar's layout
                // params be left unassigned when nothing changed.
                if (marginLayoutParams2.topMargin == top && marginLayoutParams2.leftMargin == left &&
                    marginLayoutParams2.rightMargin == right
                ) {
                    marginsUpdated = false
                } else {
                    marginLayoutParams2.topMargin = top
                    marginLayoutParams2.leftMargin = left
                    marginLayoutParams2.rightMargin = right
                    marginsUpdated = true
                }

                // The status guard is a view drawn behind the status bar at the top of the sub-decor.
                if (top > 0 && delegate.statusGuard == null) {
                    delegate.statusGuard = View(context)
                    delegate.statusGuard.visibility = View.GONE
                    val guardParams = FrameLayout.LayoutParams(-1, marginLayoutParams2.topMargin, 51)
                    guardParams.leftMargin = guardLeft
                    guardParams.rightMargin = guardRight
                    delegate.subDecor.addView(delegate.statusGuard, -1, guardParams)
                } else {
                    val guard = delegate.statusGuard
                    if (guard != null) {
                        val guardParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = marginLayoutParams2.topMargin
                        if (height != topMargin || guardParams.leftMargin != guardLeft ||
                            guardParams.rightMargin != guardRight
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = guardLeft
                            guardParams.rightMargin = guardRight
                            delegate.statusGuard.layoutParams = guardParams
                        }
                    }
                }

                val guard = delegate.statusGuard
                val hasGuard = guard != null
                // The background is chosen only while the guard is not yet visible, using one of
                // two colors depending on a flag bit in the guard's system UI visibility.
                if (hasGuard && guard.visibility != View.VISIBLE) {
                    val guardView = delegate.statusGuard
                    guardView.setBackgroundColor(
                        if ((guardView.windowSystemUiVisibility and 8192) != 0) {
                            context.getColor(R.color.design_default_color_primary_dark)
                        } else {
                            context.getColor(R.color.primary_dark_material_light)
                        }
                    )
                }

                // For example, with a top inset of 63 and a guard present on a non-overlaying
                // delegate, systemDecor becomes 0, and the insets are rebuilt below with top 0.
                if (!delegate.overlaysContent && hasGuard) {
                    systemDecor = 0
                }
                guardShown = hasGuard
                marginsChanged = marginsUpdated
            } else if (marginLayoutParams2.topMargin != 0) {
                marginLayoutParams2.topMargin = 0
                guardShown = false
            } else {
                guardShown = false
                marginsChanged = false
            }
            // Reassigning layoutParams is what makes the changed margins take effect, so it is
            // skipped when nothing differs.
            if (marginsChanged) {
                delegate.barView.layoutParams = marginLayoutParams2
            }
        } else {
            guardShown = false
        }

        val guard = delegate.statusGuard
        if (guard != null) {
            guard.visibility = if (guardShown) View.VISIBLE else View.GONE
        }
        // The builder is chosen by SDK level, checking 34, 30 and 29 in turn and falling back to
        // the SDK 20 builder. Only the top value of the system window insets is replaced; left,
        // right and bottom keep their incoming values.
        if (originalTop != systemDecor) {
            val left = insets.leftInset()
            val right = insets.rightInset()
            val bottom = insets.bottomInset()
            val sdk = Build.VERSION.SDK_INT
            val builder: InsetsBuilderImpl = if (sdk >= 34) {
                InsetsBuilderImpl34(insets)
            } else if (sdk >= 30) {
                InsetsBuilderImpl30(insets)
            } else if (sdk >= 29) {
                InsetsBuilderImpl29(insets)
            } else {
                InsetsBuilderImpl20(insets)
            }
            builder.setSystemWindowInsets(Insets.of(left, systemDecor, right, bottom))
            result = builder.build()
        }

        // The view's own inset handling runs last. Its output replaces the result only when it
        // differs from what was passed in.
        val windowInsets = result.toWindowInsets()
        if (windowInsets != null) {
            val applied = ViewInsetsApi.onApplyWindowInsets(view, windowInsets)
            if (!applied.equals(windowInsets)) {
                result = WindowInsetsCompat.fromWindowInsets(view, applied)
            }
        }

        return result
    }

    /**
     * Builds a biometric prompt whose callback runs on the activity's main executor; note that
     * onFailure is passed to the callback before onSuccess. Showing the prompt is posted to the
     * main looper, so it happens on the main thread after the current message finishes.
     */
    fun showBiometricPrompt(onSuccess: () -> Unit, onFailure: () -> Unit) {
        val activity = value as BaseActivity
        val executor: Executor = ContextHelper.getMainExecutor(activity)
        val prompt = BiometricPromptHandler(activity, executor, BiometricCallback(onFailure, onSuccess, 0))

        val builder = PromptInfoBuilder()
        builder.title = activity.getString(R.string.biometric_title)
        builder.subtitle = activity.getString(R.string.biometric_subtitle)
        builder.description = activity.getString(R.string.biometric_description)
        builder.negativeButtonText = activity.getString(R.string.setup_device_security)
        builder.allowedAuthenticators = 15

        val promptInfo = builder.build()
        Handler(Looper.getMainLooper()).post(PromptRunnable(prompt, promptInfo, 0))
    }

    /**
     * Opens the biometric enrollment screen with the same authenticator value that the prompt
     * uses. If no activity handles that intent, the general security settings screen is opened
     * instead.
     */
    fun openBiometricEnrollment() {
        val context: Context = value as BaseActivity
        try {
            val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
            enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, 15)
            context.startActivity(enrollIntent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
            context.startActivity(intent)
        }
    }

    /**
     * Returns true only when the manager reports 0 for the authenticator value 15; any other
     * result counts as unable.
     */
    fun canAuthenticate(): Boolean {
        val activity = value as BaseActivity
        val manager = AuthenticationManager(ConversationKitHelper(activity, 8))
        return manager.canAuthenticate(15) == 0
    }

    companion object {
        @JvmStatic
        fun replaceFragment(holder: TaggedHolder, fragment: Fragment, tagName: String) {
            val behaviour = TransactionBehaviour.REPLACE
            val fragmentManager = holder.value as FragmentManager

            // Only the "ConversationFragment" tag gets special handling: if it is already present,
            // the back stack is popped down to and including its entry first, so the new
            // transaction does not stack a second copy.
            if (fragmentManager.findFragmentByTag(tagName) != null && tagName == "ConversationFragment") {
                fragmentManager.popBackStack(tagName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            fragmentManager.beginTransaction().let { beginTransaction ->
                beginTransaction.setReorderingAllowed(true)
                // The branch is chosen by the ordinal of behaviour, which is fixed at the top of
                // this method, so the same branch is taken on every call.
                when (behaviour.ordinal) {
                    0 -> {
                        beginTransaction.replace(R.id.fragment_container, fragment, tagName)
                    }
                    1 -> {
                        beginTransaction.add(R.id.fragment_container, fragment, tagName)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // Every transaction is added to the back stack under its tag name, which is also
                // the name that the inclusive pop above searches for.
                beginTransaction.addToBackStack(tagName)
                beginTransaction.commit()
            }
        }
    }
}
