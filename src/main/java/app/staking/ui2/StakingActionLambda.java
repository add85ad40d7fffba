/*
 * Kotlin Function2 that captures the arguments of one StakingComposables.SettingRow call and
 * replays that call when invoked with a Composer and an int. The constructor stores all eleven
 * values unchanged. invoke passes them back in the same order, so the field order has to track
 * SettingRow's parameter order.
 */
package app.staking.ui2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StakingActionLambda implements Function2 {
    public final String enabled;
    public final String selectedId;
    public final boolean storageEnabled;
    public final Modifier modifier;
    public final boolean title;
    public final boolean unitName;
    public final boolean highlighted;
    public final Function1 onClick;
    public final Function0 onDismiss;
    public final int changed;
    public final int unitSymbol;

    public StakingActionLambda(String first, String second, boolean storageEnabled, Modifier modifier, boolean title, boolean unitName, boolean highlighted, Function1 onClick, Function0 onDismiss, int changed, int defaults) {
        this.enabled = first;
        this.selectedId = second;
        this.storageEnabled = storageEnabled;
        this.modifier = modifier;
        this.title = title;
        this.unitName = unitName;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
        // The constructor's last parameter, defaults, is stored in unitSymbol and passed as
        // SettingRow's final argument.
        this.unitSymbol = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Number, which throws ClassCastException for any
        // other type; its value is discarded.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs bit 0 into the stored flags (for example, 4 becomes 5) before Compose's
        // updateChangedFlags adjusts them for this re-invocation.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StakingComposables.SettingRow(this.enabled, this.selectedId, this.storageEnabled, this.modifier, this.title, this.unitName, this.highlighted, this.onClick, this.onDismiss, composer, updateChangedFlags, this.unitSymbol);
        return Unit.INSTANCE;
    }
}
