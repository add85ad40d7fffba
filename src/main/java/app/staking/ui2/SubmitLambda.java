/*
 * Function2 that replays one of two composable calls with captured arguments. The constructor used
 * fixes the variant. invoke switches on it to call StakingComposables.ProfitSummary for variant 0
 * or ChooseCryptoToBuyKt.renderInfoBlock otherwise.
 */
package app.staking.ui2;

import app.support.ChooseCryptoToBuyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SubmitLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final int selectedId;
    public final String title;
    public final String enabled;
    public final Modifier modifier;
    public final String storageEnabled;

    /**
     * Builds variant 1, which invoke routes to renderInfoBlock. first, second and third are stored
     * in title, enabled and storageEnabled.
     */
    public SubmitLambda(int selectedId, String first, String second, Modifier modifier, String third, int mask) {
        this.variant = 1;
        this.selectedId = selectedId;
        this.title = first;
        this.enabled = second;
        this.modifier = modifier;
        this.storageEnabled = third;
    }

    /**
     * Builds variant 0, which goes to ProfitSummary. Its parameter order differs from the other
     * constructor: the int selectedId comes last and the strings come first.
     */
    public SubmitLambda(String first, String second, String third, Modifier modifier, int mask, int selectedId) {
        this.variant = 0;
        this.title = first;
        this.enabled = second;
        this.storageEnabled = third;
        this.modifier = modifier;
        this.selectedId = selectedId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags come from the fixed value 1, not from anything captured at
                // construction.
                StakingComposables.ProfitSummary(RecomposeScopeImplKt.updateChangedFlags(1), this.selectedId, composer, this.modifier, this.title, this.enabled, this.storageEnabled);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Any variant other than 0 takes this branch, which passes fixed flags 24583 and
                // the same captured strings and modifier.
                ChooseCryptoToBuyKt.renderInfoBlock(this.selectedId, RecomposeScopeImplKt.updateChangedFlags(24583), composer2, this.modifier, this.title, this.enabled, this.storageEnabled);
                return Unit.INSTANCE;
        }
    }
}
