/*
 * A Compose lambda object for one crypto currency whose kind, fixed at construction, picks the
 * rendering: kind 0 hands the currency to the CryptoRow composable, and any other kind draws the
 * currency's title as label text. The two-argument constructor always gives kind 0, while the
 * three-argument one keeps the kind passed in. invoke takes the Composer and the caller's changed
 * flags and always returns Unit.
 */
package app.elbetra;

import app.support.Text;
import app.ui.theme.AppTypography;
import app.ui.theme.ThemeHost;

import com.jalronex.application.ui.main.elbetra.ElbeTraContentKt;
import com.jalronex.domain.entities.data.currency.Currency;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Renders a currency row, or its title "CODE — Name".
 */
public final class CryptoTitleRenderer implements Function2 {
    public final int kind;
    public final Currency.Crypto currency;

    public CryptoTitleRenderer(Currency.Crypto currency, int unused) {
        this.kind = 0;
        this.currency = currency;
    }

    public CryptoTitleRenderer(Currency.Crypto currency, int kind, byte marker) {
        this.kind = kind;
        this.currency = currency;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The caller's flags are only cast to check their type; the flags handed to
                // CryptoRow come from the constant 1.
                int key = RecomposeScopeImplKt.updateChangedFlags(1);
                ElbeTraContentKt.CryptoRow(this.currency, composer, key);
                return Unit.INSTANCE;
            case 1:
            default:
                int intValue = ((Integer) changedArg).intValue();
                // Bits 0–1 equal to 2 mean nothing changed: changed=2 gives false and 0, so the
                // composer may skip, while changed=1 gives true and 1, so the body runs.
                boolean skippable = (intValue & 3) != 2;
                int bit = intValue & 1;
                Composer impl = (Composer) composerArg;
                if (impl.shouldExecute(skippable, bit)) {
                    Currency.Crypto currency = this.currency;
                    String title = currency.getSystemCode() + " \u2014 " + currency.getName();
                    ((AppTypography) impl.consume(ThemeHost.INSTANCE.getTypographyProvider())).getClass();
                    Text.render(title, null, AppTypography.INSTANCE.getLabel14(), null, null, 0, false, 0, impl, 0, 250);
                } else {
                    // When skipping is allowed, the content emitted last time is kept as it is.
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
