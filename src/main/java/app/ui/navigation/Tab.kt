package app.ui.navigation

/**
 * A tab of AppTabLayout: the id that selectTab and the selection listener use, and its title.
 */
data class Tab(
    val id: Int,
    val text: String,
)
