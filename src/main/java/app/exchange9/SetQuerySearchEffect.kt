/*
 * Screen effect holding a search query string for the screen to apply.
 */
package app.exchange9

data class SetQuerySearchEffect(
    val searchQuery: String
) : ScreenEvent2
