/*
 * Captures the arguments of an action button and, when invoked as a two-argument function, draws
 * it through UiUtilsKt.ActionButton with the given Composer.
 */
package app.mimeza;

import app.compose.Composer;
import app.compose.ComposerUtils;
import app.modifier.Modifier2;
import app.support.UiUtilsKt;
import app.theme.CustomTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.LayoutScope;

public final class SubmitAction implements Function2 {
    public final LayoutScope scope;
    public final CustomTheme config;
    public final String tag;
    public final Function0 onComplete;
    /**
     * Passed to ActionButton unchanged; no unit or range is checked here.
     */
    public final long timeoutMillis;
    public final Modifier2 callbacks;

    public SubmitAction(
            LayoutScope scope,
            CustomTheme config,
            String tag,
            Function0 onComplete,
            long timeoutMillis,
            Modifier2 callbacks,
            int variant) {
        this.scope = scope;
        this.config = config;
        this.tag = tag;
        this.onComplete = onComplete;
        this.timeoutMillis = timeoutMillis;
        this.callbacks = callbacks;
    }

    /**
     * Returns Unit after drawing; the changed flags argument must be a non-null Integer, since the
     * cast and getClass call throw otherwise, but its value is not passed on.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Forwards the fields in declared order and a fixed value from updateChangedFlags(196657),
        // not the caller's flags.
        UiUtilsKt.ActionButton(
                this.scope,
                this.config,
                this.tag,
                this.onComplete,
                this.timeoutMillis,
                this.callbacks,
                composer,
                ComposerUtils.updateChangedFlags(196657));
        return Unit.INSTANCE;
    }
}
