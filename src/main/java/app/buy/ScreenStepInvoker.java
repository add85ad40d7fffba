/*
 * Compose lambda that draws one of two composables for the stored BackEvent2 state. invoke casts
 * its first argument to Composer and ignores the second. Type 0 calls ZenriRexDetails.Details, and
 * every other type calls ReviewComposables.summarySection.
 */
package app.buy;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenStepInvoker implements Function2 {
    // Selects which composable this lambda renders.
    public final int type;
    public final BackEvent2 state;

    /**
     * Only backEvent2 and type are kept; the changed argument is not stored.
     */
    public ScreenStepInvoker(BackEvent2 backEvent2, int changed, int type) {
        this.type = type;
        this.state = backEvent2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                {
                    // Both branches pass the constant 1 to updateChangedFlags, not a value taken
                    // from the caller.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ZenriRexDetails.Details(this.state, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ReviewComposables.summarySection(this.state, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
