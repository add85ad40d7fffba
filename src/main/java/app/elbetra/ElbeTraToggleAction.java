package app.elbetra;

import Y0.s_2;

import com.jalronex.application.ui.main.elbetra.ElbeTraContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards its three captured values to ExpandIcon and returns Unit.
 */
public final class ElbeTraToggleAction implements Function2 {
    public final boolean enabled;
    public final s_2 filter;
    public final long marketId;

    /**
     * The trailing int is accepted but never stored.
     */
    public ElbeTraToggleAction(boolean enabled, s_2 filter, long marketId, int unused) {
        this.enabled = enabled;
        this.filter = filter;
        this.marketId = marketId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M0.o_2 composer = (M0.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only cast-checked and ignored. The value passed on is
        // always computed from the fixed argument.
        int key = M0.b_2.C(49);
        ElbeTraContentKt.ExpandIcon(this.enabled, this.filter, this.marketId, composer, key);
        return Unit.INSTANCE;
    }
}
