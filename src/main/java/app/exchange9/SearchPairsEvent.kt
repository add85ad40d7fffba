/*
 * View event carrying typed search text, stored and filtered by the view model.
 */
package app.exchange9

data class SearchPairsEvent(val query: String) : ViewEvent
