/*
 * Holds every argument of one ButtonKt.AnimatedButton call so that the call can be replayed later
 * with the Composer handed to invoke. Nothing is computed here: each field goes back to
 * AnimatedButton in the same order the constructor received it, and invoke returns Unit.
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

public final class ButtonComposableLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final AppButtonPallet colors;
    public final boolean enabled;
    public final float width;
    public final float height;
    public final TextStyle textStyle;
    public final long textColor;
    public final boolean loading;
    public final boolean singleLine;
    public final int iconId;
    public final Function0 onClick;
    /**
     * changed and changed1 are two separate flag words, and defaults is a third int. All three are
     * kept exactly as given and are adjusted only at the moment invoke replays the call.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ButtonComposableLambda(Modifier modifier, String text, AppButtonPallet colors, boolean enabled, float width, float height, TextStyle textStyle, long textColor, boolean loading, boolean singleLine, int iconId, Function0 onClick, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.colors = colors;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.loading = loading;
        this.singleLine = singleLine;
        this.iconId = iconId;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ButtonKt.AnimatedButton(modifier, text, colors, enabled, width, height, textStyle, textColor, loading, singleLine, iconId, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
