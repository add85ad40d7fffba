/*
 * Singleton ComposableContent whose render opens a restart group and lets the composer skip it. On
 * closing the group it registers a lambda, so the runtime can call render again.
 */
package app.payment2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.theme.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;


public final class PaymentComposable implements ComposableContent {
    public static final PaymentComposable INSTANCE = new PaymentComposable();

    @Override
    public final void render(Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(559416685);
        // With changed 0 and this unchanged, dirty is 2, so shouldExecute gets false for (dirty &
        // 3) != 2 and 0 for dirty & 1. A change to this puts 4 into dirty instead.
        int dirty = (composerImpl.changed(this) ? 4 : 2) | changed;
        if (!composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Redraws with changed flags 1 (ActionDispatcher's code 14 did this), not dirty.
            scope.updateScope((c, i) -> { render(c, RecomposeScopeImplKt.updateChangedFlags(1)); return kotlin.Unit.INSTANCE; });
        }
    }
}
