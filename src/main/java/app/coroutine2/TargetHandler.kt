package app.coroutine2

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import kotlin.math.roundToInt

/**
 * The project's cases of app.cardcvv.DelegatingHandler, moved here: that merged class otherwise holds
 * library internals (measurement, camera, media, toolbar, crypto) and stays out of the build.
 * [kind] selects which behaviour applies to [target]: 3 registers observers on a screen's
 * lifecycle, 4 hands a screen on as a row listener, 21 holds a [ListPopup].
 */
class TargetHandler(
    val kind: Int,
    var target: Any?,
) {

    constructor(context: Context) : this(21, ListPopup(context))

    fun addObserver(callbacks: LifecycleObserver) {
        (target as LifecycleOwner).lifecycle.addObserver(callbacks)
    }

    /** Kind 3 with the screen's lifecycle callbacks (a view model's observer): they follow the host's lifecycle. */
    fun addObserver(callbacks: Lifecycle.Callbacks) {
        (target as LifecycleOwner).essentyLifecycle().subscribe(callbacks)
    }

    /** [itemHeight] in px, as DensityUtils.dpToPx gives it; rounded to whole pixels. */
    fun setHeightForItems(itemHeight: Float) = setHeightForItems(itemHeight.roundToInt())

    fun setHeightForItems(itemHeight: Int) {
        val popup = target as ListPopup
        // A popup without an adapter is a state error, not a silent no-op.
        val adapter = popup.binding.list.adapter ?: throw IllegalStateException("No adapter")
        // Show at most five rows at once
        if (adapter.itemCount > 5) {
            val container = popup.binding.list
            val layoutParams = container.layoutParams
            // For example, a 48 px item height with 7 items gives a 240 px list; with five or
            // fewer items the height is left unchanged.
            layoutParams.height = itemHeight * 5
            container.layoutParams = layoutParams
        }
    }
}
