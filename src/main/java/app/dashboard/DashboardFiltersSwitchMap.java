/*
 * Maps DashboardFilters ordinals to switch case numbers once, at class load. It sets FAVOURITES to
 * 2 and POPULAR to 3, the reverse of DashboardFiltersOrderSwitchMap, so a switch must read the
 * table it was numbered against. A constant missing at run time is caught per entry and its slot
 * stays 0.
 */
package app.dashboard;

import com.jalronex.domain.entities.data.dashboard.DashboardFilters;

public abstract class DashboardFiltersSwitchMap {
    public static final int[] $SwitchMap$com$venga$domain$entities$data$dashboard$DashboardFilters;

    static {
        int[] is = new int[DashboardFilters.values().length];
        try {
            is[DashboardFilters.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DashboardFilters.FAVOURITES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DashboardFilters.POPULAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DashboardFilters.GAINERS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DashboardFilters.LOSERS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$data$dashboard$DashboardFilters = is;
    }
}
