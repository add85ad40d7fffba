package app.payment2;

import app.staking.confirm.ActionDispatcher;
import app.ui.theme.ComposableContent;

import M0.B0_2;

/**
 * Stateless singleton used as composable content.
 */
public final class PaymentComposable implements ComposableContent {
    public static final PaymentComposable INSTANCE = new PaymentComposable();

    @Override
    public final void render(M0.o_2 composer, int changed) {
        M0.u_2 composerImpl = (M0.u_2) composer;
        composerImpl.Y(559416685);
        // ORs the bit 4 or 2 from f(this) onto the caller's changed bits before they reach N.
        int dirty = (composerImpl.f(this) ? 4 : 2) | changed;
        if (!composerImpl.N(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.Q();
        }
        B0_2 scope = composerImpl.r();
        if (scope != null) {
            // Receives the original changed value rather than dirty, together with code 14.
            scope.d = new ActionDispatcher(this, changed, 14);
        }
    }
}
