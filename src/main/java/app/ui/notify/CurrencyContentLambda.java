/*
 * Composable content for a labeled currency row: kind 0 draws WaitingDepositComposables.InfoRow,
 * and any other kind draws ExtraComposables.ExtraRow, each with the captured label, message and
 * currency.
 */
package app.ui.notify;

import app.compose.Composer;
import app.compose.ComposerUtils;
import app.ui.extras.ExtraComposables;

import com.jalronex.domain.entities.data.currency.Currency;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CurrencyContentLambda implements Function2 {
    public final int kind;

    public final String label;

    public final String message;

    public final Currency currency;

    /**
     * kind selects the row composable in invoke, which reads label, message and currency as they
     * were captured.
     */
    public CurrencyContentLambda(String label, String message, Currency currency, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.message = message;
        this.currency = currency;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (kind) {
            case 0:
                // Both branches pass the fixed value updateChangedFlags(1) as the changed flags.
                int i = ComposerUtils.updateChangedFlags(1);
                WaitingDepositComposables.InfoRow(this.label, this.message, this.currency, composer, i);
                return Unit.INSTANCE;
            default:
                int i2 = ComposerUtils.updateChangedFlags(1);
                ExtraComposables.ExtraRow(this.label, this.message, this.currency, composer, i2);
                return Unit.INSTANCE;
        }
    }
}
