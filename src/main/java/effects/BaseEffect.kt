package effects

/**
 * The effects of a screen (its Effect marker types extend this): one-off effects that the view
 * model emits with emitEffect and the screen handles as navigation events.
 */
interface BaseEffect : NavigationEvent
