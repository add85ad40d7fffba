/*
 * Replays a dialog control with a fresh Composer. A label of 0 runs TextOnlyButton, 1 runs
 * CheckboxRowWithText, and any other value runs CheckboxRow. The two Object fields hold different
 * types for each variant, and invoke casts them back according to label, so label must agree with
 * what the constructor stored.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import app.colors.AppButtonPallet;
import app.support.CheckboxRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogComposableLambda implements Function2 {
    // 0 = text-only button, 1 = checkbox row with plain text, otherwise checkbox row with annotated text
    public final int label;
    public final Modifier modifier;
    public final CharSequence text;
    public final boolean enabled;
    // AppButtonPallet for the button, Function1 for the checkbox rows
    public final Object colorsOrOnChange;
    // Function0 for the button, TextStyle for the checkbox rows
    public final Object onClickOrStyle;
    public final int changed;
    public final int defaults;

    /**
     * This constructor serves the checkbox rows, and the caller chooses label. text must be a
     * String when label is 1 and an AnnotatedString for any other non-zero label; otherwise the
     * cast in invoke throws ClassCastException.
     */
    public DialogComposableLambda(Modifier modifier, CharSequence text, boolean enabled, Function1 onChange, TextStyle textStyle, int changed, int defaults, int label) {
        this.label = label;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.colorsOrOnChange = onChange;
        this.onClickOrStyle = textStyle;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes label at 0 for the text-only button. colors and onClick are stored in the shared
     * fields, and invoke casts them back to those types.
     */
    public DialogComposableLambda(Modifier modifier, String text, AppButtonPallet colors, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.label = 0;
        this.modifier = modifier;
        this.text = text;
        this.colorsOrOnChange = colors;
        this.enabled = enabled;
        this.onClickOrStyle = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The flag word is computed only once, with bit 1 of changed set, and all three branches
        // use that same value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.label) {
            case 0:
                ButtonKt.TextOnlyButton(this.modifier, (String) this.text, (AppButtonPallet) this.colorsOrOnChange, this.enabled, (Function0) this.onClickOrStyle, (Composer) composer, flags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                CheckboxRowKt.CheckboxRowWithText(this.modifier, (String) this.text, this.enabled, (Function1) this.colorsOrOnChange, (TextStyle) this.onClickOrStyle, (Composer) composer, flags, this.defaults);
                return Unit.INSTANCE;
            default:
                CheckboxRowKt.CheckboxRow(this.modifier, (AnnotatedString) this.text, this.enabled, (Function1) this.colorsOrOnChange, (TextStyle) this.onClickOrStyle, (Composer) composer, flags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
