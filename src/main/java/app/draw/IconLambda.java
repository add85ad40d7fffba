/*
 * Restart callback that casts its arguments to a Composer and an Integer and re-invokes
 * LinkScanner.Icon with the float and Modifier captured at construction.
 */
package app.draw;

import app.support.LinkScanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconLambda implements Function2 {
    public final float $space;
    public final Modifier $width;

    public IconLambda(float textSizeSp, Modifier lineHeightSp, int i) {
        this.$space = textSizeSp;
        this.$width = lineHeightSp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flag value is the fixed constant 1 rather than a captured field, so every
        // re-invocation passes the same normalised flags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LinkScanner.Icon(this.$space, this.$width, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
