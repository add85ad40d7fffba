/*
 * Restart callback that Compose calls with a Composer and an int when the nickname field must be
 * redrawn; it calls NicknameField again with the captured state and callback.
 */
package app.challenges;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AnalyticsFunction implements Function2 {
    public final Function1 action;
    public final int kind;
    public final NicknameState owner;

    public AnalyticsFunction(NicknameState nicknameState, Function1 function1, int i, int kind) {
        this.kind = kind;
        this.owner = nicknameState;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Every kind reaches the default branch, so the kind value does not change what happens.
        switch (i) {
            default:
                ((Number) obj2).intValue();
                // The incoming int is read but not used. The mask passed on is
                // updateChangedFlags(1), which sets only the lowest bit of the changed mask, the
                // bit Compose uses to force recomposition.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileComposables.NicknameField(this.owner, this.action, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
