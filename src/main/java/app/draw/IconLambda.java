package app.draw;

import app.support.LinkScanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final float $space;
    public final Y0.s_2 $width;

    /**
     * The int argument is never stored, and both values are passed to Icon as given.
     */
    public IconLambda(float textSizeSp, Y0.s_2 lineHeightSp, int i) {
        this.$space = textSizeSp;
        this.$width = lineHeightSp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        M0.o_2 composer = (M0.o_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flag word is fixed at 1, whatever the caller passed.
        int iUpdateChangedFlags = M0.b_2.C(1);
        LinkScanner.Icon(this.$space, this.$width, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
