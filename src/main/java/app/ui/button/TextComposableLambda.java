/*
 * Replays either ButtonKt.TextLinkButton or ButtonKt.CurrencyButton with a fresh Composer, using
 * the stored modifier, text and onClick. label decides which of the two runs.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda implements Function2 {
    // Selects which composable is re-invoked: 0 = text link button, otherwise currency button
    public final int label;
    public final Modifier modifier;
    public final String text;
    public final Function0 onClick;

    public TextComposableLambda(Modifier modifier, String text, Function0 onClick, int changed, int label) {
        this.label = label;
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Label 0 runs TextLinkButton, and every other value runs CurrencyButton. The flag words
        // here are constants, 7 for the link and 1 for the currency button, and each passes
        // through updateChangedFlags.
        switch (this.label) {
            case 0:
                int i0 = RecomposeScopeImplKt.updateChangedFlags(7);
                ButtonKt.TextLinkButton(this.modifier, this.text, this.onClick, (Composer) composer, i0);
                return Unit.INSTANCE;
            default:
                ButtonKt.CurrencyButton(this.modifier, this.text, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
