/*
 * Adapts an invite screen call to a two-argument function. invoke casts its first argument to a
 * Composer, ignores the second, and draws the stats or details screen with the stored ErrorCause
 * and adjusted changed flags, returning Unit on both paths.
 */
package app.ui.screens3;

import app.support.InviteScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeferredActionInvoker implements Function2 {
    // Selects which invite screen is drawn: 0 for stats, anything else for details
    public final int variant;
    /**
     * Passed unchanged to whichever invite screen is drawn.
     */
    public final ErrorCause modifier;
    public final int composition;

    public DeferredActionInvoker(ErrorCause errorCause, int changed, int variant) {
        this.variant = variant;
        this.modifier = errorCause;
        this.composition = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        int which = this.variant;
        Composer composer = (Composer) composerArg;
        switch (which) {
            case 0:
                // Bit 0 is set on the stored flags before updateChangedFlags, and both branches do
                // the same; for example, a stored value of 4 becomes 5 before the adjustment.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.composition | 1);
                InviteScreens.InviteStats(this.modifier, composer, flags);
                return Unit.INSTANCE;
            default:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.composition | 1);
                InviteScreens.InviteDetails(this.modifier, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
