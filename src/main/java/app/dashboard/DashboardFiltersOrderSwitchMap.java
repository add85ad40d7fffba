/*
 * Maps each DashboardFilters ordinal to a switch case number, in the order ALL, POPULAR,
 * FAVOURITES, GAINERS, LOSERS, built once at class load. Each entry sits in its own try, so a
 * constant missing at run time raises NoSuchFieldError only for that entry; its slot stays 0 and
 * the rest of the table is still filled.
 */
package app.dashboard;

import com.jalronex.domain.entities.data.dashboard.DashboardFilters;

public abstract class DashboardFiltersOrderSwitchMap {
    public static final int[] $SwitchMap$com$venga$domain$entities$data$dashboard$DashboardFilters;

    static {
        int[] is = new int[DashboardFilters.values().length];
        try {
            is[DashboardFilters.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DashboardFilters.POPULAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DashboardFilters.FAVOURITES.ordinal()] = 3;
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
