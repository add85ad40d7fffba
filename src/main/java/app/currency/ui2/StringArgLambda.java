package app.currency.ui2;

import runtime.Composer;
import runtime.ComposerUtils;
import ui.Modifier2;

import app.support.CloseAccountScreenKt;
import app.support2.ChallengeCardKt;
import app.ui.pager.WalletPickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws one of four text composables with the stored String, chosen by index.
 */
public final class StringArgLambda implements Function2 {
    public final int index;
    public final Modifier2 composer;
    public final String text;

    /**
     * changedFlags is not stored.
     */
    public StringArgLambda(Modifier2 composer, String text, int changedFlags, int index) {
        this.index = index;
        this.composer = composer;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        int index = this.index;
        Composer composer = (Composer) composerParam;
        ((Integer)changedParam).getClass();
        switch (index) {
            case 0:
                // This branch passes 7 (bits 0–2 set), where the others pass 1.
                DialogScreensKt.ExtraLabelEntry(ComposerUtils.updateChangedFlags(7), composer, this.composer, text);
                return Unit.INSTANCE;
            case 1:
                WalletPickerKt.WalletSectionLabel(ComposerUtils.updateChangedFlags(1), composer, this.composer, text);
                return Unit.INSTANCE;
            case 2:
                ChallengeCardKt.ChallengeTitleText(ComposerUtils.updateChangedFlags(1), composer, this.composer, text);
                return Unit.INSTANCE;
            // Reached for index 3 and any value outside 0–2.
            default:
                CloseAccountScreenKt.SectionHeader(ComposerUtils.updateChangedFlags(1), composer, this.composer, text);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for index 3, which draws SectionHeader.
     */
    public StringArgLambda(int changedFlags, Modifier2 composer, String text) {
        this.index = 3;
        this.text = text;
        this.composer = composer;
    }
}
