/*
 * Screen event carrying the market filter the user selected.
 */
package app.kyc2

import com.jalronex.domain.entities.data.dashboard.DashboardFilters

internal data class MarketFilterSelectedEvent(val filter: DashboardFilters) : ScreenEvent2
