/*
 * Two-argument composable callback whose target and source types depend on kind. A kind of 0 draws
 * a PinDotsState with a modifier through SecondaryButtonHelper.render. Any other kind hands a
 * WalletComponentViewRenderer, a GooglePayMediator, flags and the changed value to
 * WalletComponentViewRenderer.c and returns its result. A mismatch between kind and the held
 * objects makes the casts fail.
 */
package app.wallet.ui2;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;

import app.support2.SecondaryButtonHelper;

import app.ui.modifier.Modifier2;

import com.garvatro.components.wallet.GooglePayMediator;
import com.garvatro.components.wallet.ui.WalletComponentViewRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletViewLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object source;
    public final int flags;

    public WalletViewLambda(Object target, Object source, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // flags is ORed with 1 before updateChangedFlags, unlike the other branch, which
                // passes flags unchanged.
                SecondaryButtonHelper.render((PinDotsState) target, (Modifier2) source, composer, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return WalletComponentViewRenderer.c((WalletComponentViewRenderer) target, (GooglePayMediator) source, flags, composer, changed);
            }
        }
    }
}
