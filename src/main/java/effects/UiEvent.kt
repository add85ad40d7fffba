package effects

/**
 * An action for the screen itself, passed to its handleScreenAction.
 */
interface UiEvent
