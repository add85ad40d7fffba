package events

/** A screen's lifecycle, as the view-model factories subscribe a view model's hooks to it. */
typealias CallbackRegistry = com.arkivanov.essenty.lifecycle.Lifecycle
