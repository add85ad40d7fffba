/*
 * Adapts a captured boolean into a Compose restart callback: invoke casts its first argument to
 * the Composer and its second to an Integer, then re-calls one of three composables chosen by
 * switching_field. Each call gets the boolean and a flag value normalised by updateChangedFlags.
 */
package app.draw;

import app.support.DialogComponents;
import app.form2.PaymentComposables2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanSwitchLambda implements Function2 {
    public final boolean $enabled;
    public final int switching_field;

    public BooleanSwitchLambda(int i, int i2, boolean z) {
        this.switching_field = i2;
        this.$enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int $changed = 55;
        // Case 0 calls weightSpacer and case 1 calls rowWeightedBox; any other selector value
        // falls to DialogComponents.WeightSpacer, so every integer maps to some call.
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // 55 already has its lowest bit set, so 55 | 1 stays 55 before updateChangedFlags
                // normalises it.
                $changed = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                PaymentComposables2.weightSpacer(this.$enabled, composer, $changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                $changed = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                PaymentComposables2.rowWeightedBox(this.$enabled, composer2, $changed);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                $changed = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                DialogComponents.WeightSpacer(this.$enabled, composer3, $changed);
                return Unit.INSTANCE;
        }
    }
}
