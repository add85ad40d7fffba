/*
 * View event naming the picked filter chip, which reselects filters and reloads.
 */
package app.exchange9

import app.list.FilterType

data class FilterSelectEvent(val filterType: FilterType) : ViewEvent
