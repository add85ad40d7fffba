/*
 * Restart callback that captures fourteen values and replays them into
 * PatternImageUtils.ShowPatternImage in a fixed order, together with the Composer that invoke
 * receives as its first argument.
 */
package app.draw;

import app.support.PatternImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SliderLambda implements Function2 {
    public final long $algorithm;
    public final V1.f_2 $colorFilter;
    public final float $end;
    public final float $gap;
    public final float $progressColor;
    public final float $start;
    public final int $trailing;
    public final Alignment $value;
    public final float $width;
    public final ResourceId style;
    public final Modifier modifier;
    public final f1.r_2 widthDp;
    public final int wrapper;
    public final int wrapper$1;

    /**
     * Parameter names do not match the fields they fill: resourceId goes to style, dp to
     * $colorFilter, colorValue to widthDp, and alignment to $value.
     */
    public SliderLambda(Modifier modifier2, long j, ResourceId resourceId, V1.f_2 dp, float f, f1.r_2 colorValue, Alignment alignment, float f2, float f3, float f4, float f5, int i, int i2, int i3) {
        this.modifier = modifier2;
        this.$algorithm = j;
        this.style = resourceId;
        this.$colorFilter = dp;
        this.$width = f;
        this.widthDp = colorValue;
        this.$value = alignment;
        this.$start = f2;
        this.$end = f3;
        this.$gap = f4;
        this.$progressColor = f5;
        this.wrapper = i;
        this.wrapper$1 = i2;
        this.$trailing = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Two flag words are passed: wrapper gets its lowest bit set while wrapper$1 is normalised
        // as is, so a wrapper of 4 enters as 5 but a wrapper$1 of 4 enters as 4.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.wrapper | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.wrapper$1);
        // $trailing goes last, after both flag words.
        PatternImageUtils.ShowPatternImage(this.modifier, this.$algorithm, this.style, this.$colorFilter, this.$width, this.widthDp, this.$value, this.$start, this.$end, this.$gap, this.$progressColor, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.$trailing);
        return Unit.INSTANCE;
    }
}
