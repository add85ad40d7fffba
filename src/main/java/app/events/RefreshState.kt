package app.events

/**
 * The exchange screens' toolbar title: refreshing, the time left to the next refresh
 * ([RefreshingIn]), or the plain title ([Normal]).
 */
sealed interface RefreshState {
    data object Refreshing : RefreshState

    data object Normal : RefreshState
}
