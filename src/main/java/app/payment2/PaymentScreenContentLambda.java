/*
 * Function2 that the Compose runtime invokes to re-run one of three composables with the stored
 * callback. The second invoke argument is ignored; each branch instead passes the stored changed
 * flags with bit 1 set, through updateChangedFlags.
 */
package app.payment2;

import app.staking.ui2.StakingComposables;
import app.support2.ComposeUiHelpers;
import app.support2.ConsentDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposition lambda for composables that take a single callback; type selects which one
public final class PaymentScreenContentLambda implements Function2 {
    public final int type;
    public final Function1 callback;
    /**
     * Flags from the original call; they stay the same for every invocation.
     */
    public final int changed;

    public PaymentScreenContentLambda(int changed, int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // 0 re-runs ConsentDialog, 1 re-runs StakingContent, and any other value re-runs
        // ActionContent.
        switch (type) {
            case 0:
                {
                    // For example, stored flags of 4 become 5 before updateChangedFlags.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ConsentDialogKt.ConsentDialog(callback, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    StakingComposables.StakingContent(callback, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposeUiHelpers.ActionContent(callback, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
