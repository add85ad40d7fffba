/*
 * Function2 that stores every argument of one keyValueRow call. invoke repeats that call with the
 * Composer passed in and returns Unit. The constructor only stores values; all the work happens in
 * invoke.
 */
package ui.chip;

import app.colors.DoubleChipPalette;

import app.support.StateScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.draw.ResourceId;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

public final class FormContentLambda implements Function2 {
    public final Modifier $style;
    public final String $title;
    public final String $subtitle;
    public final DoubleChipPalette $icon;
    public final TextStyle $primaryAction;
    public final TextStyle $secondaryAction;
    public final StateScreenKt $colors;
    public final ResourceId $state;
    public final long $timeoutMillis;
    public final float $progress;
    /**
     * Together with $$changed, these are the flag words passed back to keyValueRow. $$default is
     * OR'd with 1 and run through updateChangedFlags. $$changed is passed unchanged as the last
     * argument.
     */
    public final int $$default;
    public final int $$changed;

    public FormContentLambda(Modifier modifier, String str, String str2, DoubleChipPalette doubleChipPalette, TextStyle textStyle, TextStyle textStyle2, StateScreenKt stateScreenKt, ResourceId resourceId, long j, float f, int i, int i2) {
        this.$style = modifier;
        this.$title = str;
        this.$subtitle = str2;
        this.$icon = doubleChipPalette;
        this.$primaryAction = textStyle;
        this.$secondaryAction = textStyle2;
        this.$colors = stateScreenKt;
        this.$state = resourceId;
        this.$timeoutMillis = j;
        this.$progress = f;
        this.$$default = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments keep the constructor's order. The only new inputs are the composer and the
        // adjusted flags. Example: a $$default of 6 becomes 6 | 1 = 7 before updateChangedFlags.
        KeyValueChipsKt.keyValueRow(this.$style, this.$title, this.$subtitle, this.$icon, this.$primaryAction, this.$secondaryAction, this.$colors, this.$state, this.$timeoutMillis, this.$progress, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1), this.$$changed);
        return Unit.INSTANCE;
    }
}
