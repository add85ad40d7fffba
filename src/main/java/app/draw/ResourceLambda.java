/*
 * Restart callback for two IconComponents composables that share one set of captured values;
 * switching_field picks which one invoke calls, and the untyped $colorFilter is cast to the type
 * that composable expects.
 */
package app.draw;

import app.support.IconComponents;
import app.support.StateScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ResourceLambda implements Function2 {
    public final int switching_field;
    /**
     * Typed as Object because it holds an f1.r_2 for selector 0 and an f1.k_2 otherwise; a value
     * of the wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object $colorFilter;
    public final int $driverState;
    public final float $gateState;
    public final int $icon;
    public final Alignment $orientation;
    public final StateScreenKt $resource;
    public final v1.k_2 $state;
    public final Modifier modifier;

    public ResourceLambda(StateScreenKt resourceSource, Modifier modifier2, Alignment progress, v1.k_2 colors, float f, Object obj, int i, int i2, int i3) {
        this.switching_field = i3;
        this.$resource = resourceSource;
        this.modifier = modifier2;
        this.$orientation = progress;
        this.$state = colors;
        this.$gateState = f;
        this.$colorFilter = obj;
        this.$driverState = i;
        this.$icon = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            // Selector 0 also requires $resource to be a ResourceId, since it is narrowed before
            // calling renderIconFromSource.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // $driverState with its lowest bit set becomes the flags argument, while $icon is
                // passed unchanged as the last argument.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$driverState | 1);
                IconComponents.renderIconFromSource((ResourceId) this.$resource, this.modifier, this.$orientation, this.$state, this.$gateState, (f1.r_2) this.$colorFilter, composer, iUpdateChangedFlags, this.$icon);
                return Unit.INSTANCE;
            // Any selector other than 0 calls renderIcon with the resource as a plain
            // StateScreenKt.
            default:
                f1.k_2 painter = (f1.k_2) this.$colorFilter;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$driverState | 1);
                IconComponents.renderIcon(this.$resource, this.modifier, this.$orientation, this.$state, this.$gateState, painter, composer2, iUpdateChangedFlags2, this.$icon);
                return Unit.INSTANCE;
        }
    }
}
