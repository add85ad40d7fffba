package app.lifecycle2

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Lifecycle that forwards its own callbacks to the observers added to it (LifecycleRegistry2).
 */
interface LifecycleRegistry : Lifecycle.Callbacks {
    fun addObserver(observer: Lifecycle.Callbacks)
}
