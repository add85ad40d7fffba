/*
 * Restart callback that replays BackgroundComponents.renderBackground with two floats, a Modifier
 * and two longs captured at construction, using the Composer from the first argument of invoke.
 */
package app.draw;

import app.support.BackgroundComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShapeLambda implements Function2 {
    public final long $color;
    public final long $colorFilter;
    public final float $shape;
    public final float $width;
    public final Modifier modifier;
    public final int wrapper;
    public final int wrapper$1;

    public ShapeLambda(float f, Modifier modifier2, long j, long j2, float f2, int i, int i2) {
        this.$width = f;
        this.modifier = modifier2;
        this.$color = j;
        this.$colorFilter = j2;
        this.$shape = f2;
        this.wrapper = i;
        this.wrapper$1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // wrapper carries the flags and gets its lowest bit set before normalisation, so 0 becomes
        // 1; wrapper$1 is passed unchanged as the final argument.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.wrapper | 1);
        BackgroundComponents.renderBackground(this.$width, this.modifier, this.$color, this.$colorFilter, this.$shape, composer, iUpdateChangedFlags, this.wrapper$1);
        return Unit.INSTANCE;
    }
}
