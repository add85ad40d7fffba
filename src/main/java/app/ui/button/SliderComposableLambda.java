/*
 * Holds seventeen fields that together form one ButtonKt.ButtonContainer call, and replays that
 * call with a new Composer when invoke runs. The fields cover the modifier, count, three long
 * color values, alignment, size, corner radius, enabled flag, padding, click handler and content.
 * Nothing is derived: each field goes back in the position where ButtonContainer expects it,
 * followed by the Composer and the three flag ints.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.draw.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambda.ContentLambda;

public final class SliderComposableLambda implements Function2 {
    public final Modifier modifier;
    public final int count;
    /**
     * The three colors are long values that pass to ButtonContainer unchanged; this class performs
     * no conversion or validation.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final Alignment alignment;
    public final float width;
    public final float height;
    public final float cornerRadius;
    public final boolean enabled;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final Function0 onClick;
    /**
     * This class never runs content itself. It only hands the ContentLambda on to ButtonContainer.
     */
    public final ContentLambda content;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SliderComposableLambda(Modifier modifier, int count, long backgroundColor, long contentColor, long borderColor, Alignment alignment, float width, float height, float cornerRadius, boolean enabled, float horizontalPadding, float verticalPadding, Function0 onClick, ContentLambda content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.count = count;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.alignment = alignment;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.enabled = enabled;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ButtonKt.ButtonContainer(
            this.modifier,
            this.count,
            this.backgroundColor,
            this.contentColor,
            this.borderColor,
            this.alignment,
            this.width,
            this.height,
            this.cornerRadius,
            this.enabled,
            this.horizontalPadding,
            this.verticalPadding,
            this.onClick,
            this.content,
            (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
            RecomposeScopeImplKt.updateChangedFlags(this.changed1),
            this.defaults
        );
        return Unit.INSTANCE;
    }
}
