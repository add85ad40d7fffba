package app.state

/**
 * Base of every screen state that a BaseViewModel holds.
 */
open class BaseState
