/*
 * Lists the five filter choices a dashboard can apply.
 */
package com.jalronex.domain.entities.data.dashboard

enum class DashboardFilters {

    ALL,
    FAVOURITES,
    POPULAR,
    GAINERS,
    LOSERS
}
