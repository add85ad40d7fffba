/*
 * Function2 taking a Composer and a changed Int, which calls one of two composables with arguments
 * saved at construction. The constructor used sets kind: the A_2 one sets 0 and leads to
 * BalanceCard, the two-string one sets 1 and leads to showRewardRow. value and label hold
 * differently typed objects for each kind.
 */
package app.compose.state;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.support.ComponentStateUtils;
import app.support.TreasureHuntWorkUtils;
import m0.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableInvoker implements Function2 {
    /**
     * Only 0 is matched in invoke; any other value, including 1, takes the default branch and
     * casts value and label to String.
     */
    public final int kind;
    public final int flags;
    public final Object label;
    public final Object value;
    public final float width;

    public ComposableInvoker(String value, String label, float width, int flags) {
        this.kind = 1;
        this.value = value;
        this.label = label;
        this.width = width;
        this.flags = flags;
    }

    /**
     * Stores the callback in label, so for kind 0 invoke casts label to Function1.
     */
    public ComposableInvoker(A_2 dashboardViewModel, float width, Function1 callback, int flags) {
        this.kind = 0;
        this.value = dashboardViewModel;
        this.width = width;
        this.label = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                A_2 dashboardViewModel = (A_2) this.value;
                Function1 callback = (Function1) this.label;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets the lowest bit of the saved flags before updateChangedFlags; e.g. saved
                // flags 4 become 5, and flags that already have it stay unchanged.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComponentStateUtils.BalanceCard(dashboardViewModel, this.width, callback, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.value;
                String labelText = (String) this.label;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TreasureHuntWorkUtils.showRewardRow(text, labelText, this.width, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
