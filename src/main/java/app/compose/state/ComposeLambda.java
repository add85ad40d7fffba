/*
 * Function2 taking a Composer and a changed Int, which calls one of several composables with a
 * single captured Function0, chosen by kind. Kinds 0 to 9 each have their own branch, and any
 * other kind reaches ChallengeRoute. Every branch except 4 and 5 passes flags built from the
 * constant 1. Kinds 4 and 5 instead test the incoming changed value, then either call Q1_2.i with
 * a fixed content from ProfileComposables or call skipToGroupEnd.
 */
package app.compose.state;

import I0.Q1_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.challenges.ProfileComposables;
import app.common.ActionContentKt;
import app.support.InviteScreens;
import app.support.PatternImageUtils;
import app.support.ProtoTextFormat;
import app.support.ScreenKt;
import app.support.StartButtonKt;
import app.support.RememberMeScreens;
import ui.MarketOrderBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeLambda implements Function2 {
    /**
     * Fixed at construction; neither constructor checks its range.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument of whichever call kind selects.
     */
    public final Function0 content;

    /**
     * Takes kind then content; the other constructor takes them in reverse order, with an extra
     * int between.
     */
    public ComposeLambda(int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
    }

    // The middle argument is ignored; the last one selects the composable.
    public ComposeLambda(Function0 content, int ignoredFlags, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags come from the constant 1, not from changedArg, so the callee gets the
                // same flags on every call; the same holds for every branch except kinds 4 and 5.
                ProtoTextFormat.OnCloseHandler(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ActionContentKt.ActionContent(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PatternImageUtils.ShowPayButton(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StartButtonKt.StartButton(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Both arguments come from the low bits of changed: changed 2 gives 0 and false,
                // changed 3 gives 1 and true, and changed 6 gives 0 and false because 6 & 3 is 2.
                if (((Composer) composer).N(changed & 1, (changed & 3) != 2)) {
                    // Only this.content and the content lambda vary here; every other argument is
                    // a fixed null, false or constant, the same as in kind 5.
                    Q1_2.i(this.content, null, false, null, null, null, ProfileComposables.buttonContent, (Composer) composer, 805306368);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Same test as kind 4; only the content passed differs, secondButtonContent in
                // place of buttonContent.
                if (((Composer) composer).N(changed & 1, (changed & 3) != 2)) {
                    Q1_2.i(this.content, null, false, null, null, null, ProfileComposables.secondButtonContent, (Composer) composer, 805306368);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ProfileComposables.OnBooleanEffect(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                InviteScreens.TermsSection(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ScreenKt.StatusScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MarketOrderBottomSheetKt.MarketOrderBottomSheet(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Reached for kind 10 and for any other value not matched above, negatives
                // included.
                RememberMeScreens.ChallengeRoute(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
