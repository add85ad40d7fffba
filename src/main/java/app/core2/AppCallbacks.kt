/*
 * Combines many unrelated callback and factory interfaces in one class. The integer kind records
 * which role an instance was built for, and delegate holds the object that role forwards to. Each
 * secondary constructor fixes the kind and stores or builds its delegate, such as a heap-sized
 * memory cache, a long list, a logger, a reusable buffer or an array of spring specs. Most
 * interface methods cast delegate to the type their role needs and hand the work to it, so calling
 * a method on an instance built for another role throws ClassCastException. Only build and the
 * kind-taking constructor branch on kind; every other method relies on the caller having picked
 * the matching instance.
 */
package app.core2

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.Parcel
import android.os.RemoteException
import android.view.View
import android.widget.TextView
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import animation.AnimationStates
import animation.DecaySpec
import animation.FloatSpec
import animation.SpecProvider
import animation.SpringFloatSpec
import animation.VectorValues
import app.imageload.CacheKeyUpdater
import app.lifecycle2.LifecycleRegistry
import app.support2.ArrangeMath
import appcompat.MenuHolder
import checks.Preconditions
import collection.GrowableLongList
import collection.LongListBase
import completion.TaskSink
import component.LoggedComponent
import crashshield.CrashReporter
import descriptors.ResolvedClass
import dispatch.Dispatcher
import formatting.Formatter
import gestures.ApproachResult
import gestures.DecayAnimations
import gestures.SnapAnimator
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import http.ResponseDeferred
import imagecache.MemoryLruCache
import javaresolve.JavaPackageFragment
import javaresolve.JavaPackageFragments
import loaders.AssetFetcherFactory
import loaders.AssetLoader
import loaders.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import loaders.UriFetcherFactory
import loaders.UriLoader
import com.ixrevan.sns.internal.log.LogFactory
import logbridge.LogSink
import logbridge.support.CallerLookup
import logbridge.support.ClassContextManager
import logbridge.support.LogReport
import logging.MessageLogger
import lookup.LookupOrigin
import menu.MenuCallback
import menu.MenuModel
import app.lifecycle2.LifecycleObserver
import observers.ObserverHost
import popup.PopupPlacer
import reflectjava.ReflectedClass
import referrer.ReferrerCallback
import scroll.ScrollHandle
import sdk.ConfigHolder
import app.storage.KeyValueStorage
import textinput.IndexMapping
import ui.unit.DpOffset
import ui.unit.PixelBounds
import ui.unit.TextUnit
import ui.unit.TextUnitType
import widget.Dismissible
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import androidx.compose.ui.unit.LayoutDirection

// `kind` selects which of the implemented callbacks an instance serves; `delegate` is the object it forwards to.
class AppCallbacks(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?
) : LoaderFactory, AssetFetcherFactory, UriFetcherFactory, IndexMapping, MessageLogger, CacheKeyUpdater,
    SpecProvider, OnCompleteListener<Any?>, InstallReferrerStateListener, PopupPlacer, SnapAnimator,
    HttpCallback, MenuCallback, ObserverHost {

    /**
     * Leaves delegate null, so it must be assigned before any forwarding method runs on this
     * instance.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(view: View) : this(3, null) {
        // The view must contain a TextView with this id, because assigning a missing result to the
        // non-null declared type throws.
        val label: TextView = view.findViewById(2131363110)
        delegate = label
    }

    constructor(format: Formatter) : this(25, format)

    constructor(ioDispatcher: Dispatcher, storage: KeyValueStorage) : this(7, storage)

    constructor(packageFragmentProvider: JavaPackageFragments) : this(16, packageFragmentProvider)

    constructor(registry: LifecycleRegistry) : this(29, registry)

    constructor(context: Context) : this(22, null) {
        val activityManager = context.getSystemService("activity") as ActivityManager
        // Picks the large memory class when this bit is set in the application flags and the
        // standard one otherwise; both are in megabytes, so a class of 256 gives 268435456 / 7 =
        // 38347922 bytes below.
        val memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) {
            activityManager.largeMemoryClass
        } else {
            activityManager.memoryClass
        }
        // one seventh of the available heap, in bytes
        delegate = MemoryLruCache((memoryClass * 1048576L / 7L).toInt())
    }

    /**
     * Only the client is kept as delegate; onInstallReferrerSetupFinished reads it back from
     * there.
     */
    constructor(client: InstallReferrerClient, callback: ReferrerCallback) : this(17, client)

    /**
     * Copies the values, then appends them to a GrowableLongList created with the copy's length as
     * its argument; a null array instead gives an empty list created with 16.
     */
    constructor(values: LongArray?) : this(1, null) {
        val list: LongListBase
        if (values != null) {
            val elements = values.copyOf()
            list = GrowableLongList(elements.size)
            // the elements are inserted at the current end of the list
            val index = list.size
            if (index < 0) {
                Preconditions.indexOutOfBounds("")
            }
            val size = list.size
            if (index > size) {
                Preconditions.indexOutOfBounds("")
            }
            if (elements.isNotEmpty()) {
                val required = size + elements.size
                val content = list.content
                // Growth takes the larger of the needed size and 1.5 times the current capacity,
                // so capacity 4 receiving 10 elements grows to max(10, 6) = 10.
                if (content.size < required) {
                    list.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val target = list.content
                val currentSize = list.size
                // Shifts the existing tail right to open a gap when inserting before the end;
                // since index equals the current size here, nothing moves.
                if (index != currentSize) {
                    target.copyInto(target, index + elements.size, index, currentSize)
                }
                elements.copyInto(target, index, 0, elements.size)
                // The size is raised only after the copy, so the list never counts slots that are
                // not yet filled.
                list.size += elements.size
            }
        } else {
            list = GrowableLongList(16)
        }
        delegate = list
    }

    /**
     * Kind 9 builds a logger, 10 an eight-byte buffer for update, 28 an insertion-ordered set, and
     * any other kind an empty HashMap.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            9 -> {
                val name = LoggedComponent::class.java.name
                val logger = LogFactory.provider().loggerFactory().getLogger(name)
                if (LogFactory.detectNameMismatch) {
                    // The class-context manager is created at most once. A SecurityException
                    // leaves a stored null and sets the attempted flag, so later calls skip
                    // creation and find no caller.
                    var manager = CallerLookup.securityManager
                    var caller: Class<*>? = null
                    if (manager == null) {
                        if (CallerLookup.managerCreationAttempted) {
                            manager = null
                        } else {
                            manager = null
                            try {
                                manager = ClassContextManager()
                            } catch (e: SecurityException) {
                            }
                            CallerLookup.securityManager = manager
                            CallerLookup.managerCreationAttempted = true
                        }
                    }
                    if (manager != null) {
                        val classContext = manager.getClassContext()
                        val lookupName = CallerLookup::class.java.name
                        var index = 0
                        // Walks the class context until it reaches the lookup class's own frame;
                        // if the frame is not found, index ends at the array length and the check
                        // below throws.
                        while (index < classContext.size && lookupName != classContext[index].name) {
                            index++
                        }
                        // the caller sits two frames above the lookup class
                        if (index >= classContext.size || index + 2 >= classContext.size) {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                        caller = classContext[index + 2]
                    }
                    // A mismatch is reported only when a caller was found and it is neither
                    // LoggedComponent nor one of its supertypes.
                    if (caller != null && !caller.isAssignableFrom(LoggedComponent::class.java)) {
                        LogReport.report("Detected logger name mismatch. Given name: \"" + logger.getName()
                                + "\"; computed name: \"" + caller.name + "\".")
                        LogReport.report("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                delegate = logger
            }
            10 -> delegate = ByteBuffer.allocate(8)
            28 -> delegate = LinkedHashSet<Any?>()
            else -> delegate = HashMap<Any?, Any?>()
        }
    }

    /**
     * Builds one spring spec per vector component, each with the shared damping and stiffness and
     * that component's value; get returns them by index.
     */
    constructor(vector: VectorValues, dampingRatio: Float, stiffness: Float) : this(12, null) {
        val count = vector.size()
        delegate = Array(count) { SpringFloatSpec(dampingRatio, stiffness, vector.valueAt(it)) }
    }

    /**
     * Kind 4 requires an AssetManager delegate and yields an AssetLoader; every other kind yields
     * a UriLoader. Both receive this instance.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            4 -> AssetLoader(0, delegate as AssetManager, this)
            else -> UriLoader(this)
        }
    }

    /**
     * Forwards the opened submenu to the window callback when one is set, and reports the open as
     * handled even when there is none.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val callback = (delegate as MenuHolder).window.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    override fun onCloseMenu(menu: MenuModel, closingAll: Boolean) {
        (delegate as MenuHolder).closeMenu(menu)
    }

    /**
     * Feeds the key bytes, then the value's eight big-endian bytes, into the digest; the value
     * must be a Long.
     */
    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val number = value as Long
        digest.update(keyBytes)
        // Locking the shared buffer and rewinding it to position 0 stops concurrent callers from
        // writing into each other's bytes, and lets putLong fill exactly the eight-byte array.
        synchronized(delegate as ByteBuffer) {
            (delegate as ByteBuffer as Buffer).position(0)
            digest.update((delegate as ByteBuffer).putLong(number).array())
        }
    }

    override fun calculatePopupPosition(
        anchorBounds: PixelBounds,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long {
        val offset = (delegate as () -> DpOffset).invoke().packedValue
        // Each packed value carries x or width in the high 32 bits and y or height in the low 32.
        // An offset of (5, 10) on an anchor at left 100, top 200 places 105 horizontally and 210
        // vertically; only the horizontal axis follows the layout direction.
        val x = ArrangeMath.position(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == LayoutDirection.Ltr
        )
        val y = ArrangeMath.position(
            anchorBounds.top + (offset and 0xFFFFFFFFL).toInt(),
            (popupContentSize and 0xFFFFFFFFL).toInt(),
            (windowSize and 0xFFFFFFFFL).toInt(),
            true
        )
        // Masking y to 32 bits stops a negative y from sign-extending over the x half.
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }

    /**
     * Writes a one-byte type tag (0 for Unspecified or any unknown type, 1 for Sp, 2 for Em) into
     * the Parcel delegate, followed by the float value whenever the type is not Unspecified.
     */
    fun writeTextUnit(unit: TextUnit) {
        writeByte2(when (unit.type) {
                TextUnitType.Unspecified -> {
                    0
                }
                TextUnitType.Sp -> {
                    1
                }
                TextUnitType.Em -> {
                    2
                }
                else -> 0
            }.toByte())
        if (unit.type != TextUnitType.Unspecified) {
            writeFloat2(unit.value)
        }
    }

    fun writeByte2(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    /**
     * Subtracts from i the number of delegate entries below i; with entries [1, 3, 8] and i = 5,
     * two are below, giving 3.
     */
    override fun countAtLeast(i: Int): Int {
        val list = delegate as List<Int>
        return i - list.count { it < i }
    }

    /**
     * Adds the number of entries below i instead; the same entries and i = 5 give 7.
     */
    override fun offsetByCount(i: Int): Int {
        val list = delegate as List<Int>
        return i + list.count { it < i }
    }

    override fun log(message: String) {
        (delegate as LogSink).write(message)
    }

    /**
     * The delegate must be the array from the spring constructor, and an index outside it throws.
     */
    override fun get(index: Int): FloatSpec {
        return (delegate as Array<SpringFloatSpec>)[index]
    }

    /**
     * Resolves nested classes recursively: the outer class is resolved first and the nested name
     * is looked up in its inner scope. A top-level class is searched in the first package fragment
     * of its parent package. Returns null when any step finds nothing, or when the contributed
     * classifier is not a ResolvedClass.
     */
    fun resolveClassDescriptor(javaClass: ReflectedClass): ResolvedClass? {
        val fqName = javaClass.fqName()
        val declaringClass = javaClass.klass.declaringClass
        val outerClass = if (declaringClass != null) ReflectedClass(declaringClass) else null
        if (outerClass != null) {
            val outerDescriptor = resolveClassDescriptor(outerClass)
            val innerScope = outerDescriptor?.innerScope()
            val contributedClassifier =
                innerScope?.getContributedClassifier(javaClass.name(), LookupOrigin.FROM_JAVA_LOADER)
            if (contributedClassifier is ResolvedClass) {
                return contributedClassifier
            }
        } else if (fqName != null) {
            val fragment = (delegate as JavaPackageFragments).fragmentsFor(fqName.parent())
                .firstOrNull() as JavaPackageFragment?
            if (fragment != null) {
                val packageScope = fragment.scope.javaScope
                return packageScope.findClass(javaClass.name(), javaClass)
            }
        }
        return null
    }

    override suspend fun animateTo(
        scope: ScrollHandle,
        offset: Float,
        velocity: Float,
        onProgress: (Float) -> Unit
    ): ApproachResult {
        // Starts from a fresh state built with 0f and the given velocity, and decays with the
        // delegate's DecaySpec.
        return DecayAnimations.animateDecay(
            scope,
            offset,
            AnimationStates.create(0f, 28, velocity),
            delegate as DecaySpec,
            onProgress
        )
    }

    override fun createAssetFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.j_2(manager, path, 0)
    }

    override fun createContentFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        // The delegate must be a ContentResolver; it is passed to the fetcher together with the
        // uri.
        return com.bumptech.glide.load.data.a_2(uri, delegate as ContentResolver, 1)
    }

    override fun onComplete(task: Task<Any?>) {
        // When task.o() is false the exception goes to the sink, and the !! makes a null exception
        // throw NullPointerException instead.
        if (!task.o()) {
            val sink = delegate as TaskSink
            val exception = task.exception
            sink.fail(exception!!)
        }
    }

    /**
     * Both HTTP outcomes settle the same deferred, so whoever awaits it sees either the response
     * or the failure.
     */
    override fun onFailure(call: HttpCall, e: Throwable) {
        (delegate as ResponseDeferred).completeExceptionally(e)
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (delegate as ResponseDeferred).complete(response)
    }

    /**
     * Sets the view to GONE only while it still has a parent, but always calls hide on the
     * delegate.
     */
    fun hideAndDetach(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (delegate as Dismissible).hide(0)
    }

    override fun onInstallReferrerServiceDisconnected() {}
    /**
     * Does nothing while CrashReporter marks this instance as crashing; any Throwable from the
     * body is reported there rather than thrown.
     */
    override fun onInstallReferrerSetupFinished(i: Int) {
        val installReferrer: String?
        val client = delegate as InstallReferrerClient
        if (CrashReporter.isCrashing(this)) {
            return
        }
        try {
            // Code 0 reads the referrer, stores it when it has one of the two checked prefixes and
            // marks the referrer updated. Code 2 only marks it updated, and other codes write
            // nothing. Every path that reaches the end closes the connection.
            when (i) {
                0 -> {
                    try {
                        installReferrer = client.installReferrer.installReferrer
                    } catch (e: RemoteException) {
                        // On RemoteException the connection is ended and the method returns
                        // before the flag is set.
                        try {
                            client.endConnection()
                        } catch (doNotAnalyze: Exception) {
                        }
                        return
                    }
                    if (installReferrer != null && (installReferrer.startsWith("fb") || installReferrer.startsWith(
                            "facebook"
                        ))
                    ) {
                        ConfigHolder.applicationContext()
                            .getSharedPreferences(
                                    "com.facebook.sdk.appEventPreferences",
                                    0
                                ).edit()
                            .putString("install_referrer", installReferrer)
                            .apply()
                    }
                    // This flag is written whether or not the referrer string was stored above.
                    ConfigHolder.applicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit().putBoolean("is_referrer_updated", true).apply()
                }
                2 -> {
                    ConfigHolder.applicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit().putBoolean("is_referrer_updated", true).apply()
                }
            }
            try {
                // Errors from closing are swallowed, so they never reach the crash reporter.
                client.endConnection()
            } catch (doNotAnalyze: Exception) {
            }
        } catch (th: Throwable) {
            CrashReporter.report(this, th)
        }
    }

    /**
     * The delegate must be a LifecycleRegistry; the observer is added to its observer registry.
     */
    override fun addObserver(callbacks: LifecycleObserver) {
        (delegate as LifecycleRegistry).observerRegistry.addObserver(callbacks)
    }
}
