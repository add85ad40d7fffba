package owners

/** What owns a screen's lifecycle (a component context). */
typealias LifecycleHost = com.arkivanov.essenty.lifecycle.LifecycleOwner
