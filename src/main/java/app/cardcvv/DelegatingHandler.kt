/*
 * Adapts one object to many unrelated callback interfaces: each method casts target to the type it
 * needs and acts on it, and kind picks the branch in get, dispatchMenuItemSelected and
 * onMenuChanged. The secondary constructors fix kind and target for particular callers, and target
 * is the only state the methods share. A method reached with a target of a different type fails
 * with ClassCastException at its first cast. Results go back to the caller directly, or are posted
 * to a scheduler or handler.
 */
package app.cardcvv

import actionbar.ToolbarHost
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.SparseArray
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.fragment.app.b0_2
import audio.ListenerTask
import audio.PlayerView
import bodies.PaymentContextRequest
import app.util3.Cache
import memory.CacheKey
import camera.CaptureSessionController
import camera.StateUtils
import app.coroutine2.ListPopup
import client.ApiClient
import com.garvatro.components.core.network.model.response.PaymentContextResponse
import com.garvatro.components.interfaces.component.ApmPaymentContextHandler
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import config.PaymentSessionInfo
import crypto.EngineSource
import com.google.gson.InstanceCreator
import datastore.StoreFactory
import decline.DeclineMapper
import descriptors.ClassScope
import errors.FailureMapper
import app.flow.FlowUtils
import graph.NeighborProvider
import app.di6.InstanceFactory
import inject.InstanceProvider
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.NoSuchPaddingException
import logging.AppLog
import mapping.ClassMapper
import measurement.EventLogger
import measurement.EventService
import measurement.ServiceContainer
import menus.MenuCallback
import menus.MenuModel
import result.ApiResult
import network.Failure
import network.Success
import numbers.MathUtils
import outcomes.ContextCreated
import outcomes.ContextFailed
import app.payment4.SdkInfoRequest
import preferences.ContextFileSource
import preferences.StoreDefaults
import app.util.provider.ValueProvider
import registry.CallbackRegistrar
import androidx.lifecycle.LifecycleObserver
import requests.CacheRequest
import results.Holder
import app.ui.navigation2.StateFragment
import serialization.ValueAdapter
import com.garvatro.components.interfaces.model.paymentsession.PaymentSession
import app.di.ConfirmCoroutine
import toolbarmenu.ActionBarMenuListener
import types.Identifiable
import app.support.DensityUtils

/**
 * Handler shared by several callers; [kind] selects which behaviour applies to [target].
 */
class DelegatingHandler(
    val kind: Int,
    var target: Any?,
) : ApmPaymentContextHandler,
    InstanceProvider,
    EventLogger,
    CallbackRegistrar,
    MenuCallback,
    NeighborProvider,
    InstanceCreator,
    ValueProvider,
    FutureCallback<Void?> {

    /**
     * Kind 3 matches no branch in get, so get returns this fragment as is; addObserver relies on
     * the target being a StateFragment.
     */
    constructor(stateFragment: StateFragment) : this(3, stateFragment)

    /**
     * Only kind 12 gets a fresh SparseArray here; any other kind keeps a null target, so get
     * returns null for it.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            12 -> target = SparseArray<Any?>()
        }
    }

    /**
     * Kind 21 with a ListPopup target is the form that limitListHeight and setCardMargins expect.
     */
    constructor(context: Context) : this(21, ListPopup(context))

    /**
     * For kind 1 a new store is built on every call, from the Context held by the InstanceFactory
     * target, with 0 passed to ContextFileSource; every other kind returns target unchanged.
     */
    override fun get(): Any? {
        when (kind) {
            1 -> {
                val instanceFactory = target as InstanceFactory<*>
                val context = instanceFactory.instance as Context
                return StoreFactory.create(ValueAdapter(StoreDefaults.DEFAULT), ContextFileSource(context, 0))
            }
            else -> return target
        }
    }

    /**
     * A null or empty appId means the event is not sent: a warning naming the event is written
     * when the service has a container, and otherwise nothing happens.
     */
    override fun logEvent(appId: String?, name: String?, params: Bundle?) {
        val service = target as EventService
        if (TextUtils.isEmpty(appId)) {
            val container = service.container
            if (container != null) {
                val logger = container.logger
                // The logger must pass this initialization check before its warning channel is
                // used.
                ServiceContainer.checkInitialized(logger)
                logger.warning.log(name, "AppId not known when logging event")
            }
        } else {
            // With a known appId the event is posted to the service's scheduler, so it is logged
            // after this method returns rather than inside it.
            service.scheduler().post(ConfirmCoroutine(this, appId, name, params, 11, false))
        }
    }

    /**
     * Each supertype's classifier is traced back to its original declaration, and classifiers that
     * are not ClassScope are skipped. For example, supertypes A (mapped to A2) and B (not a
     * ClassScope) give [A2].
     */
    override fun collectSupertypes(node: Any): Iterable<Any> {
        val mapper = target as ClassMapper
        val supertypes = (node as ClassScope).typeConstructor().supertypes
        val result = ArrayList<ClassScope>()
        for (supertype in supertypes as Iterable<Identifiable>) {
            val classifier = supertype.typeConstructor().declaration()?.original()
            val classScope = classifier as? ClassScope
            // Prefer the mapped class, falling back to the supertype's own class
            val mapped = if (classScope != null) mapper.mapClass(classScope) ?: classScope else null
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    fun pollNext(): Holder? {
        val request = target as CacheRequest
        val cache = request.cache as Cache
        // The request is marked active and the cache is read under the same monitor, so other code
        // that locks this cache sees both steps together; the mark is set even when the lookup
        // misses.
        val entry = synchronized(cache) {
            request.setActive(true)
            cache.get((request.key as CacheKey).value)
        }
        // A hit is wrapped in a Holder tagged 1, and a miss returns null.
        if (entry != null) {
            return Holder(1, entry)
        } else {
            return null
        }
    }

    /**
     * The error is always logged; it reaches listeners only when the dispatcher has a handler,
     * through a ListenerTask tagged 5 that runs on that handler's thread.
     */
    fun onAudioSinkError(exc: Exception) {
        AppLog.error("MediaCodecAudioRenderer", "Audio sink error", exc)
        val dispatcher = (target as PlayerView).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(ListenerTask(dispatcher, exc, 5))
        }
    }

    /**
     * Providers are tried in array order, and any provider that is not installed is left out. The
     * first getInstance that succeeds is returned, and exceptions from the named providers are not
     * rethrown.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipher(s: String): Any? {
        val args = target as EngineSource

        val strArr = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val arrayList = mutableListOf<Provider>()
        // The range 0..1 covers both entries of strArr.
        for (i2 in 0..1) {
            val provider = Security.getProvider(strArr[i2])
            if (provider != null) arrayList.add(provider)
        }
        var nullableE: Exception? = null
        for (provider2 in arrayList) {
            try {
                return args.getInstance(s, provider2)
            } catch (e2: Exception) {
                if (nullableE == null) {
                    nullableE = e2
                }
            }
        }
        // No preferred provider worked; use the default one
        return args.getInstance(s, null)
    }

    override fun addObserver(callbacks: LifecycleObserver) {
        (target as StateFragment).lifecycle.addObserver(callbacks)
    }

    /**
     * Only kind 7 can report a click as handled. The toolbar's own check on G runs first, and the
     * window callback is asked with feature id 0 only when that check returns false. Without a
     * listener the result is false.
     */
    override fun dispatchMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return when (kind) {
            7 -> {
                val listener = (target as ActionMenuView).A
                var handled = false
                if (listener != null) {
                    val toolbar = (listener as ToolbarMenuClickListener).toolbar as Toolbar
                    val consumed: Boolean
                    if (toolbar.G.a(item)) {
                        consumed = true
                    } else {
                        val clickListener = toolbar.I
                        consumed = if (clickListener != null) {
                            ((clickListener as ActionBarMenuListener).host as ToolbarHost).windowCallback.onMenuItemSelected(0, item)
                        } else {
                            false
                        }
                    }
                    if (consumed) {
                        handled = true
                    }
                }
                handled
            }
            else -> false
        }
    }

    /**
     * Kind 7 forwards the change to v if it is set. Other kinds treat target as a Toolbar and
     * notify each entry of G.b only when the presenter is missing or its k() is false; O is then
     * notified in either case.
     */
    override fun onMenuChanged(menu: MenuModel) {
        when (kind) {
            7 -> {
                val menuView = target as ActionMenuView
                menuView.v?.onMenuChanged(menu)
            }
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.a.t
                if (presenter == null || !presenter.k()) {
                    for (provider in toolbar.G.b as CopyOnWriteArrayList<*>) {
                        (provider as b0_2).a.t(menu)
                    }
                }
                toolbar.O?.onMenuChanged(menu)
            }
        }
    }

    /**
     * An adapter must be attached or IllegalStateException is thrown. For example, 8 items at
     * itemHeight 48 cap the container at 240 px, while 5 or fewer items leave its height alone.
     */
    fun limitListHeight(itemHeight: Int) {
        val popup = target as ListPopup
        val adapter = popup.binding.recyclerView.adapter ?: throw IllegalStateException("No adapter")
        // Show at most five rows at once
        if (adapter.itemCount > 5) {
            val container = popup.binding.listContainer
            val layoutParams = container.layoutParams
            layoutParams.height = itemHeight * 5
            container.layoutParams = layoutParams
        }
    }

    /**
     * The call suspends until the API result arrives. A response whose status is exactly "Created"
     * gives ContextCreated. Any other response is reported as a declined attempt and mapped to
     * ContextFailed, and a transport or API failure is reported with its details and returns
     * ContextFailed with no reason.
     */
    override suspend fun invoke(apmType: String, data: Map<String, Any>): Any {
        val session = target as PaymentSession
        val declineMapper = session.declineMapper as DeclineMapper
        val body = PaymentContextRequest(apmType, data)
        val apiClient = session.api as ApiClient
        val id = (session.sessionInfo as PaymentSessionInfo).id
        val secret = session.secret as String
        val pending = apiClient.execute(
            CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
            SdkInfoRequest(apiClient, secret, id, body, null),
        )
        val apiResult = FlowUtils.await(pending) as ApiResult
        return when (apiResult) {
            is Success -> {
                val response = apiResult.value as PaymentContextResponse
                if (response.b == "Created") {
                    return ContextCreated(response.a, response.e?.b)
                }
                val declineReason = response.d
                session.reportError(
                    code = CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
                    message = "Payment context declined for $apmType - DeclineReason is $declineReason",
                    paymentId = response.a,
                    errorCodes = if (declineReason != null) listOf(declineReason) else null,
                )
                ContextFailed(declineMapper.resolve(declineReason), declineReason)
            }
            is Failure -> {
                val code = apiResult.code
                val message = apiResult.message
                val errorMessage = "Payment context request failed for $apmType - $message"
                val errorResponse = apiResult.errorResponse
                session.reportError(
                    code = code,
                    message = errorMessage,
                    errorCodes = errorResponse?.c,
                    errorType = errorResponse?.a,
                    requestId = apiResult.requestId,
                    cause = FailureMapper.toCause(apiResult),
                )
                // There is no decline reason here, so the mapper resolves null.
                ContextFailed(declineMapper.resolve(null), null)
            }
        }
    }

    /**
     * The opener is stopped under the session lock on every failure. The session is closed only
     * when the state ordinal is 3, 5 or 6 and the failure is not a cancellation, so cancellations
     * are neither logged nor closed here.
     */
    override fun onFailure(t: Throwable) {
        val session = target as CaptureSessionController
        synchronized(session.lock) {
            session.opener.stop()
            val stateIndex = StateUtils.ordinalOf(session.state)
            if ((stateIndex == 3 || stateIndex == 5 || stateIndex == 6) && t !is CancellationException) {
                Logger.w("CaptureSession", "Opening session with fail " + StateUtils.nameOf(session.state), t)
                session.finishClose()
            }
        }
    }

    /**
     * A successful open needs no action from this callback.
     */
    override fun onSuccess(result: Void?) {
    }

    companion object {
        /**
         * Top and end margins are converted from 8 dp and 16 dp to whole pixels, marginStart is
         * used as raw pixels, and the bottom margin becomes 0. Setting the params back onto the
         * card view applies the change.
         */
        @JvmStatic
        fun setCardMargins(handler: DelegatingHandler, marginStart: Int) {
            val topMargin = MathUtils.roundToInt(DensityUtils.dpToPx(8))
            val endMargin = MathUtils.roundToInt(DensityUtils.dpToPx(16))
            val bottomMargin = MathUtils.roundToInt(DensityUtils.dpToPx(0))
            val cardView = (handler.target as ListPopup).binding.cardView
            val params = cardView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = marginStart
            params.topMargin = topMargin
            params.marginEnd = endMargin
            params.bottomMargin = bottomMargin
            cardView.layoutParams = params
        }
    }
}
