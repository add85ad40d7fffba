/*
 * Holds the title, callbacks, modifier, flags and pin-dot state of the passcode screen content. It
 * replays them through PasscodeScreen.showPasscodeContent whenever it is invoked with a Composer.
 * Nothing is computed here: the constructor stores values and invoke forwards them in a fixed
 * order. Any change to the content's parameter list must therefore be made in both places.
 */
package app.auth4;

import androidx.compose.runtime.Composer;
import app.support.PasscodeScreen;
import app.wallet.ui2.PinDotsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AuthScreenComposable implements Function2 {
    public final boolean compact;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function0 onNext;
    public final Function1 onSelect;
    public final Function0 onSkip;
    /**
     * Despite its name, this is the Modifier handed to the passcode content.
     */
    public final Modifier state;
    public final String title;
    /**
     * Passed through unchanged as the content's PinDotsState argument.
     */
    public final PinDotsState theme;

    /**
     * The parameter order matches showPasscodeContent. The Composer and changed flags are not
     * stored here; invoke supplies them.
     */
    public AuthScreenComposable(String title, Function1 onSelect, Function0 onBack, Function0 onNext, Function0 onSkip, Function0 onClose, Modifier state, boolean enabled, PinDotsState theme, boolean compact, int defaults) {
        this.title = title;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onSkip = onSkip;
        this.onClose = onClose;
        this.state = state;
        this.enabled = enabled;
        this.theme = theme;
        this.compact = compact;
    }

    // Re-runs the passcode screen content with the captured arguments on recomposition.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        // The unboxing check throws if the changed flags are null. Their value is otherwise
        // ignored, and flags from RecomposeScopeImplKt.updateChangedFlags(1) are passed instead.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments go in constructor order, followed by the composer, the recomputed flags
        // and a literal 0.
        PasscodeScreen.showPasscodeContent(this.title, this.onSelect, this.onBack, this.onNext, this.onSkip, this.onClose, this.state, this.enabled, this.theme, this.compact, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
