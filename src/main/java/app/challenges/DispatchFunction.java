/*
 * Restart callback that Compose calls with a Composer and an int to redraw the referral banner; it
 * calls ReferralBanner again with the captured state and action.
 */
package app.challenges;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchFunction implements Function2 {
    public final Function0 action;
    public final int kind;
    public final ReferralProgramState target;

    public DispatchFunction(ReferralProgramState referralProgramState, Function0 function0, int i, int kind) {
        this.kind = kind;
        this.target = referralProgramState;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // There is only a default branch, so the kind value has no effect.
        switch (i) {
            default:
                ((Number) obj2).intValue();
                // The incoming int is ignored. Passing updateChangedFlags(1) sets the force bit,
                // so the banner is redrawn instead of skipped.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileComposables.ReferralBanner(this.target, this.action, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
