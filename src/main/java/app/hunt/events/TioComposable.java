/*
 * Thunk that forwards a list, a change callback and a modifier to one of two composable list
 * functions chosen by kind. Kind 0 calls TreasureHuntStatusContent.pointGrid, and any other kind
 * calls TermsToAcceptKt.termsItemList. The incoming changed argument is not used; the stored
 * changed value is used instead.
 */
package app.hunt.events;

import app.support2.TermsToAcceptKt;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;

import app.compose.ui.Modifier2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TioComposable implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final Function1 onChange;
    public final int changed;
    public final List items;

    public TioComposable(List list, Function1 function1, Modifier2 modifier, int changed, int kind) {
        this.kind = kind;
        this.items = list;
        this.onChange = function1;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low bit is set before updateChangedFlags, so for example changed 4 becomes 5 before
        // the call.
        int changed = ComposerUtils.updateChangedFlags(this.changed | 1);
        switch (kind) {
            case 0:
                TreasureHuntStatusContent.pointGrid(changed, composer, modifier, items, onChange);
                return Unit.INSTANCE;
            default:
                TermsToAcceptKt.termsItemList(changed, composer, modifier, items, onChange);
                return Unit.INSTANCE;
        }
    }
}
