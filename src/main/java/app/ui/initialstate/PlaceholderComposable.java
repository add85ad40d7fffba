/*
 * Composable content whose render only manages a restart group. It skips to the group's end when
 * the runtime reports no work is needed, and registers a recompose callback built from this
 * instance and the caller's changed flags.
 */
package app.ui.initialstate;


import app.sellbankaccounts.BankAccountsLambda;
import app.ui.theme.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class PlaceholderComposable implements ComposableContent {
    public static final PlaceholderComposable INSTANCE = new PlaceholderComposable();

    @Override
    public final void render(Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-2095024726);
        // 4 is set when this instance changed since the last composition and 2 otherwise, then
        // merged with the caller's flags. shouldExecute reads the low two bits.
        int dirty = (composerImpl.changed(this) ? 4 : 2) | changed;
        // Nothing is drawn; the group is skipped when not required.
        if (!composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) scope.updateScope(new BankAccountsLambda(this, changed, 29));
    }
}
