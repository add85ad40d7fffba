package app.action

/** A callback that takes nothing (a touch listener's release). */
typealias VoidAction = () -> Unit
