/*
 * A Compose lambda object that captures a flag, a modifier and a long id, and on each invoke draws
 * the ExpandIcon composable with them and the given Composer. The caller's changed flags are only
 * type-checked; the flags passed on come from the constant 49.
 */
package app.elbetra;


import com.jalronex.application.ui.main.elbetra.ElbeTraContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ElbeTraToggleAction implements Function2 {
    public final boolean enabled;
    public final Modifier filter;
    public final long marketId;

    public ElbeTraToggleAction(boolean enabled, Modifier filter, long marketId, int unused) {
        this.enabled = enabled;
        this.filter = filter;
        this.marketId = marketId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int key = RecomposeScopeImplKt.updateChangedFlags(49);
        ElbeTraContentKt.ExpandIcon(this.enabled, this.filter, this.marketId, composer, key);
        return Unit.INSTANCE;
    }
}
