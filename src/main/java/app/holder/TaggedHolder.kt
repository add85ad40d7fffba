/*
 * Stores one backing object in `value` and picks its type from the integer `kind` that each
 * constructor sets, so a single class can serve as a header-style multimap, a lazily filled cache,
 * a capped object pool, a string collector for visitEnd, a keyframe list, a coroutine scope and
 * several plain wrappers. Each member casts `value` to the type it needs, so callers must only use
 * the members that match the kind the instance was built with; any other call ends in a
 * ClassCastException. The map-based members route every insertion through the onKeyAdded and
 * onValueAdded hooks. Several open members throw AbstractMethodError unless a subclass overrides
 * them.
 */
package app.holder

import android.content.Context
import android.media.MediaCodecInfo
import androidx.collection.MutableIntObjectMap
import androidx.collection.mutableIntObjectMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.camera.video.internal.encoder.InvalidConfigException
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import app.animation.KeyframedValue
import app.annotation.AnnotationHolder
import app.annotation.AnnotationSet
import app.body.Body
import app.callback.Callback
import app.collections.KeyValueWriter
import app.collections.ValueStore
import app.adapter.ErrorResponseAdapter2
import app.events2.ScopeErrorHandler
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.LoaderSource
import app.loader.SourceLoader
import app.patterns.TextPatterns
import app.pool.PooledItem
import app.receiver.TypedReceiver
import app.typing.Identifiable
import app.util2.ConversationScreenState
import app.util2.Dispatcher
import app.util2.FlowSink
import app.viewstate.ViewModelState
import com.airbnb.lottie.value.Keyframe
import com.bumptech.glide.util.Util
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.MessageLite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import constants.ClassLiteral
import names.ClassId
import names.LookupName
import visitors.ArgumentVisitor
import visitors.ArrayVisitor
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.Queue

abstract class TaggedHolder : ArrayVisitor, LoaderFactory, TypedReceiver, KeyframedValue, ConversationScreenState, KeyValueWriter, AnnotationHolder {
    /**
     * Fixed at construction; toString reads it to choose its format, and the no-value constructor
     * reads it to pick the default backing object.
     */
    val kind: Int
    val value: Any?
    /** Kind 17's value, the scope that the repositories built on this class launch in (as their callers read it). */
    val scope: CoroutineScope get() = value as CoroutineScope

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    // Creates the default backing value for the given kind.
    constructor(kind: Int) {
        this.kind = kind
        // Picks the default backing object for each kind. Kind 5's queue matches the pool limit of
        // 20 used by recycle, kind 12's int-keyed map feeds getCachedList, and every other number
        // gets the HashMap that the header and getOrCompute members cast to.
        when (kind) {
            3 -> value = ArrayList<Any?>()
            5 -> {
                value = Util.createQueue<Any?>(20)
            }
            7 -> value = mutableStateOf(false)
            12 -> {
                value = mutableIntObjectMapOf<Any?>()
            }
            13 -> value = ValueStore()
            17 -> {
                // The SupervisorJob keeps one failing child coroutine from cancelling its siblings
                // or the scope. The IO dispatcher runs the work, and ScopeErrorHandler receives
                // this holder.
                val job = SupervisorJob()
                val io = Dispatchers.IO
                value = CoroutineScope(job + io + ScopeErrorHandler(this))
            }
            else -> value = HashMap<Any?, Any?>()
        }
    }

    /**
     * Kind 1 wraps the adapter unchanged.
     */
    constructor(adapter: ErrorResponseAdapter2) : this(1, adapter)

    /**
     * Kind 11 is the FlowSink that release later reads its state from.
     */
    constructor(sink: FlowSink) : this(11, sink) {
        Objects.requireNonNull(sink)
    }

    /**
     * Kind 15 keeps only the charset as its value.
     */
    constructor(source: Any, charset: Charset) : this(15, charset as Any)

    /**
     * Kind 14. reportAnnotationsNull(0) always throws IllegalArgumentException itself, so a null
     * argument never reaches the NullPointerException line.
     */
    constructor(annotations: AnnotationSet?) {
        kind = 14
        if (annotations == null) {
            reportAnnotationsNull(0)
            throw NullPointerException()
        }
        value = annotations
    }

    /**
     * Kind 9 follows the same pattern, where reportReceiverNull(0) throws IllegalArgumentException
     * for null.
     */
    constructor(type: Identifiable?) {
        kind = 9
        if (type == null) {
            reportReceiverNull(0)
            throw NullPointerException()
        }
        value = type
    }

    /**
     * Kind 4. A RuntimeException from the lookup, such as an unsupported mime or the null check,
     * is rethrown as InvalidConfigException and the mime is added to the message.
     */
    constructor(info: MediaCodecInfo, mime: String) {
        kind = 4
        try {
            val capabilitiesForType = info.getCapabilitiesForType(mime)
            Objects.requireNonNull(capabilitiesForType)
            value = capabilitiesForType
        } catch (e: RuntimeException) {
            throw InvalidConfigException("Unable to get CodecCapabilities for mime: " + mime, e)
        }
    }

    override fun getBody(): Body {
        throw NullPointerException()
    }

    open fun onEvent(classId: ClassId, name: LookupName) {}

    override fun getValues(): MutableList<*> = value as MutableList<*>

    /**
     * Counts as trivial when there are no frames, or exactly one frame that is static. For
     * example, one static frame gives true, while two frames give false even if both are static.
     */
    override fun isEmptyOrTrivial(): Boolean {
        val frames = value as List<*>
        return frames.isEmpty() || frames.size == 1 && (frames.first() as Keyframe<*>).isStatic
    }

    override fun getContext(): Context {
        throw NullPointerException()
    }

    /**
     * onValueAdded runs before getOrCreateValues, so for a new name the hooks fire in the order
     * value first, then key.
     */
    open fun addHeader(name: String, value: String) {
        onValueAdded(value)
        getOrCreateValues(name).add(value)
    }

    open fun hasHeader(name: String): Boolean = (value as Map<String, *>).containsKey(name)

    override fun getCallback(): Callback {
        throw NullPointerException()
    }

    open fun createValue(input: Any?): Any? = throw AbstractMethodError()

    open fun transformMessage(message: MessageLite): MessageLite = throw AbstractMethodError()

    /**
     * Creates the list lazily and calls onKeyAdded only when a name is seen for the first time,
     * before the list is stored.
     */
    open fun getOrCreateValues(name: String): MutableList<Any?> {
        val map = value as MutableMap<String, MutableList<Any?>>
        var list = map[name]
        if (list == null) {
            list = ArrayList<Any?>()
            onKeyAdded(name)
            map[name] = list
        }
        return list
    }

    /**
     * Locks on the map itself, so concurrent callers for the same key call createValue once.
     * containsKey is used instead of a null check so that a null result is cached as well and not
     * created again.
     */
    open fun getOrCompute(key: Any?): Any? {
        val map = value as HashMap<Any?, Any?>
        synchronized(map) {
            if (!map.containsKey(key)) {
                return createValue(key).also { map[key] = it }
            }
            return map[key]
        }
    }

    /**
     * Returns the entry set rather than the key set, wrapped read-only. It is a live view, so
     * later additions show through.
     */
    override fun keys(): Set<*> {
        val entries = (value as Map<*, *>).entries
        return Collections.unmodifiableSet(entries)
    }

    /**
     * Returns null both when the name is absent and when its list is empty.
     */
    open fun getFirstValue(name: String): String? {
        return getValuesFor(name)?.firstOrNull() as String?
    }

    open fun getValuesFor(name: String): List<*>? = (value as MutableMap<String, List<*>>)[name]

    open fun buildResult(): Any? = throw AbstractMethodError()

    /**
     * Measures the items from source(i) once per index and caches the resulting list. The
     * constraints only matter on the first call for that index: if index 2 was measured with
     * constraints A, a later call with B returns the A results.
     */
    open fun getCachedList(source: (Int) -> List<Measurable>, i: Int, constraints: Constraints): List<*> {
        val cache = value as MutableIntObjectMap<Any?>
        var list = cache.get(i) as List<*>?
        if (list == null) {
            val items: List<*> = source(i)
            var index = 0
            val list2: ArrayList<Any?> = ArrayList<Any?>(items.size)
            while (index < items.size) {
                list2.add((items[index] as Measurable).measure(constraints))
                ++index
            }
            cache.set(i, list2)
            list = list2
        }
        return list
    }

    override fun getAnnotations(): AnnotationSet {
        val annotations = value as AnnotationSet?
        if (annotations == null) {
            reportAnnotationsNull(1)
            throw NullPointerException()
        }
        return annotations
    }

    override fun getType(): Identifiable {
        val type = value as Identifiable?
        if (type == null) {
            reportReceiverNull(1)
            throw NullPointerException()
        }
        return type
    }

    open fun createPlaceholder(): Any? = throw AbstractMethodError()

    /**
     * The shared immutable empty map, so any put on the result throws
     * UnsupportedOperationException.
     */
    open fun getEmptyMap(): MutableMap<*, *> {
        val emptyMap = Collections.EMPTY_MAP as MutableMap<*, *>
        return emptyMap
    }

    /**
     * The pool holds at most 20 items. Once full, an offered holder is dropped and left for
     * garbage collection.
     */
    open fun recycle(holder: PooledItem) {
        val pool = value as Queue<Any?>
        if (pool.size < 20) {
            pool.offer(holder)
        }
    }

    @Throws(InvalidProtocolBufferException::class)
    open fun parseFrom(input: ByteString): MessageLite = throw AbstractMethodError()

    open fun write(input: Any?) {
        throw AbstractMethodError()
    }

    open fun bind(state: ViewModelState) {
        throw AbstractMethodError()
    }

    /**
     * Hands every string gathered by visit to replaceValues as one array, in arrival order.
     */
    override fun visitEnd() {
        replaceValues((value as ArrayList<String>).toTypedArray())
    }

    /**
     * onValueAdded is called for each item before any item is added. If an item is not a String,
     * the cast throws after the hooks have already run for earlier items, nothing is added, and
     * the name may already hold a newly created empty list.
     */
    override fun putList(name: String, values: List<*>) {
        val list = getOrCreateValues(name)
        for (item in values) {
            onValueAdded(item as String)
        }
        list.addAll(values)
    }

    open fun reset() {
        throw AbstractMethodError()
    }

    /**
     * Wraps the kind's LoaderSource in a new SourceLoader with mode 2 on each call.
     */
    override fun createInterceptor(registry: LoaderRegistry): Loader {
        return SourceLoader(2, value as LoaderSource)
    }

    @Throws(GeneralSecurityException::class)
    open fun validateKey(key: MessageLite) {
        throw AbstractMethodError()
    }

    open fun onKeyAdded(name: String) {}

    open fun onValueAdded(value: String) {}

    open fun replaceValues(values: Array<String>) {
        throw AbstractMethodError()
    }

    override fun getDispatcher(): Dispatcher {
        throw NullPointerException()
    }

    /**
     * requireReady is checked before release, so the state is only released once that check
     * passes.
     */
    open fun release() {
        val state = (value as FlowSink).state
        FlowSink.requireReady(state)
        state.release()
    }

    /**
     * For kind 10, an empty list gives an empty string and ["a", "b"] gives "values=[a, b]". Every
     * other kind uses Object's default form.
     */
    override fun toString(): String {
        when (this.kind) {
            10 -> {
                val builder = StringBuilder()
                val list = value as MutableList<*>
                if (!list.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(list.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Items that are not strings are skipped, so visitEnd only ever sees strings.
     */
    override fun visit(item: Any?) {
        if (item is String) {
            (value as ArrayList<String>).add(item)
        }
    }

    open fun onAttach(literal: ClassLiteral) {
    }

    /**
     * By default there is no listener for any class id.
     */
    open fun findListener(classId: ClassId): ArgumentVisitor? {
        return null
    }

    override fun getTransport(): MutableLongState {
        throw NullPointerException()
    }

    companion object {
        // Throws the error for a violated not-null contract on the receiver type.
        @JvmStatic
        fun reportReceiverNull(i: Int) {
            // Modes 1 and 2 describe a method that returned null and use two format arguments with
            // IllegalStateException. Any other mode describes a null constructor argument with
            // three arguments and IllegalArgumentException. For example, 0 yields "Argument for
            // @NotNull parameter 'receiverType' of …AbstractReceiverValue.<init> must not be
            // null", 1 names getType and 2 names getOriginal.
            val message = if (i != 1 && i != 2) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (i != 1 && i != 2) 3 else 2)
            if (i != 1 && i != 2) {
                args[0] = "receiverType"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            if (i != 1) {
                if (i != 2) {
                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    args[1] = "getOriginal"
                }
            } else {
                args[1] = "getType"
            }
            if (i != 1 && i != 2) {
                args[2] = "<init>"
            }
            val formatted = String.format(message, *args)
            throw if (i != 1 && i != 2) IllegalArgumentException(formatted) else IllegalStateException(formatted)
        }

        // Throws the error for a violated not-null contract on the annotations.
        @JvmStatic
        fun reportAnnotationsNull(i: Int) {
            // Mode 1 is the return-value form naming getAnnotations and ends in
            // IllegalStateException. Any other mode is the constructor-argument form for
            // 'annotations' and ends in IllegalArgumentException.
            val message = if (i != 1) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (i != 1) 3 else 2)
            if (i != 1) {
                args[0] = "annotations"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            if (i != 1) {
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                args[1] = "getAnnotations"
            }
            if (i != 1) {
                args[2] = "<init>"
            }
            val formatted = String.format(message, *args)
            throw if (i != 1) IllegalArgumentException(formatted) else IllegalStateException(formatted)
        }

        // Builds a single-frame stack trace whose file name is the cleaned-up text.
        @JvmStatic
        fun paymentStackTrace(holder: TaggedHolder?, methodName: String, text: String): List<StackTraceElement> {
            // Replaces each match of the separators pattern with a space and trims the ends, and
            // the line number -1 marks the frame as having no line.
            val fileName = TextPatterns.separators.replace(text, " ").trim()
            return listOf(StackTraceElement("PaymentSessionUseCase", methodName, fileName, -1))
        }
    }
}
