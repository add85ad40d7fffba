package hooks

/** A screen's lifecycle, as the view-model factories subscribe a view model's hooks to it. */
typealias HookRegistry = com.arkivanov.essenty.lifecycle.Lifecycle
