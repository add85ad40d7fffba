/*
 * A two-argument composable callback that draws one of two widgets with the same modifier, label,
 * click lambda and flags. Kind 0 calls the activity-class resolver's render, and any other kind
 * calls the button function. The Integer second argument is unboxed and not used. In both branches
 * the flags are ORed with 1 and passed through the composer flag merge before the call.
 */
package app.compose;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import app.modifier.Modifier2;

import app.support.ActivityClassResolver;

import app.ui.button.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedBlock implements Function2 {
    public final int kind;
    public final Function0 content;
    public final int flags;
    public final String label;
    public final Modifier2 state;

    public ThemedBlock(Modifier2 modifier, String str, Function0 function0, int i11, int i12) {
        this.kind = i12;
        this.state = modifier;
        this.label = str;
        this.content = function0;
        this.flags = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i11 = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i11) {
            case 0:
                // Bit 0 is set before merging, for example flags 4 become 5 before mergeFlags
                // runs.
                int updatedFlags = ComposerUtils.mergeFlags(this.flags | 1);
                ActivityClassResolver.render(this.state, this.label, this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                int updatedFlags2 = ComposerUtils.mergeFlags(this.flags | 1);
                ButtonKt.button(this.state, this.label, this.content, composer, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
