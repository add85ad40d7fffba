package app.ui.result;

import M0.B0_2;

import app.compose.RecomposeCallback;
import app.ui.theme.ComposableContent;

public final class ContentSlot implements ComposableContent {
    public static final ContentSlot INSTANCE = new ContentSlot();

    @Override
    public final void render(M0.o_2 $composer, int $changed) {
        M0.u_2 $composer2 = (M0.u_2) $composer;
        $composer2.Y(-651327822);
        // $dirty is 4 or 2 from the check on this, ORed with $changed. For example, 0 with a true
        // check gives 4.
        int $dirty = ($composer2.f(this) ? 4 : 2) | $changed;
        if (!$composer2.N($dirty & 1, ($dirty & 3) != 2)) {
            $composer2.Q();
        }
        B0_2 endRestartGroup = $composer2.r();
        if (endRestartGroup != null) {
            // The callback gets the caller's $changed, not $dirty.
            endRestartGroup.d = new RecomposeCallback(this, $changed, 19);
        }
    }
}
