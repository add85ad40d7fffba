package app.compose.state;

import m0.A_2;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 returns the result of g() unchanged. Any other kind reports whether both counts are zero.
 */
public final class StateCheck implements Function0 {
    public final int kind;
    public final A_2 source;

    public StateCheck(A_2 dashboardViewModel, int kind) {
        this.kind = kind;
        this.source = dashboardViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.source.g();
            default:
                A_2 dashboardViewModel = this.source;
                // Both values are read before comparing them.
                int first = dashboardViewModel.e.b.i();
                int second = dashboardViewModel.e.c.i();
                // Both must be exactly zero. For example, 0 and 1 gives false.
                return Boolean.valueOf(first == 0 && second == 0);
        }
    }
}
