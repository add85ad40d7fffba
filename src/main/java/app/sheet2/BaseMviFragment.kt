package app.sheet2

import androidx.lifecycle.ViewModelProvider
import app.di.AppViewModelFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.jalronex.application.ui.base.events.BaseEvent
import holder.TabHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import effects.UiEvent
import app.lifecycle2.LifecycleRegistry2
import app.viewmodel5.BaseViewModel
import app.ui.navigation2.StateBinder

/**
 * Base for bottom sheets driven by a view model that pushes view state and one-off effects.
 * Subclasses provide the view model and decide how each effect is handled.
 */
abstract class BaseMviFragment(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
) : BaseBottomSheetFragment(inflate), StateBinder {
    val lifecycleObservers = LifecycleRegistry2()
    val eventHandler = TabHolder(this)

    /** The scope the screen's text-change jobs run in (as BaseBindingFragment's input binder). */
    private val inputJobs by lazy { app.ui2.JobScopeHolder(app.wallet.overview.WalletMapper2(29)) }

    /** An amount or search field's text input bound to the screen's text-change scope. */
    protected fun bindInput(layout: com.jalronex.application.view.edit.layout.AppEditLayout) =
        app.ui.navigation2.EditTextBinder(inputJobs, layout.getEditText())

    abstract fun getViewModel(): BaseViewModel

    /** The exchange tab this screen stands for, if it is one of the exchange screens' tabs. */
    open val tab: app.tab.ExchangeTab? get() = null

    /** The factory of the screens that ask for their view model by class (app.di.AppViewModelFactory). */
    val viewModelFactory: ViewModelProvider.Factory get() = AppViewModelFactory

    fun dispatchEvent(event: BaseEvent) {
        getViewModel().dispatchEvent(event)
    }

    /** The name some sheets send their events under. */
    fun sendEvent(event: BaseEvent) = dispatchEvent(event)

    /** Finishes the hosting activity; does nothing once the fragment is detached. */
    fun closeScreen() {
        activity?.finish()
    }

    abstract fun handleEffect(effect: UiEvent)

    /** Runs [binder] with [mapper]'s value of each new state while the view is resumed (as [bindMapped]). */
    @JvmName("observeAnyState")
    fun <T> observeState(mapper: (Any?) -> T, binder: (T) -> Unit) = bindMapped(mapper, binder)



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleObservers.onCreate()
    }



    final override fun onPause() {
        super.onPause()
        lifecycleObservers.onPause()
    }

    final override fun onResume() {
        super.onResume()
        lifecycleObservers.onResume()
    }

    override fun onStart() {
        super.onStart()
        lifecycleObservers.onStart()
    }

    final override fun onStop() {
        super.onStop()
        lifecycleObservers.onStop()
    }

    final override fun onDestroy() {
        super.onDestroy()
        lifecycleObservers.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collect one-off effects while the view is resumed
        viewLifecycleOwner.lifecycleScope.launch {
            // Leaving RESUMED cancels collection, so effects emitted while paused are not handled
            // until the view resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getViewModel().uiEvents.collect {
                    handleEffect(it)
                }
            }
        }
        // The common effects (loaders, errors, restrictions) go to the hosting activity.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getViewModel().effects.collect { (activity as? app.ui.fragments.NavigationActivity)?.handleCommonEffect(it) }
            }
        }
    }

    /**
     * Call only once the view exists, because it uses viewLifecycleOwner. Each call starts its own
     * collector.
     */
    override fun <T> bindMapped(mapper: (Any?) -> T, binder: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // distinctUntilChanged stops binder running again when two states map to an equal
                // value.
                getViewModel().stateFlow.map { mapper(it) }.distinctUntilChanged().collect {
                    binder(it)
                }
            }
        }
    }
}
