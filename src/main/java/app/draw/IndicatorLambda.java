/*
 * Restart callback that replays ComposeUtils.DrawIcon with five values captured at construction;
 * invoke casts its first argument to the Composer and passes it along.
 */
package app.draw;

import app.support.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IndicatorLambda implements Function2 {
    public final long duration;
    public final int flags;
    public final Modifier modifier;
    public final int size;
    public final int sizeDp;

    public IndicatorLambda(int size, Modifier modifier, long duration, int flags, int sizeDp) {
        this.size = size;
        this.modifier = modifier;
        this.duration = duration;
        this.flags = flags;
        this.sizeDp = sizeDp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set before normalisation; for flags 6 the value
        // handed to updateChangedFlags is 7.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Argument order differs from field order: sizeDp goes last, after the composer and the
        // flags, not beside size.
        ComposeUtils.DrawIcon(this.size, this.modifier, this.duration, composer, iUpdateChangedFlags, this.sizeDp);
        return Unit.INSTANCE;
    }
}
