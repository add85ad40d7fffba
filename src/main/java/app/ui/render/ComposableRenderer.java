/*
 * Fits one of three composable calls into Compose's two-argument (Composer, Integer) function
 * shape, so a single class can stand in for a reward button, a reward dialog or
 * PermissionChecker.render. The chosen call gets the stored text and content callback, plus the
 * caller's Composer.
 */
package app.ui.render;


import app.support.DialogComponents;
import app.support.IconComponents;

import app.support2.PermissionChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableRenderer implements Function2 {
    public final int variant;
    public final Function0 content;
    public final String text;

    public ComposableRenderer(String str, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 have their own branches; any other value, such as 2, falls through to
        // the default branch and PermissionChecker.render.
        switch (this.variant) {
            case 0:
                // obj must be an Composer and obj2 an Integer, or the casts throw ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags passed to the child are always derived from the constant 1 through
                // updateChangedFlags, never from the incoming obj2 integer, which is only cast and
                // checked.
                int changedInstance = RecomposeScopeImplKt.updateChangedFlags(1);
                IconComponents.renderRewardButton(this.text, this.content, composer, changedInstance);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same flag derivation as variant 0; only the composable called differs.
                int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(1);
                DialogComponents.RewardDialog(this.text, this.content, composer2, changedInstance2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Default branch, with the same fixed flag derivation as the other two.
                int changedInstance3 = RecomposeScopeImplKt.updateChangedFlags(1);
                PermissionChecker.render(this.text, this.content, composer3, changedInstance3);
                return Unit.INSTANCE;
        }
    }
}
