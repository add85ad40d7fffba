/*
 * Singleton composable slot that emits no UI, only opening and closing a restart group so Compose
 * can skip or restart it.
 */
package app.ui.result;


import app.dispatch6.lambda.DispatchingFunction2;
import app.ui.theme.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class ContentSlot implements ComposableContent {
    public static final ContentSlot INSTANCE = new ContentSlot();

    @Override
    public final void render(Composer $composer, int $changed) {
        Composer $composer2 = (Composer) $composer;
        $composer2.startRestartGroup(-651327822);
        // Adds 4 if this instance changed or 2 if not, keeping the caller's bits; for example,
        // $changed 0 with an unchanged instance gives 2.
        int $dirty = ($composer2.changed(this) ? 4 : 2) | $changed;
        // Skipping and executing both emit nothing here; only the group bookkeeping differs.
        if (!$composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // A null scope means nothing to restart; otherwise the restart callback reuses this
        // instance and the original $changed.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DispatchingFunction2(this, $changed, 19));
        }
    }
}
