/*
 * A constructor picks the holder's role by fixing tag and filling value. The roles are a
 * descriptor builder whose setters return itself unchanged, analytics session starting, a one-way
 * wallet binder call, a depth-sorted node set, a text frame parser, a download merge step, menu
 * callbacks and several providers. Most members cast value to the one type they need, so calling a
 * member that does not match the holder's contents fails at that cast. The analytics members share
 * the settings' startPending flag: checkForegroundSession and onActivity set it, and startSession
 * clears it once a session is actually logged.
 */
package app.cardcvv

import actions.Dispatcher
import actions.DispatcherState
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.work.impl.WorkDatabase
import app.transport.backend.BackendDependencies
import app.checkout.results.ComponentOption
import app.checkout.results.StoredCardConfiguration
import app.coroutine.CoroutineBuilders
import app.di6.DependencySource
import app.drm.MediaEventDispatcher
import errors.SessionError
import app.lifecycle.LifecycleSource
import app.lifecycle2.LifecycleHandle
import app.lifecycle2.LifecycleProvider
import ui.lifecycle.LifecycleHolder
import app.platform.WaitTimeApp
import app.di6.ScopedProvider
import app.util.provider.ValueProvider
import app.util2.AnalyticsContext
import app.util2.LetterTag
import app.util2.LetterTagFactory
import app.util2.MeasurementHolder
import app.util3.CoroutineDispatchers
import auth.AuthClient
import binder.ServiceProxy
import client.ClientHandle
import clock.MonotonicClock
import com.google.android.gms.common.api.Status
import descriptor.DeclarationKind
import descriptor.DeclarationOwner
import descriptor.Descriptor
import descriptor.DescriptorBuilder
import descriptor.ModalityKind
import descriptor.ReceiverDescriptor
import descriptor.VisibilityKind
import app.annotation.AnnotationSet
import descriptor.impl.DescriptorImpl
import app.misc.DownloadManagerHolder
import app.ui.viewmodel.FrameHandler
import initializers.LazyInitializer
import java.util.UUID
import layout.LayoutSnapshot
import media.UuidDefaults
import media.WorkSpecPart
import menu.ChildDelegate
import menu.Element
import menu.Tab
import messages.LogChunk
import messages.LogHeader
import names.LookupName
import node.NodeComparator
import node.SortedNodeSet
import node.TreeNode
import repository.WalletRepository
import results.SuccessListener
import services.ServiceFactory
import payment.session.SessionFactory
import app.events9.EventSink
import source.SessionEvent
import source.SessionListener
import tasks.ResultSink
import tasks.SuccessCallback
import types.Identifiable
import ui.ComposeAssertions
import wallet.ParcelUtils
import wallet.ResultCallbackStub
import wallet.WalletService
import wallet.WalletServiceProxy
import wallet.model.WalletRequest

// Which members apply depends on [tag]; [value] holds the object they work on.
class TaggedHolder : ValueProvider, DescriptorBuilder, LifecycleProvider, ChildDelegate, DispatcherState, ResultSink,
    SessionListener, SuccessListener, EventSink {
    /**
     * Set only in constructors. Values used here include 0, 3, 5, 6, 19, 20 and 22, plus 1 and 10
     * in get(); any other value in get() falls to its last branch.
     */
    @JvmField
    val tag: Int

    /**
     * Public and mutable, and its runtime type depends on which constructor ran.
     */
    @JvmField
    var value: Any? = null

    companion object {
        @JvmStatic
        fun fromString(s: String?): TaggedHolder {
            // Only a string of exactly one character goes through LetterTagFactory; null, empty or
            // longer input such as "ab" gives UNINITIALIZED. The !! never sees null because
            // TextUtils.isEmpty is true for null.
            val letterTag = if (!TextUtils.isEmpty(s) && s!!.length <= 1) LetterTagFactory.fromChar(s[0]) else LetterTag.UNINITIALIZED
            return TaggedHolder(3, letterTag)
        }

        @JvmStatic
        suspend fun loadAndPublish(holder: TaggedHolder): List<Any?> {
            // The holder must wrap a WalletRepository, otherwise the cast fails before anything
            // loads.
            val repository = holder.value as WalletRepository
            val loader = repository.loader
            // Loading runs in the block given the io dispatcher, and the list is published only
            // after that block returns it.
            val list = CoroutineBuilders.withContext((loader.dispatchers as CoroutineDispatchers).io) {
                loader.load()
            }
            repository.events.publish(list)
            return list
        }
    }

    constructor(tag: Int, value: Any?) {
        this.tag = tag
        this.value = value
    }

    constructor(paymentSession: PaymentSession2, option: ComponentOption, configuration: StoredCardConfiguration) {
        tag = 0
        // Stores a Lazy, so the initializer, which receives this holder and the constant 5, runs
        // only when the value is first read.
        value = lazy(LazyInitializer(paymentSession, option, configuration, this, 5))
    }

    constructor(workDatabase: WorkDatabase) {
        tag = 6
        value = workDatabase
    }

    constructor(source: LifecycleSource) {
        tag = 5
        value = LifecycleHolder(source)
    }

    constructor(tag: Int) {
        this.tag = tag
        // Tag 19 prepares the buffer for parse, tag 20 the depth-sorted set for add, remove and
        // toString, tag 22 leaves value null, and every other tag gets an empty HashSet.
        when (tag) {
            19 -> value = StringBuilder()
            20 -> value = SortedNodeSet(NodeComparator.BY_DEPTH)
            22 -> {}
            else -> value = HashSet<Any?>()
        }
    }

    /**
     * Returns the same default UUID on every call.
     */
    fun generateViewId(): UUID = UuidDefaults.DEFAULT

    fun getValue(): Int = 1

    fun onChildPrepared() {
        // The holder must wrap a DownloadManagerHolder.
        val holder = value as DownloadManagerHolder

        // The count is decremented before the test, so with refCount 3 the first two calls return
        // and the third performs the merge.
        if (--holder.refCount > 0) {
            return
        }
        // A first pass counts the parts so the array can be sized exactly, and a second pass
        // copies them. ensurePrepared runs before every read of parts.
        var total = 0
        for (request in holder.requests) {
            request.ensurePrepared()
            total += request.parts.count
        }
        // For requests with 2 and 3 parts, total is 5: slots 0–1 come from the first request and
        // slots 2–4 from the second.
        val parts = arrayOfNulls<WorkSpecPart>(total)
        var index = 0
        for (request in holder.requests) {
            request.ensurePrepared()
            val count = request.parts.count
            var i = 0
            while (i < count) {
                request.ensurePrepared()
                parts[index] = request.parts.partAt(i)
                i++
                index++
            }
        }
        holder.mergedSet = z3.i0_2(parts)
        // The manager is told only after mergedSet has been assigned.
        holder.manager.onMerged(holder)
    }

    fun onBackgroundEvent(e: MediaEventDispatcher?) {}

    /**
     * Unattached nodes are reported through ComposeAssertions.fail. The value must be the
     * SortedNodeSet created for tag 20.
     */
    fun remove(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            ComposeAssertions.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (value as SortedNodeSet).remove(node)
    }

    /**
     * Returns false for every input, including null.
     */
    fun isSupported(value: String?): Boolean = false

    /**
     * Acts only when the settings have expired at the current wall-clock time. It marks a start as
     * pending and starts a session right away only if the process importance is 100,
     * ActivityManager's foreground level; otherwise the pending flag is left for onActivity to
     * honour.
     */
    fun checkForegroundSession() {
        val context = value as AnalyticsContext
        context.checkOnWorkerThread()
        val holder = context.holder as MeasurementHolder
        val settings = holder.settings
        MeasurementHolder.checkSettings(settings)
        if (settings.isExpired(System.currentTimeMillis())) {
            // Reads holder.settings again instead of reusing the earlier reference.
            val currentSettings = holder.settings
            MeasurementHolder.checkSettings(currentSettings)
            currentSettings.startPending.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                val log = holder.log
                MeasurementHolder.checkLog(log)
                log.debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * On expiry, marks a start as pending and resets the session tracker. Every call then records
     * the time as the last activity, and it starts a session whenever a start is pending,
     * including one left by checkForegroundSession.
     */
    fun onActivity(time: Long) {
        val context = value as AnalyticsContext
        context.checkOnWorkerThread()
        context.checkInitialized()
        val holder = context.holder as MeasurementHolder
        val settings = holder.settings
        MeasurementHolder.checkSettings(settings)
        if (settings.isExpired(time)) {
            MeasurementHolder.checkSettings(settings)
            settings.startPending.set(true)
            holder.sessionTracker().reset()
        }
        MeasurementHolder.checkSettings(settings)
        settings.lastActivityTime.set(time)
        if (settings.startPending.get()) {
            startSession(time)
        }
    }

    /**
     * Does nothing when the holder is disabled, so a pending start stays pending.
     */
    fun startSession(time: Long) {
        val context = value as AnalyticsContext
        context.checkOnWorkerThread()
        val holder = context.holder as MeasurementHolder
        if (holder.isEnabled()) {
            val settings = holder.settings
            MeasurementHolder.checkSettings(settings)
            settings.lastActivityTime.set(time)
            // The elapsed realtime is only logged and is never stored.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val log = holder.log
            MeasurementHolder.checkLog(log)
            log.debug.logValue(elapsedRealtime, "Session started, time")
            // Integer division turns milliseconds into seconds, so 12345678 ms gives the session
            // id 12345.
            val sessionId = time / 1000L
            val eventLogger = holder.eventLogger
            MeasurementHolder.checkEventLogger(eventLogger)
            eventLogger.setUserProperty(time, sessionId, "auto", "_sid")
            MeasurementHolder.checkSettings(settings)
            settings.sessionId.set(sessionId)
            // The id is stored and the pending flag cleared before the "_s" event is logged.
            settings.startPending.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            MeasurementHolder.checkEventLogger(eventLogger)
            eventLogger.logEvent(time, bundle, "auto", "_s")
            val rollouts = settings.featureRollouts.get()
            // The "_ssr" event is logged only when the stored rollouts string is non-empty.
            if (!TextUtils.isEmpty(rollouts)) {
                val rolloutBundle = Bundle()
                rolloutBundle.putString("_ffr", rollouts)
                MeasurementHolder.checkEventLogger(eventLogger)
                eventLogger.logEvent(time, rolloutBundle, "auto", "_ssr")
            }
        }
    }

    /**
     * Like the other builder setters, ignores its argument and returns this so chained calls keep
     * working.
     */
    override fun setValueParameters(parameters: List<*>): DescriptorBuilder = this

    /**
     * The client must be a WalletService, the completion a SuccessCallback and the value a
     * WalletRequest. The request, the flagged bundle and a result stub are written after the
     * interface token, in that order.
     */
    override fun accept(client: Any?, completion: Any?) {
        val service = client as WalletService
        val callback = completion as SuccessCallback
        val request = value as WalletRequest
        val bundle = service.baseBundle()
        bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
        val stub = ResultCallbackStub(callback, 1)
        try {
            val proxy: ServiceProxy = service.remoteService() as WalletServiceProxy
            val parcel = Parcel.obtain()
            parcel.writeInterfaceToken(proxy.descriptor)
            ParcelUtils.writeParcelable(parcel, request)
            ParcelUtils.writeParcelable(parcel, bundle)
            parcel.writeStrongBinder(stub)
            try {
                // Flag 1 is FLAG_ONEWAY and no reply parcel is passed, so the result comes back
                // only through the stub binder.
                proxy.remote.transact(19, parcel, null, 1)
            } finally {
                // The parcel is recycled even if transact throws.
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", e)
            val emptyBundle = Bundle.EMPTY
            // When the remote call fails, the stub itself receives Status.f with null data in
            // place of a reply.
            stub.deliver(Status.f, null)
        }
    }

    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): DescriptorBuilder = this

    /**
     * Returns value cast to DescriptorImpl, which is null when value is null.
     */
    override fun build(): Descriptor? = value as DescriptorImpl?

    override fun onClose(element: Element?, allMenusAreClosing: Boolean) {
        // A Tab closes its whole root menu first; after that, the dispatcher's callback, if any,
        // is told about the close.
        if (element is Tab) {
            element.parentMenu.root().close(false)
        }
        val callback = (value as Dispatcher).callback
        if (callback != null) {
            callback.onClose(element, allMenusAreClosing)
        }
    }

    override fun setReturnType(type: Identifiable): DescriptorBuilder = this

    override fun keepSource(): DescriptorBuilder = this

    override fun keepOriginal(): DescriptorBuilder = this

    override fun hideFromResolution(): DescriptorBuilder = this

    /**
     * Each call builds a new object: tag 1 creates a session from the scoped app instance, tag 10
     * an AuthClient, and any other tag a BackendDependencies.
     */
    override fun get(): Any? {
        when (tag) {
            1 -> {
                val firebaseApp = (value as ScopedProvider).instance as WaitTimeApp
                return SessionFactory.create(firebaseApp)
            }
            10 -> {
                val handle = (value as DependencySource).get() as ClientHandle
                return AuthClient(handle)
            }
            else -> {
                // Any tag other than 1 and 10 lands here, so the value must be a ContextHolder.
                // ServiceFactory(3) and a fresh MonotonicClock are created on every call.
                val context = (value as ContextHolder).context as Context
                val serviceFactory = ServiceFactory(3)
                val clock = MonotonicClock()
                return BackendDependencies(context, serviceFactory, clock)
            }
        }
    }

    /**
     * Null when value is null, otherwise value must be a LifecycleHolder.
     */
    override fun getLifecycle(): LifecycleHandle? = value as LifecycleHolder?

    override fun setOwner(owner: DeclarationOwner): DescriptorBuilder = this

    override fun setReceiver(receiver: ReceiverDescriptor?): DescriptorBuilder = this

    override fun setVisibility(visibility: VisibilityKind): DescriptorBuilder = this

    override fun markHidden(): DescriptorBuilder = this

    override fun putUserData(): DescriptorBuilder = this

    override fun setTypeParameters(parameters: List<*>): DescriptorBuilder = this

    override fun setModality(modality: ModalityKind): DescriptorBuilder = this

    override fun onSuccess(result: Any?) {
        // Only null can pass the cast to Void?. The call completes the task of the SuccessCallback
        // stored in the LifecycleHolder.
        result as Void?
        ((value as LifecycleHolder).completion as SuccessCallback).task.complete()
    }

    override fun setKind(kind: DeclarationKind): DescriptorBuilder = this

    override fun setName(name: LookupName): DescriptorBuilder = this

    /**
     * Opening the dispatcher's own menu returns false without consulting the callback. Any other
     * element must be a Tab or the cast fails, and the result is the callback's answer, or false
     * when there is no callback.
     */
    override fun onOpen(element: Element?): Boolean {
        val dispatcher = value as Dispatcher
        if (element === dispatcher.menu) {
            return false
        }
        (element as Tab).item
        val callback = dispatcher.callback
        if (callback != null) {
            return callback.onOpen(element)
        }
        return false
    }

    /**
     * The event is ignored, and the manager is asked to continue with this holder.
     */
    override fun onLoadRequested(event: SessionEvent?) {
        val holder = value as DownloadManagerHolder
        holder.manager.onContinue(holder)
    }

    override fun markSignatureChanged(): DescriptorBuilder = this

    /**
     * Only tag 20 delegates to the set; every other tag uses the default object string.
     */
    override fun toString(): String = when (tag) {
        20 -> (value as SortedNodeSet).toString()
        else -> super.toString()
    }

    fun onEventReleased(e: MediaEventDispatcher?) {}

    /**
     * Uses the same attachment check as remove and adds to the tag-20 SortedNodeSet.
     */
    fun add(node: TreeNode) {
        if (!node.isAttached()) {
            ComposeAssertions.fail("DepthSortedSet.add called on an unattached node")
        }
        (value as SortedNodeSet).add(node)
    }

    // Drops [consumed] characters, then hands every complete "COMMAND\nkey:value\n\nbody\u0000" frame to the handler.
    fun parse(handler: FrameHandler, consumed: Int) {
        val buffer = value as StringBuilder
        // A consumed count of zero or less leaves the buffer unchanged.
        if (consumed > 0) {
            buffer.delete(0, consumed)
        }
        // Finds the first character from A to Z. If there is none, start goes back to 0 and
        // nothing is deleted, so text without an uppercase letter stays in the buffer.
        var start = 0
        while (true) {
            if (start >= buffer.length) {
                start = 0
                break
            }
            val charAt = buffer[start]
            if (charAt >= 'A' && charAt <= 'Z') {
                break
            }
            start++
        }
        if (start > 0) {
            buffer.delete(0, start)
        }
        // Without a NUL terminator, the method returns and waits for more text to be appended.
        val frameEnd = buffer.indexOf("\u0000")
        if (frameEnd < 0) {
            return
        }
        val lineEnd = buffer.indexOf("\n")
        val headersEnd = buffer.indexOf("\n\n")
        if (lineEnd > 0 && headersEnd > lineEnd && frameEnd > headersEnd) {
            val command = buffer.substring(0, lineEnd).trim { it <= ' ' }
            // After trimming control characters and spaces, the command must consist only of the
            // letters A to Z.
            if (command.isNotEmpty() && command.matches("[A-Z]+".toRegex())) {
                val lines = buffer.substring(lineEnd + 1, headersEnd).split("\n").dropLastWhile { it.isEmpty() }
                val headers = ArrayList<LogHeader>(lines.size)
                for (line in lines) {
                    // A line becomes a header only if it splits into exactly two parts. "a:b:c"
                    // gives three parts and "a:" gives one after the trailing empty part is
                    // dropped, so both lines are skipped.
                    val parts = line.split(":").dropLastWhile { it.isEmpty() }
                    if (parts.size == 2) {
                        headers.add(LogHeader(parts[0], parts[1]))
                    }
                }
                val body = buffer.substring(headersEnd + 2, frameEnd)
                handler.accept(LogChunk(command, headers, body))
                // Removes the frame plus its NUL, 13 characters in the example above, and recurses
                // to look for the next frame. Each frame adds one stack level.
                parse(handler, frameEnd + 1)
                return
            }
            // An uppercase start that fails the command check loses one character, and the scan
            // then skips ahead to the next uppercase letter.
            parse(handler, 1)
            return
        }
        // The same happens when the newline, blank-line and NUL positions are out of order.
        parse(handler, 1)
    }

    /**
     * Returns null on every call.
     */
    fun snapshot(): LayoutSnapshot? = null

    /**
     * Returns value cast to SessionError, which is null when value is null.
     */
    fun error(): SessionError? = value as SessionError?
}
