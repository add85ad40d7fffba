/*
 * Holds the arguments of one saveCardHeader call so the header can be drawn again with a Composer
 * supplied by the caller. Each invoke repeats the same call with the stored values.
 */
package app.savecard;


import app.support2.SaveCardContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRenderer implements Function2 {

    public final int primary;

    public final int secondary;

    public final boolean enabled;

    public final Function0 onDismiss;

    public final int flags;

    public ContentRenderer(int primary, int secondary, boolean enabled, Function0 onDismiss, int flags) {
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer $composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // Sets the lowest bit of the stored flags before passing them to updateChangedFlags. For
        // example, stored flags of 4 go in as 5.
        SaveCardContent.saveCardHeader(primary, secondary, enabled, onDismiss, $composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
