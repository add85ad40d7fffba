package effects

/**
 * Shows (true) or hides (false) the progress dialog over the screen.
 */
data class LoadingState(val isLoading: Boolean) : NavigationEvent
