/*
 * Captures everything needed to draw the challenge screen and, when invoked as a two-argument
 * function with a Composer and changed flags, draws it by calling AppUtilsKt.ChallengeContent. The
 * fields are read only at invoke time, so one instance redraws with the same resolver, theme,
 * states and callbacks on each call.
 */
package app.mimeza;

import app.compose.Composer;
import app.compose.ComposerUtils;
import app.support.AppUtilsKt;
import app.theme.CustomTheme;
import app.rememberme4.StringResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import rememberme.config.Hint;

public final class ScreenRenderAction implements Function2 {
    public final StringResolver renderer;
    public final CustomTheme config;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Hint primaryState;
    public final Hint secondaryState;
    public final Hint tertiaryState;
    public final boolean showHeader;
    public final Function1 onAction;

    public ScreenRenderAction(
            StringResolver stringResolver,
            CustomTheme config,
            boolean enabled,
            Function0 onDismiss,
            Hint primaryState,
            Hint secondaryState,
            Hint tertiaryState,
            boolean showHeader,
            Function1 onAction,
            int variant) {
        this.renderer = stringResolver;
        this.config = config;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.showHeader = showHeader;
        this.onAction = onAction;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer: the cast throws on any other type and the
        // getClass call throws on null; its value is otherwise not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Fields go in their declared order, followed by the composer and a fixed value from
        // updateChangedFlags(49) rather than the caller's flags.
        AppUtilsKt.ChallengeContent(
                this.renderer,
                this.config,
                this.enabled,
                this.onDismiss,
                this.primaryState,
                this.secondaryState,
                this.tertiaryState,
                this.showHeader,
                this.onAction,
                composer,
                ComposerUtils.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
