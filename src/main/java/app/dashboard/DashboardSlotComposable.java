/*
 * Wraps one of three composables that take a Modifier as a (Composer, changed) function. Kind 0
 * calls LottieAnimation, kind 1 calls k0.o_2.a, and any other kind calls t0.d_2.b with flags as an
 * extra argument. The incoming changed value is only checked to be a non-null Integer; the masks
 * come from flags or from a constant.
 */
package app.dashboard;



import app.support.AnimationFontSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DashboardSlotComposable implements Function2 {
    public final int kind;
    public final Modifier state;
    public final int flags;

    /**
     * This three-argument form always yields kind 2, which takes the default branch; its middle
     * int is discarded.
     */
    public DashboardSlotComposable(Modifier state, int ignored, int flags) {
        this.kind = 2;
        this.state = state;
        this.flags = flags;
    }

    /**
     * This form takes kind explicitly. The byte only tells it apart from the three-argument form,
     * whose second int means something else.
     */
    public DashboardSlotComposable(Modifier state, int flags, int kind, byte unused) {
        this.kind = kind;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composerInstance = (Composer) obj;
        Integer changedValue = (Integer) obj2;
        switch (kind) {
            case 0:
                {
                    changedValue.getClass();
                    // ORing with 1 sets bit 0. For example, flags 6 gives 7, which is then passed
                    // through updateChangedFlags.
                    int bits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    AnimationFontSupport.LottieAnimation(this.state, composerInstance, bits);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changedValue.intValue();
                    int bits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    k0.o_2.a(this.state, composerInstance, bits);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changedValue.getClass();
                    // Here the mask is fixed at 1, and flags travels separately as the fourth
                    // argument.
                    int bits = RecomposeScopeImplKt.updateChangedFlags(1);
                    t0.d_2.b(this.state, composerInstance, bits, this.flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
