package app.lifecycle2

import com.arkivanov.essenty.lifecycle.Lifecycle

/** A screen's lifecycle callbacks (app.buy.ScreenLifecycle), as Essenty takes them on the review's component context. */
interface LifecycleObserver : Lifecycle.Callbacks
