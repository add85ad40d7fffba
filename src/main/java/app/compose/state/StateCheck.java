/*
 * Function0 that reads a LazyListState on each call. Kind 0 returns the first visible item index;
 * any other kind returns whether the list sits exactly at its top.
 */
package app.compose.state;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class StateCheck implements Function0 {
    public final int kind;
    public final LazyListState source;

    public StateCheck(LazyListState dashboardViewModel, int kind) {
        this.kind = kind;
        this.source = dashboardViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.source.getFirstVisibleItemIndex();
            default:
                LazyListState dashboardViewModel = this.source;
                // Both values are read before comparing them.
                int first = dashboardViewModel.getFirstVisibleItemIndex();
                int second = dashboardViewModel.getFirstVisibleItemScrollOffset();
                // Both must be zero: index 0 with offset 12 gives false, while index 0 with offset
                // 0 gives true.
                return Boolean.valueOf(first == 0 && second == 0);
        }
    }
}
