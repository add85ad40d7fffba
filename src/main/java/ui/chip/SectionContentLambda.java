/*
 * Function2 that stores the arguments of one SelectableOptions call and repeats that call with the
 * Composer passed to invoke, returning Unit.
 */
package ui.chip;

import app.support.OptionListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionContentLambda implements Function2 {
    public final List $items;
    /**
     * Boxed Float, so it may be null; it is passed to SelectableOptions unchanged.
     */
    public final Float $width;
    public final Function1 $onItemClick;
    public final Modifier $style;
    public final float $elevation;
    public final String $label;
    public final Function1 $onValueChange;
    public final int $$changed;

    public SectionContentLambda(List list, Float f, Function1 function1, Modifier modifier, float f2, String str, Function1 function12, int i) {
        this.$items = list;
        this.$width = f;
        this.$onItemClick = function1;
        this.$style = modifier;
        this.$elevation = f2;
        this.$label = str;
        this.$onValueChange = function12;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $$changed has its lowest bit set and then goes through updateChangedFlags; the last
        // argument is fixed at 0. Example: a $$changed of 4 becomes 5 before that adjustment.
        OptionListKt.SelectableOptions(this.$items, this.$width, this.$onItemClick, this.$style, this.$elevation, this.$label, this.$onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
