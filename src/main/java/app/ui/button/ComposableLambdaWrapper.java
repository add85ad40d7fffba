/*
 * Replays one of two ButtonKt composables with a fresh Composer. The first constructor stores the
 * arguments for ButtonSurface and sets label to 0; the second stores them for IconSourceButton and
 * sets label to 1. The two Object fields are shared by both variants, so what they hold depends on
 * label, and invoke casts them back to the types the matching constructor accepted. Note the
 * different argument order: IconSourceButton takes its colors before onClick, while ButtonSurface
 * takes its content after onClick.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.colors.AppButtonPallet;
import app.colors.AppIconButtonColors;
import app.draw.ResourceId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambda.ContentLambda;

public final class ComposableLambdaWrapper implements Function2 {
    // 0 = button surface with content, 1 = icon button from a resource
    public final int label;
    public final Modifier modifier;
    // AppButtonPallet for the surface variant, ResourceId for the icon variant
    public final Object colorsOrIcon;
    public final boolean enabled;
    public final float width;
    public final float height;
    public final Function0 onClick;
    // ContentLambda for the surface variant, AppIconButtonColors for the icon variant
    public final Object contentOrColors;
    public final int changed;
    public final int defaults;

    /**
     * label is fixed at 0 here, so the casts in invoke's case 0 always meet the AppButtonPallet
     * and ContentLambda stored by this constructor.
     */
    public ComposableLambdaWrapper(Modifier modifier, AppButtonPallet colors, boolean enabled, float width, float height, Function0 onClick, ContentLambda content, int changed, int defaults) {
        this.label = 0;
        this.modifier = modifier;
        this.colorsOrIcon = colors;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.contentOrColors = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets label to 1. invoke's default branch then casts colorsOrIcon to ResourceId and
     * contentOrColors to AppIconButtonColors, which matches what this constructor stored.
     */
    public ComposableLambdaWrapper(Modifier modifier, ResourceId icon, boolean enabled, float width, float height, AppIconButtonColors colors, Function0 onClick, int changed, int defaults) {
        this.label = 1;
        this.modifier = modifier;
        this.colorsOrIcon = icon;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.contentOrColors = colors;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Any label other than 0 takes the icon path. Only the two constructors assign label, so
        // in practice it is always either 0 or 1.
        switch (this.label) {
            case 0:
                ButtonKt.ButtonSurface(
                    this.modifier,
                    (AppButtonPallet) this.colorsOrIcon,
                    this.enabled,
                    this.width,
                    this.height,
                    this.onClick,
                    (ContentLambda) this.contentOrColors,
                    (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                    this.defaults
                );
                return Unit.INSTANCE;
            default:
                ButtonKt.IconSourceButton(
                    this.modifier,
                    (ResourceId) this.colorsOrIcon,
                    this.enabled,
                    this.width,
                    this.height,
                    (AppIconButtonColors) this.contentOrColors,
                    this.onClick,
                    (Composer) composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                    this.defaults
                );
                return Unit.INSTANCE;
        }
    }
}
