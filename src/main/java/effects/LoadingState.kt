package effects

/**
 * Shows (true) or hides (false) the progress dialog over the screen.
 */
data class LoadingState(val isLoading: Boolean) : NavigationEvent {
    companion object {
        /** The progress dialog while the VPN check runs ([show]) or once it is done. */
        fun VpnChecking(show: Boolean) = LoadingState(show)
    }
}
