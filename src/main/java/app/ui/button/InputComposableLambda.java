/*
 * Stores every argument of a ButtonKt.LabeledButton call and replays that call with the Composer
 * passed to invoke, returning Unit. The stored arguments include a MutableState and a boxed
 * Integer hint.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.colors.AppButtonPallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class InputComposableLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    /**
     * hint is a boxed Integer and may be null. It is handed to LabeledButton unchanged.
     */
    public final Integer hint;
    public final AppButtonPallet colors;
    public final boolean enabled;
    public final float width;
    public final float height;
    public final TextStyle textStyle;
    public final long textColor;
    /**
     * The field holds the same MutableState reference the constructor received. Anything
     * LabeledButton reads or writes through it is therefore shared with the holder of that
     * reference.
     */
    public final MutableState state;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public InputComposableLambda(Modifier modifier, String text, Integer hint, AppButtonPallet colors, boolean enabled, float width, float height, TextStyle textStyle, long textColor, MutableState state, Function0 onClick, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.hint = hint;
        this.colors = colors;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ButtonKt.LabeledButton(this.modifier, this.text,
            this.hint, this.colors, this.enabled,
            this.width, this.height, this.textStyle,
            this.textColor, this.state,
            this.onClick,
            (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
            RecomposeScopeImplKt.updateChangedFlags(this.changed1),
            this.defaults);
        return Unit.INSTANCE;
    }
}
