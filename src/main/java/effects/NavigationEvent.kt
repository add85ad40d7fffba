package effects

/**
 * A one-off effect that a view model sends to its screen, which handles it in
 * NavigationEventHandler (messages, loading, result and auth screens).
 */
interface NavigationEvent

/**
 * The view models' name for the effects they emit.
 */
typealias UiEffect = NavigationEvent
