/*
 * Splits a screen's behaviour into delegates that follow the host screen's lifecycle. A root
 * delegate is built without a parent and observes the screen's lifecycle, plus each view lifecycle
 * owner the screen publishes. A child delegate instead adds itself to its parent's childFragments.
 * Every dispatch call runs the children first, in the order they were added, and then the
 * delegate's own hook, so a child added after an event has fired never gets that event. Arguments
 * live in the host's arguments bundle under keys suffixed with the screen's uniqueId. Views found
 * lazily are cached until dispatchDestroyView clears them.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.common.observeWithLifecycle
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.log.LogFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * With a null parent this delegate is a root and registers the lifecycle observers itself;
 * otherwise it only relies on its parent to forward events.
 */
internal abstract class BaseFragmentDelegate @JvmOverloads constructor(
    val screen: BaseScreen,
    parent: BaseFragmentDelegate? = null,
) {

    /**
     * A child shares its parent's screen, so keys, logging and the view lifecycle scope all
     * resolve against the same host.
     */
    constructor(parent: BaseFragmentDelegate) : this(parent.screen, parent)

    val childFragments = mutableListOf<BaseFragmentDelegate>()

    val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            dispatchCreate()
        }

        override fun onResume(owner: LifecycleOwner) {
            dispatchResume()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            dispatchDestroy()
            // Detaching here means a later lifecycle does not keep a dangling observer from this
            // delegate.
            owner.lifecycle.removeObserver(this)
        }

    }
    /**
     * Attached to every new view lifecycle owner, so the create and destroy view hooks fire once
     * per view instance and can run again when the view is recreated.
     */
    val viewLifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            dispatchCreateView()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            dispatchDestroyView()
            owner.lifecycle.removeObserver(this)
        }
    }

    /**
     * Only caches made through lazyViewById are added here; they are reset after every view
     * destruction so a recreated view does not receive stale references.
     */
    val lazyViewClearables = mutableListOf<Clearable>()

    init {
        if (parent == null) {
            screen.lifecycle.addObserver(lifecycleObserver)
            // The screen itself is the observer owner; a null owner, published while no view
            // exists, is skipped by the safe calls.
            screen.viewLifecycleOwnerLiveData.observe(screen) { owner ->
                owner?.lifecycle?.addObserver(viewLifecycleObserver)
            }
        } else {
            parent.childFragments.add(this)
        }
    }

    open fun onCreated() {

    }

    open fun onResumed() {

    }

    open fun onViewCreated() {

    }

    open fun onViewDestroyed() {

    }

    fun dispatchCreate() {
        childFragments.forEach {
            it.dispatchCreate()
        }
        logLifecycle("onCreate")
        onCreated()
    }

    fun dispatchResume() {
        childFragments.forEach {
            it.dispatchResume()
        }
        logLifecycle("onResume")
        onResumed()
    }

    fun dispatchCreateView() {
        childFragments.forEach {
            it.dispatchCreateView()
        }
        logLifecycle("onCreateView")
        onViewCreated()
    }

    fun dispatchDestroyView() {
        childFragments.forEach {
            it.dispatchDestroyView()
        }
        logLifecycle("onDestroyView")
        onViewDestroyed()
        // Clearing happens after onViewDestroyed, so the hook can still reach cached views.
        lazyViewClearables.forEach { it.clear() }
    }

    /**
     * There is no destroy hook; only children and logging are notified.
     */
    fun dispatchDestroy() {
        childFragments.forEach {
            it.dispatchDestroy()
        }
        logLifecycle("onDestroy")
    }

    fun getHostView() = screen.view
    fun getHost() = screen
    fun requireContext() = getHost().requireContext()
    fun requireHostActivity(): FragmentActivity = getHost().requireActivity()

    fun getViewModel() = screen.viewModel
    fun getAnalyticsDelegate() = screen.analyticsDelegate

    /**
     * The scope belongs to the view lifecycle, so anything launched here ends when the view is
     * destroyed.
     */
    fun getLifecycleScope() = getViewLifecycleOwner().lifecycleScope
    fun getViewLifecycleOwner() = screen.viewLifecycleOwner
    fun getActivityFragmentManager() = screen.requireActivity().supportFragmentManager
    fun getActivityResultRegistry(): ActivityResultRegistry = screen.requireActivity().activityResultRegistry

    /**
     * Emitted values that are not a StateMarker are dropped without calling processor.
     */
    fun Stateful.observeState(processor: (Stateful.StateMarker) -> Unit) {
        observeWithLifecycle(getState(), getViewLifecycleOwner()) { state ->
            (state as? Stateful.StateMarker)?.let(processor)
        }
    }

    /**
     * The registration is bound to the view lifecycle owner, so it is removed when the view is
     * destroyed; the registry rejects registration once that owner is already started.
     */
    fun <I, O> registerForActivityResult(
        key: String,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> =
        getActivityResultRegistry().register(uniqueKey(key), getViewLifecycleOwner(), contract, callback)

    /**
     * For example, base "photo" on a screen whose uniqueId is 42 gives "photo_42", which keeps two
     * screens from sharing a key.
     */
    fun uniqueKey(base: String): String = "${base}_${screen.uniqueId}"

    fun logLifecycle(event: String) {
        LogFactory.d(getLogTag(), "${getScreenName()} $event")
    }

    @JvmName("logError")
    fun error(msg: String, e: Throwable) {
        LogFactory.getLogger().e(getLogTag(), "${getScreenName()} $msg", e)
    }

    fun getLogTag() = screen.getLogTag()

    fun collectStrings(processor: (DynamicRepository.StringResolver) -> Unit): Job =
        getLifecycleScope().launch {
            val strings = getViewModel().getStrings()
            // Skips processor if the job was cancelled while the strings were being fetched.
            if (!isActive) return@launch
            processor(strings)
        }

    fun collectConfig(processor: (DynamicRepository.Config) -> Unit): Job =
        getLifecycleScope().launch {
            // A null config ends the job without calling processor.
            val config = getViewModel().getConfig() ?: return@launch
            if (!isActive) return@launch
            processor(config)
        }

    abstract fun getScreenName(): String

    /**
     * The provider reads the host view again on each miss, and the delegate is registered so
     * dispatchDestroyView resets it.
     */
    fun lazyViewById(@IdRes id: Int) = LazyViewIdDelegate(id) { getHostView() }.apply {
        lazyViewClearables.add(this)
    }

    /**
     * Caches the first non-null binding; while there is no view, or the factory returns null, it
     * returns null and retries on the next access. It is not put in lazyViewClearables
     * automatically.
     */
    class LazyViewBinding<T : ViewBinding>(
        private val viewFactory: (View) -> T?,
        private val viewProvider: () -> View?,
    ) : ReadOnlyProperty<BaseFragmentDelegate, T?>, Clearable {
        private var cachedBinding: T? = null

        @Suppress("UNUSED_PARAMETER")
        override operator fun getValue(thisRef: BaseFragmentDelegate, property: KProperty<*>): T? {
            cachedBinding?.let {
                return it
            }
            viewProvider()?.let { view ->
                val binding = viewFactory(view)
                binding?.let {
                    cachedBinding = it
                    return@getValue it
                }
            }
            return null
        }

        override fun clear() {
            cachedBinding = null
        }

    }

    /**
     * Lazy delegate for 'parcelable' parameters
     */
    class ParcelableArgumentDelegate(
        private val key: String,
        private val type: Class<*>,
    ) {
        operator fun getValue(thisRef: BaseFragmentDelegate, property: KProperty<*>): Parcelable? {
            // Returns null when the host has no arguments bundle.
            val args = thisRef.getHost().arguments ?: return null
            return args.getParcelableCompat(thisRef.uniqueKey(key), type, thisRef.getHost().requireContext()) as Parcelable?
        }

        operator fun setValue(thisRef: BaseFragmentDelegate, property: KProperty<*>, value: Parcelable?) {
            val uniqueKey = thisRef.uniqueKey(key)
            // Null removes the entry; with no arguments bundle, neither branch stores anything.
            if (value == null) {
                thisRef.getHost().arguments?.remove(uniqueKey)
            } else {
                thisRef.getHost().arguments?.putParcelable(uniqueKey, value)
            }
        }
    }

    class BooleanArgumentDelegate(
        private val key: String,
        private val default: Boolean,
    ) {
        operator fun getValue(thisRef: BaseFragmentDelegate, property: KProperty<*>): Boolean {
            // The default is used both when the key is missing and when there is no bundle.
            return thisRef.getHost().arguments?.getBoolean(thisRef.uniqueKey(key), default) ?: default
        }

        operator fun setValue(thisRef: BaseFragmentDelegate, property: KProperty<*>, value: Boolean) {
            // The write is lost if the host has no arguments bundle.
            thisRef.getHost().arguments?.putBoolean(thisRef.uniqueKey(key), value)
        }
    }

    fun booleanArgument(key: String, default: Boolean) = BooleanArgumentDelegate(key, default)

    /**
     * Works like LazyViewBinding, but it looks up one view id in the host view and caches the
     * first non-null match.
     */
    class LazyViewIdDelegate(
        @IdRes private val viewId: Int,
        private val viewProvider: () -> View?
    ) : ReadOnlyProperty<BaseFragmentDelegate, View?>, Clearable {
        private var cachedView: View? = null

        @Suppress("UNUSED_PARAMETER")
        override operator fun getValue(thisRef: BaseFragmentDelegate, property: KProperty<*>): View? {
            cachedView?.let {
                return cachedView
            }
            viewProvider()?.let {
                val view = it.findViewById<View>(viewId)
                view?.let {
                    cachedView = it
                    return@getValue it
                }
            }
            return null
        }

        override fun clear() {
            cachedView = null
        }

    }

    /**
     * Implemented by the lazy caches so dispatchDestroyView can reset them without knowing their
     * type.
     */
    interface Clearable {
        fun clear()
    }
}
