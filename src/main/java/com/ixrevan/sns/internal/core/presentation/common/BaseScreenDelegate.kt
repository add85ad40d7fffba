package com.ixrevan.sns.internal.core.presentation.common

import android.app.Dialog
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.internal.core.common.observeWithLifecycle
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/**
 * A part of a screen with its own lifecycle hooks and, optionally, an alert dialog built from the
 * flow's texts; the dialog goes away with the view.
 */
internal abstract class BaseScreenDelegate : BaseFragmentDelegate {

    constructor(screen: BaseScreen) : super(screen)

    constructor(parent: BaseFragmentDelegate) : super(parent)

    abstract val tag: String

    @get:JvmName("hostScreen")
    val host: BaseScreen get() = getHost()

    @get:JvmName("screenAnalytics")
    val analyticsDelegate get() = getAnalyticsDelegate()

    private var dialog: Dialog? = null

    init {
        screen.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                onDestroy()
            }
        })
    }

    override fun getScreenName(): String = tag

    open fun onCreate() {}

    open fun onResume() {}

    open fun onDestroy() {}

    final override fun onCreated() = onCreate()

    final override fun onResumed() = onResume()

    override fun onViewDestroyed() {
        dialog?.dismiss()
        dialog = null
    }

    /** The dialog this part shows, or none. */
    open fun createDialog(resolver: DynamicRepository.StringResolver): Dialog? = null

    fun showDialog() {
        if (dialog?.isShowing == true) return
        collectStrings { strings -> dialog = createDialog(strings)?.also { it.show() } }
    }

    fun requireFragment(): BaseScreen = getHost()

    fun <I, O> registerActivityResult(
        key: String,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> = getActivityResultRegistry().register(uniqueKey(key), screen, contract, callback)

    /** Hands each state of [stateful] to [processor] while the screen is started. */
    fun <S : Stateful.StateMarker> collectWhenStarted(stateful: Stateful, processor: (S) -> Unit) {
        observeWithLifecycle(stateful.getState(), screen) { state ->
            @Suppress("UNCHECKED_CAST")
            (state as? S)?.let(processor)
        }
    }
}
