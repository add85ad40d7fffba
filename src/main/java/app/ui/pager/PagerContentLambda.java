/*
 * Function2 that replays either WalletPickerKt.WalletList (variant 0) or
 * SheetComponents.ClosableSheet (any other variant) with captured arguments. The two constructors
 * share fields typed Object and Function, so items holds a List or a Function0, and onSelect holds
 * a Function1 or a ComposableLambda. invoke casts them back according to variant. The two int
 * fields swap roles between the variants.
 */
package app.ui.pager;

import app.support.SheetComponents;
import address.ui.ComposableLambda;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PagerContentLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final Object items;
    public final Modifier modifier;
    public final Function onSelect;
    public final boolean selectedId;
    public final int unitName;
    public final int unitSymbol;

    /**
     * Variant 0 stores count in unitName and changed in unitSymbol; invoke ORs unitSymbol with 1
     * to form the flags.
     */
    public PagerContentLambda(Modifier modifier, int count, boolean selected, List list, Function1 listener, int changed) {
        this.variant = 0;
        this.modifier = modifier;
        this.unitName = count;
        this.selectedId = selected;
        this.items = list;
        this.onSelect = listener;
        this.unitSymbol = changed;
    }

    /**
     * Variant 1 stores changed in unitName and defaults in unitSymbol, the reverse of the other
     * constructor.
     */
    public PagerContentLambda(Modifier modifier, Function0 function0, boolean selected, ComposableLambda content, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.items = function0;
        this.selectedId = selected;
        this.onSelect = content;
        this.unitName = changed;
        this.unitSymbol = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // These casts match the variant-0 constructor's parameter types; any other
                // contents throw ClassCastException.
                List list = (List) this.items;
                Function1 listener = (Function1) this.onSelect;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.unitSymbol | 1);
                WalletPickerKt.WalletList(this.modifier, this.unitName, this.selectedId, list, listener, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.items;
                ComposableLambda content = (ComposableLambda) this.onSelect;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here unitName carries the changed flags (for example, 6 becomes 7 before
                // updateChangedFlags), and unitSymbol is passed as the defaults argument.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.unitName | 1);
                SheetComponents.ClosableSheet(this.modifier, function0, this.selectedId, content, composer2, updateChangedFlags2, this.unitSymbol);
                return Unit.INSTANCE;
        }
    }
}
