/*
 * Restart callback holding seven values captured at construction and replaying
 * PatternImageUtils.ShowBackgroundBox with them and the Composer taken from the first argument of
 * invoke.
 */
package app.draw;

import app.support.PatternImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressLambda implements Function2 {
    public final Alignment $event;
    public final float $height;
    public final f1.n_2 $icon;
    public final float $style;
    public final ResourceId footer;
    public final f1.r_2 resource;
    public final Modifier modifier;

    /**
     * Parameters are stored under different names: brush becomes $icon, resourceId becomes footer,
     * colorValue becomes resource, and f and f2 become $style and $height.
     */
    public ProgressLambda(Modifier modifier2, f1.n_2 brush, ResourceId resourceId, float f, f1.r_2 colorValue, Alignment alignment, float f2, int i) {
        this.modifier = modifier2;
        this.$icon = brush;
        this.footer = resourceId;
        this.$style = f;
        this.resource = colorValue;
        this.$event = alignment;
        this.$height = f2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flags passed on are the fixed constant 439 run through updateChangedFlags, not a
        // captured value, so each call uses the same flags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(439);
        PatternImageUtils.ShowBackgroundBox(this.modifier, this.$icon, this.footer, this.$style, this.resource, this.$event, this.$height, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
