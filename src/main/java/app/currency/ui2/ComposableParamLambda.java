/*
 * Replays one of eight single-callback button or dialog composables, chosen by index, using a
 * stored Modifier, Function0 and flags value, when invoked with a Composer. Seven targets live in
 * DialogScreensKt and the default one in ButtonKt. Each receives the flags first, then the
 * Composer, the Modifier and the callback, and invoke returns Unit.INSTANCE.
 */
package app.currency.ui2;


import app.ui.button.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableParamLambda implements Function2 {
    public final int index;
    public final Modifier composer;
    public final Function0 content;
    /**
     * Caller-supplied flags. Every branch sets bit 0 on them before calling updateChangedFlags, so
     * 0 becomes 1 and 4 becomes 5.
     */
    public final int changedFlags;

    public ComposableParamLambda(Modifier composer, Function0 content, int changedFlags, int index) {
        this.index = index;
        this.composer = composer;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        int index = this.index;
        // The second argument is only checked for being a non-null Integer and is then ignored;
        // changedFlags is used instead.
        Composer composer = (Composer) composerParam;
        ((Integer)changedParam).getClass();
        // Indexes 0 through 6 have explicit cases. Index 7, the value the three-argument
        // constructor fixes, and any other value reach ActionIconButton.
        switch (index) {
            case 0:
                DialogScreensKt.SuccessResultDialog(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 1:
                DialogScreensKt.MintButtonWithIcon(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 2:
                DialogScreensKt.RadialButtonWithInfo(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 3:
                DialogScreensKt.PinkActionButton(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 4:
                DialogScreensKt.MintButtonOne(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 5:
                DialogScreensKt.BackButtonPlain(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            case 6:
                DialogScreensKt.DialogButton(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, this.composer, this.content);
                return Unit.INSTANCE;
            default:
                ButtonKt.ActionIconButton(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, this.composer, this.content);
                return Unit.INSTANCE;
        }
    }

    /**
     * Alternate constructor with a different parameter order that pins index to 7, so invoke
     * always draws ActionIconButton with these arguments.
     */
    public ComposableParamLambda(Function0 content, Modifier composer, int changedFlags) {
        this.index = 7;
        this.content = content;
        this.composer = composer;
        this.changedFlags = changedFlags;
    }
}
