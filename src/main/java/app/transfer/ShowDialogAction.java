/*
 * A Function2 that draws one of two composables with a captured Modifier and two strings. The
 * constructor used fixes kind: the form that starts with the Modifier gives 0, and the form that
 * starts with the title gives 1. On invoke, the first argument is cast to Composer and the second
 * is ignored.
 */
package app.transfer;



import app.staking.modify.StakingComposables;
import app.support.ListItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShowDialogAction implements Function2 {
    public final int kind;
    public final String title;
    public final String message;
    public final Modifier account;

    public ShowDialogAction(Modifier account, String title, String message, int flags) {
        this.kind = 0;
        this.account = account;
        this.title = title;
        this.message = message;
    }

    public ShowDialogAction(String title, String message, Modifier account, int flags) {
        this.kind = 1;
        this.title = title;
        this.message = message;
        this.account = account;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Kind 0 calls TitleWithDescription with mask 1, and any other kind calls StakedAmountRow
        // with mask 385. Both masks are constants passed through updateChangedFlags and never come
        // from the caller.
        switch (kind) {
            case 0:
                ListItemKt.TitleWithDescription(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.account, this.title, this.message);
                return Unit.INSTANCE;
            default:
                StakingComposables.StakedAmountRow(RecomposeScopeImplKt.updateChangedFlags(385), composer, this.account, this.title, this.message);
                return Unit.INSTANCE;
        }
    }
}
