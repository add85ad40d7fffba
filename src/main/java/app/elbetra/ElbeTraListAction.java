/*
 * A Compose lambda object that holds a list of items and a kind fixed at construction. On invoke
 * it passes the list and the Composer to CurrencyList for kind 0 and to FaqList for any other
 * kind, then returns Unit. In both branches the caller's changed flags are only cast to check
 * their type, and the flags passed on come from the constant 1.
 */
package app.elbetra;

import java.util.List;

import com.jalronex.application.ui.main.elbetra.ElbeTraContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Renders the given items with one of two list composables, chosen by kind.
 */
public final class ElbeTraListAction implements Function2 {
    /**
     * Zero selects the currency list; any other value, negatives included, selects the FAQ list.
     */
    public final int kind;
    public final List items;

    public ElbeTraListAction(List items, int unused, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int key = RecomposeScopeImplKt.updateChangedFlags(1);
                ElbeTraContentKt.CurrencyList(this.items, composer, key);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int key2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ElbeTraContentKt.FaqList(this.items, composer2, key2);
                return Unit.INSTANCE;
        }
    }
}
