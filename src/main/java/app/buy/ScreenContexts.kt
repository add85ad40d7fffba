package app.buy

import androidx.fragment.app.Fragment
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.essentyLifecycle

/** The component context of a screen of the buy flow: the fragment's lifecycle, seen through Essenty. */
val Fragment.componentContext: ComponentContext
    get() = DefaultComponentContext(essentyLifecycle())

/** The lifecycle the view-model factories subscribe a screen's hooks to. */
val ComponentContext.lifecycleHost: Lifecycle
    get() = lifecycle

/** Registers a screen's lifecycle callbacks (the buy review's ScreenLifecycle) on a component context's lifecycle. */
fun Lifecycle.addObserver(callbacks: Lifecycle.Callbacks) = subscribe(callbacks)
