/*
 * Composable content that draws one PaymentMethodRow from the modifier, title resource, title,
 * selection state and click handler captured at construction.
 */
package app.ui.screens4;

import app.compose.Composer;
import app.compose.ComposerUtils;
import app.payment5.PaymentMethodUi;
import app.ui.modifiers.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    public final Modifier2 modifier;

    public final int titleRes;

    public final String title;

    public final boolean selected;

    public final Function0 onClick;

    public final int changed;

    public final int changedExtra;

    public ScreenContentLambda(Modifier2 modifier, int titleRes, String title, boolean selected, Function0 onClick, int changed, int changedExtra) {
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // OR with 1 sets the lowest bit of the captured changed flags before updateChangedFlags,
        // so changed 6 becomes 7; changedExtra is passed on as it is.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        PaymentMethodUi.PaymentMethodRow(this.modifier, this.titleRes, this.title, this.selected, this.onClick, composer, i, this.changedExtra);
        return Unit.INSTANCE;
    }
}
