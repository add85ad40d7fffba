/*
 * Replays one of four text composables, chosen by index, using a stored Modifier and string, when
 * invoked with a Composer; each call returns Unit.INSTANCE.
 */
package app.currency.ui2;


import app.support.CloseAccountScreenKt;
import app.support2.ChallengeCardKt;
import app.ui.pager.WalletPickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StringArgLambda implements Function2 {
    /**
     * Values 0 to 2 have their own cases. Index 3, which the three-argument constructor fixes, and
     * every other value reach SectionHeader.
     */
    public final int index;
    public final Modifier composer;
    public final String text;

    public StringArgLambda(Modifier composer, String text, int changedFlags, int index) {
        this.index = index;
        this.composer = composer;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        int index = this.index;
        // The next line throws if the second argument is null or not an Integer; that value is not
        // forwarded.
        Composer composer = (Composer) composerParam;
        ((Integer)changedParam).getClass();
        switch (index) {
            // Only ExtraLabelEntry gets flags derived from 7, which sets the lowest three bits,
            // instead of 1.
            case 0:
                DialogScreensKt.ExtraLabelEntry(RecomposeScopeImplKt.updateChangedFlags(7), composer, this.composer, text);
                return Unit.INSTANCE;
            case 1:
                WalletPickerKt.WalletSectionLabel(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, text);
                return Unit.INSTANCE;
            case 2:
                ChallengeCardKt.ChallengeTitleText(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, text);
                return Unit.INSTANCE;
            default:
                CloseAccountScreenKt.SectionHeader(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.composer, text);
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameters come in a different order from the four-argument constructor, and the index is
     * pinned to 3.
     */
    public StringArgLambda(int changedFlags, Modifier composer, String text) {
        this.index = 3;
        this.text = text;
        this.composer = composer;
    }
}
