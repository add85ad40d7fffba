/*
 * Renders one of seven dialog or screen composables when invoked with a Composer, choosing the
 * composable by kind. Every branch passes the two stored callbacks in the order they were given,
 * plus flags computed from the constant 1 through updateChangedFlags. All but kind 0 also pass the
 * stored modifier, and every branch returns Unit.
 */
package app.vpn;


import app.currency.ui2.DialogScreensKt;
import app.support.VpnDialogHelpers;
import app.support2.ErrorComposables;
import app.support2.PreviewUtils;
import app.support2.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionFunction implements Function2 {
    public final int kind;
    public final Modifier source;
    public final Function0 onStart;
    public final Function0 onEnd;

    public ActionFunction(Modifier source, Function0 onStart, Function0 onEnd, int extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Only the first argument is read, and it must be a Composer or the cast throws
        // ClassCastException.
        Composer composer = (Composer) arg1;
        switch (kind) {
            // Kind 0 is the only branch that leaves out the modifier; the VPN-off dialog gets just
            // the two callbacks.
            case 0: {
                // The flags come from the constant 1 every time, not from any argument of invoke,
                // so each call passes the same value.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                VpnDialogHelpers.INSTANCE.showVpnOffDialog(onStart, onEnd, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                DialogScreensKt.LogoutDialog(source, onStart, onEnd, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                DialogScreensKt.ResultDialogContent(source, onStart, onEnd, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                DialogScreensKt.CancelConfirmDialog(source, onStart, onEnd, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ErrorComposables.ErrorScreen(source, onStart, onEnd, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Kind 5 passes an extra trailing 0 after the flags, unlike the other branches.
            case 5: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SupportScreen.INSTANCE.supportHeader(source, onStart, onEnd, composer, changedFlags, 0);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 5, negatives included, renders the title and description
            // from PreviewUtils.
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PreviewUtils.showTitleDescription(source, onStart, onEnd, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
