package app.auth.state

/** A callback that takes a position (a touch listener's press and move x). */
typealias FloatAction = (Float) -> Unit
