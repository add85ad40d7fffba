/*
 * Restart callback that captures every argument of PaymentComposables3.GradientBox except the
 * Composer and the flags, including a ProgressBarColors, and replays them in order when invoke
 * runs.
 */
package app.draw;

import app.support.PaymentComposables3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TrackLambda implements Function2 {
    public final Alignment $color;
    public final ProgressBarColors $icon;
    public final float $progress;
    public final float $strokeWidth;
    public final float $thumbSize;
    public final float $trackHeight;
    public final float iconSize;
    public final float spacing;
    public final ResourceId style;
    public final Modifier modifier;
    public final int track;
    public final int width;

    /**
     * Constructor parameters map to fields as follows: f fills iconSize, i fills width, f2
     * $strokeWidth, f3 $progress, f4 $thumbSize, f5 spacing, f6 $trackHeight and i2 track.
     */
    public TrackLambda(Modifier modifier2, ProgressBarColors progressBarColors, float f, ResourceId resourceId, int i, float f2, float f3, Alignment alignment, float f4, float f5, float f6, int i2) {
        this.modifier = modifier2;
        this.$icon = progressBarColors;
        this.iconSize = f;
        this.style = resourceId;
        this.width = i;
        this.$strokeWidth = f2;
        this.$progress = f3;
        this.$color = alignment;
        this.$thumbSize = f4;
        this.spacing = f5;
        this.$trackHeight = f6;
        this.track = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // track is the only flag source; its lowest bit is set before normalisation, so 2 becomes
        // 3, and GradientBox receives a single flags argument.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.track | 1);
        PaymentComposables3.GradientBox(this.modifier, this.$icon, this.iconSize, this.style, this.width, this.$strokeWidth, this.$progress, this.$color, this.$thumbSize, this.spacing, this.$trackHeight, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
