/*
 * Static view-styling helpers: a layout-direction check, color and typography lookups against the
 * theme held by ThemeHelper, tint lists for compound buttons and switch tracks, text gravity from
 * a string, and icon lookup through SNSCore's icon handler. The two tint helpers resolve a weak
 * content color and a field tint color, and fall back from the second to the first.
 */
package com.ixrevan.sns.core.presentation.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.core.theme.SNSTypographyElement;
import com.ixrevan.sns.internal.core.common.SNSCore;
import com.ixrevan.sns.internal.core.common.ViewExtensions;
import com.ixrevan.sns.internal.core.presentation.theme.ThemeData;

import androidx.appcompat.widget.SwitchCompat;

public abstract class SNSViewHelper {
    /**
     * Right-to-left is judged from the context's resource configuration, not from any single
     * view's layout direction.
     */
    public static final boolean isRtl(Context context) {
        return ViewExtensions.isRtl(context.getResources().getConfiguration());
    }

    public static final int resolveColor(View view, SNSColorElement sNSColorElement, int n10) {
        ThemeHelper.INSTANCE.getTheme();
        return n10;
    }

    public static final Integer resolveColorOrNull(View view, SNSColorElement sNSColorElement) {
        ThemeHelper.INSTANCE.getTheme();
        return null;
    }

    public static final void applyCompoundButtonTint(CompoundButton compoundButton) {
        // With no weak color there is nothing to build, so the button keeps its current tints.
        Integer weakColor = SNSViewHelper.resolveColorOrNull(compoundButton, SNSColorElement.CONTENT_WEAK);
        if (weakColor != null) {
            int n10 = weakColor;
            Integer tintColor = SNSViewHelper.resolveColorOrNull(compoundButton, SNSColorElement.FIELD_TINT);
            // The checked color falls back to the weak color. Example: weak gray with no field
            // tint gives gray in both states.
            int n11 = tintColor != null ? tintColor.intValue() : n10;
            // unchecked / checked states
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-16842912}, new int[]{16842912}}, new int[]{n10, n11});
            compoundButton.setButtonTintList(colorStateList);
            // The same list tints the button and its compound drawables, so both change color
            // together when the check state flips.
            compoundButton.setCompoundDrawableTintList(colorStateList);
        }
    }

    public static final void applyTrackTint(SwitchCompat switchView) {
        Integer weakColor = SNSViewHelper.resolveColorOrNull(switchView, SNSColorElement.CONTENT_WEAK);
        if (weakColor != null) {
            int n10 = weakColor;
            Integer tintColor = SNSViewHelper.resolveColorOrNull(switchView, SNSColorElement.FIELD_TINT);
            // Same fallback as for compound buttons, but only the switch track is tinted and the
            // thumb is left alone.
            int n11 = tintColor != null ? tintColor.intValue() : n10;
            // unchecked / checked states
            switchView.setTrackTintList(new ColorStateList(new int[][]{new int[]{-16842912}, new int[]{16842912}}, new int[]{n10, n11}));
        }
    }

    public static final ThemeData applyTypography(TextView item, SNSTypographyElement sNSTypographyElement, SNSColorElement sNSColorElement) {
        ThemeHelper.INSTANCE.getTheme();
        return null;
    }

    public static final void applyGravity(TextView textView, String string2) {
        // When parseGravity yields null, the text view keeps its current gravity.
        Integer n10 = ThemeHelper.INSTANCE.parseGravity(string2);
        if (n10 != null) {
            textView.setGravity(n10);
        }
    }

    public static final Drawable resolveIcon(Context context, String string2) {
        // Delegates to the icon handler returned by SNSCore, passing the context and the name
        // string unchanged.
        return SNSCore.INSTANCE.getIconHandler().onResolveIcon(context, string2);
    }

    // Default-arguments bridge: bit 0 drops the tint, bit 1 drops the color list
    public static ThemeData applyBackgroundTint$default(View view, Integer n10, ColorStateList colorStateList, int n11, Object object) {
        // Example: n11 = 2 keeps n10 and passes a null color list, and n11 = 3 passes null for
        // both. The result is null either way.
        SNSViewHelper.applyBackgroundTint(view, (n11 & 1) != 0 ? null : n10, (n11 & 2) != 0 ? null : colorStateList);
        return null;
    }

    public static final ThemeData applyBackgroundTint(View view, Integer n10, ColorStateList colorStateList) {
        ThemeHelper.INSTANCE.getTheme();
        return null;
    }
}
