/*
 * Replays one of seven single-callback composables, chosen by index, using a stored Modifier and
 * Function0, when invoked with a Composer. The targets are spread across DialogScreensKt,
 * EarnComponents, ButtonKt, CardHelper and CloseAccountScreenKt. Each one takes the flags first,
 * then the Composer, the Modifier and the callback. Every branch returns Unit.INSTANCE.
 */
package app.currency.ui2;


import app.earn.EarnComponents;
import app.support.CardHelper;
import app.support.CloseAccountScreenKt;
import app.ui.button.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableActionLambdaB implements Function2 {
    /**
     * Cases 0 to 5 have their own targets; any other value reaches CloseAccountContent in the
     * default branch.
     */
    public final int index;
    public final Modifier composer;
    public final Function0 content;

    public ComposableActionLambdaB(Modifier composer, Function0 content, int changedFlags, int index) {
        this.index = index;
        this.composer = composer;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        int index = this.index;
        // The Integer argument is cast only so that a null or non-Integer value fails at once. The
        // flags forwarded below are derived from the constant 1 alone, so they are the same on
        // every call.
        Composer composer = (Composer) composerParam;
        ((Integer)changedParam).getClass();
        switch (index) {
            case 0:
                DialogScreensKt.MintButtonThree(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 1:
                DialogScreensKt.MintButtonFour(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 2:
                DialogScreensKt.PinkIconButtonList(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 3:
                EarnComponents.EarnIntroSection(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 4:
                ButtonKt.IconButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 5:
                CardHelper.ActionCard(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            default:
                CloseAccountScreenKt.CloseAccountContent(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, this.content);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for the CloseAccountContent case: fixing index at 6 sends invoke to its default
     * branch.
     */
    public ComposableActionLambdaB(Function0 content, Modifier composer, int changedFlags) {
        this.index = 6;
        this.content = content;
        this.composer = composer;
    }
}
