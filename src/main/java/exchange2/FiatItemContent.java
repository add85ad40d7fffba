/*
 * A Compose content lambda that draws one fiat currency as a single text line: the system code, an
 * em dash, then the name, in the Label14 style. Both kind branches are identical. Each branch asks
 * the composer whether to run, and if not, skips the group, so nothing is drawn on a skipped pass.
 */
package exchange2;

import app.support.Text;

import app.ui.theme.AppTypography;
import app.ui.theme.ThemeHost;

import com.jalronex.domain.entities.data.currency.Currency;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import strings.StringUtils;
import androidx.compose.runtime.Composer;

public final class FiatItemContent implements Function2 {
    public final int kind;
    public final Currency.Fiat fiat;

    public FiatItemContent(Currency.Fiat fiat, int kind) {
        this.kind = kind;
        this.fiat = fiat;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // obj2 must be a non-null Integer, or unboxing throws before any drawing.
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                {
                    // changed is false only when the low two bits equal 2; for example 2 gives
                    // false, while 0 and 3 give true.
                    boolean changed = (intValue & 3) != 2;
                    int i = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    // When shouldExecute returns false, skipToGroupEnd is taken and no text is
                    // built or drawn.
                    if (composerImpl.shouldExecute(changed, i)) {
                        Currency.Fiat fiat = this.fiat;
                        // For example, code "EUR" and name "Euro" give "EUR — Euro".
                        String str = fiat.getSystemCode() + " \u2014 " + fiat.getName();
                        composerImpl.consume(ThemeHost.INSTANCE.getTypographyProvider());
                        Text.render(str, null, AppTypography.INSTANCE.getLabel14(), null, null, 0, false, 0, composerImpl, 0, 250);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean changed = (intValue & 3) != 2;
                    int i = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(changed, i)) {
                        Currency.Fiat fiat = this.fiat;
                        String str = fiat.getSystemCode() + " \u2014 " + fiat.getName();
                        composerImpl.consume(ThemeHost.INSTANCE.getTypographyProvider());
                        Text.render(str, null, AppTypography.INSTANCE.getLabel14(), null, null, 0, false, 0, composerImpl, 0, 250);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
