/*
 * Replays a ButtonKt.StyledIconButton call with a fresh Composer. It passes back the stored icon,
 * the ClaimRewardContinuation options object, the modifier, size, enabled flag and onSelect
 * callback, then returns Unit.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.draw.ResourceId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchComposableLambda implements Function2 {
    public final ResourceId icon;
    public final ClaimRewardContinuation options;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final boolean enabled;
    public final Function0 onSelect;
    /**
     * The call below takes a single flag word and no defaults, so only changed is kept. invoke
     * sets bit 1 of changed before passing it through updateChangedFlags.
     */
    public final int changed;

    public SwitchComposableLambda(ResourceId icon, ClaimRewardContinuation options, Modifier modifier, float width, float height, boolean enabled, Function0 onSelect, int changed) {
        this.icon = icon;
        this.options = options;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ButtonKt.StyledIconButton(
            this.icon,
            this.options,
            this.modifier,
            this.width,
            this.height,
            this.enabled,
            this.onSelect,
            (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
        );
        return Unit.INSTANCE;
    }
}
