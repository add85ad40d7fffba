package app.ui.initialstate;

import M0.B0_2;
import M0.o_2;
import M0.u_2;

import app.sellbankaccounts.BankAccountsLambda;
import app.ui.theme.ComposableContent;

public final class PlaceholderComposable implements ComposableContent {
    public static final PlaceholderComposable INSTANCE = new PlaceholderComposable();

    @Override
    public final void render(o_2 composer, int changed) {
        u_2 composerImpl = (u_2) composer;
        composerImpl.Y(-2095024726);
        // dirty adds 4 or 2, depending on f(this), to the caller's changed bits.
        int dirty = (composerImpl.f(this) ? 4 : 2) | changed;
        // Nothing is drawn; the group is skipped when not required.
        if (!composerImpl.N(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.Q();
        }
        B0_2 scope = composerImpl.r();
        // The lambda gets the caller's original changed, not dirty; a null scope registers
        // nothing.
        if (scope != null) scope.d = new BankAccountsLambda(this, changed, 29);
    }
}
