package contexts

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleOwner

/**
 * Binds a screen's component context for the view model built on it: the bound context is the
 * lifecycle host the view model's hooks subscribe to.
 */
object ContextBinder {
    class BoundContext(val lifecycleHost: LifecycleOwner)

    fun bind(context: ComponentContext): BoundContext = BoundContext(context)
}
