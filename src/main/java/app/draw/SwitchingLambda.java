/*
 * Restart callback for two composables that each take a width, a space, the Composer and two ints;
 * switching_field picks PaymentComposables2.sizedSpacer for 0 and DialogComponents.FixedSpacer for
 * any other value.
 */
package app.draw;

import app.support.DialogComponents;
import app.form2.PaymentComposables2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchingLambda implements Function2 {
    public final int $$changed;
    public final float $space;
    public final float $width;
    public final int switching_field;

    public SwitchingLambda(float f, float f2, int i, int i2, int i3) {
        this.switching_field = i3;
        this.$width = f;
        this.$space = f2;
        // $$changed becomes the flags argument after its lowest bit is set, and $$default is
        // passed unchanged as the final argument.
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Declared after the constructor but still assigned there, so it is set before invoke can read
     * it.
     */
    public final int $$default;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // With $$changed 0 the value handed to updateChangedFlags is 1.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PaymentComposables2.sizedSpacer(this.$width, this.$space, composer, iUpdateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DialogComponents.FixedSpacer(this.$width, this.$space, composer2, iUpdateChangedFlags2, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
