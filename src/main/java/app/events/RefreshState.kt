package app.events

/**
 * The exchange screens' toolbar title: refreshing, the time left to the next refresh
 * ([RefreshingIn]), or the plain title ([Normal]).
 */
sealed interface RefreshState {
    data object Refreshing : RefreshState

    data object Normal : RefreshState

    /** The provider choice's title: buying or selling crypto. */
    data class BuySellTitle(val isBuy: Boolean) : RefreshState

    companion object {
        /** The countdown title under the provider choice's name for it ([RefreshingIn]). */
        fun TitleCountdown(time: String): RefreshState = RefreshingIn(time)

        /** The refreshing title under the provider choice's name for it ([Refreshing]). */
        val TitleRefresh: RefreshState get() = Refreshing
    }
}

/** The provider choice's title for a buy ([isBuy]) or a sell. */
fun RefreshState(isBuy: Boolean): RefreshState = RefreshState.BuySellTitle(isBuy)
