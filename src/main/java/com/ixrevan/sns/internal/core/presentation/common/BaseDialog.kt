package com.ixrevan.sns.internal.core.presentation.common

import android.app.Dialog
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/**
 * An alert dialog of a screen, built from the flow's texts, shown and dismissed by the state it
 * observes while the screen's view lives; showing and dismissing are tracked.
 */
internal abstract class BaseDialog(private val screen: BaseScreen) {

    /** The screen (by its analytics name) and document set a dialog's events are tracked under. */
    data class ScreenInfo(val screen: String, val idDocSetType: String)

    abstract val screenName: String

    private var dialog: Dialog? = null

    private val delegate = object : BaseFragmentDelegate(screen) {
        override fun getScreenName(): String = screenName

        override fun onViewCreated() = observeState()

        override fun onViewDestroyed() {
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            dialog = null
        }
    }

    val screenInfo: ScreenInfo get() = ScreenInfo(screen.screen?.screenName ?: screenName, screen.idDocSetType.orEmpty())

    val analyticsTracker get() = screen.analyticsDelegate

    fun requireHostActivity(): FragmentActivity = screen.requireActivity()

    abstract fun createDialog(stringResolver: DynamicRepository.StringResolver): Dialog

    open fun trackShown(dialog: DialogInterface) {}

    open fun trackDismissed(dialog: DialogInterface) {}

    abstract fun observeState()

    fun <S : Stateful.StateMarker> observe(stateful: Stateful, processor: (S) -> Unit) {
        with(delegate) {
            stateful.observeState {
                @Suppress("UNCHECKED_CAST")
                processor(it as S)
            }
        }
    }

    fun show() {
        if (dialog != null) return
        delegate.collectStrings { strings ->
            if (dialog != null) return@collectStrings
            dialog = createDialog(strings).apply {
                setOnShowListener { trackShown(it) }
                setOnDismissListener {
                    trackDismissed(it)
                    dialog = null
                }
                show()
            }
        }
    }

    open fun dismiss() {
        dialog?.dismiss()
    }
}
