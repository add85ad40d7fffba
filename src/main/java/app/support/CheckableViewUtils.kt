/*
 * Collects view and Compose helpers for checkable controls: a Compose toggle switch that animates
 * a thumb across a colored track, two routines that tint a CheckableImageButton's drawable inside
 * a TextInputLayout, and a mapping from integer to ScaleType. The switch is stateless. The caller
 * holds the checked value and gets the toggled value back through onCheckedChange. Both tint
 * routines merge the layout's drawable state with the button's own, resolve one color from the
 * list, and pin it onto a mutated drawable. The caller therefore has to call them again whenever
 * either state changes.
 */
package app.support

import androidx.compose.foundation.lazy.items

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import theme.CheckedTrackColor
import app.ui.theme.LocalAppColors
import java.util.Arrays

object CheckableViewUtils {

    /** The switch in the call form the notification settings rows use (`CheckableViewUtils(checked, onCheckedChange, modifier)`). */
    @Composable
    operator fun invoke(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) =
        ToggleSwitch(checked, onCheckedChange, modifier)

    /**
     * Draws a 48 by 28 dp track with a 24 dp thumb. With 22 dp start padding and 2 dp end padding
     * the content area is exactly 24 dp wide, so the checked thumb fills it at x 22 to 46. The
     * unchecked offset of -20 dp moves the thumb to x 2 to 26, leaving a 2 dp margin at the start.
     */
    @Composable
    fun ToggleSwitch(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true
    ) {
        // 0 keeps the thumb at the end (checked), 1 slides it 20dp towards the start
        val thumbOffset = animateFloatAsState(
            targetValue = if (checked) 0f else 1f,
            animationSpec = tween(300)
        )
        // Disabled wins over checked: a disabled switch uses the disabled color in either
        // position, and only an enabled one shows CheckedTrackColor or primary.
        val trackColor = if (checked) {
            if (enabled) {
                CheckedTrackColor
            } else {
                LocalAppColors.current.disabled
            }
        } else {
            if (enabled) {
                LocalAppColors.current.primary
            } else {
                LocalAppColors.current.disabled
            }
        }
        // The clickable modifier stays attached while disabled, but the lambda drops the tap, so
        // onCheckedChange fires only when enabled. Semantics reports checked as On and unchecked
        // as Off for accessibility services.
        Box(
            modifier = modifier
                .size(48.dp, 28.dp)
                .clip(RoundedCornerShape(14.dp))
                .semantics { toggleableState = ToggleableState(checked) }
                .background(trackColor)
                .clickable { if (enabled) onCheckedChange(!checked) }
                .padding(start = 22.dp, top = 2.dp, end = 2.dp, bottom = 2.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Box(
                Modifier
                    .size(24.dp)
                    .offset(x = (-thumbOffset.value * 20).dp)
                    .clip(CircleShape)
                    .background(LocalAppColors.current.onPrimary)
            )
        }
    }

    /**
     * Tints only when a drawable exists and the list is non-null and stateful; otherwise it
     * returns without touching the button.
     */
    fun applyStateTint(
        layout: TextInputLayout,
        button: CheckableImageButton,
        list: ColorStateList?
    ) {
        val drawable = button.drawable
        if (button.drawable == null || list == null || !list.isStateful) return

        val parentDrawableState = layout.drawableState
        val buttonDrawableState = button.drawableState
        // Puts the layout's states first and the button's after. For example, 3 layout states and
        // 2 button states give a 5-slot array with the button's states at indices 3 and 4, so the
        // list can match states set on either view.
        val combinedDrawableState =
            Arrays.copyOf(
                parentDrawableState,
                parentDrawableState.size + buttonDrawableState.size
            )
        System.arraycopy(
            buttonDrawableState,
            0,
            combinedDrawableState,
            parentDrawableState.size,
            buttonDrawableState.size
        )

        val color = list.getColorForState(combinedDrawableState, list.defaultColor)
        // Mutating keeps the tint from spreading to other drawables that share this one's constant
        // state. The resolved color is fixed as a single-color list, so it will not follow later
        // state changes by itself.
        val mutated = drawable.mutate()
        mutated.setTintList(ColorStateList.valueOf(color))
        button.setImageDrawable(mutated)
    }

    /**
     * Unlike applyStateTint, this also applies a null or non-stateful list directly and sets the
     * tint mode when one is given.
     */
    fun applyEndIconTint(
        layout: TextInputLayout,
        button: CheckableImageButton,
        list: ColorStateList?,
        mode: PorterDuff.Mode?
    ) {
        var drawable = button.drawable
        if (drawable != null) {
            drawable = drawable.mutate()
            if (list != null && list.isStateful) {
                val parentDrawableState = layout.drawableState
                val buttonDrawableState = button.drawableState
                val combinedDrawableState =
                    Arrays.copyOf(
                        parentDrawableState,
                        parentDrawableState.size + buttonDrawableState.size
                    )
                System.arraycopy(
                    buttonDrawableState,
                    0,
                    combinedDrawableState,
                    parentDrawableState.size,
                    buttonDrawableState.size
                )

                val color = list.getColorForState(combinedDrawableState, list.defaultColor)
                drawable.setTintList(ColorStateList.valueOf(color))
            } else {
                // A null list clears any tint, and a plain list is applied as is.
                drawable.setTintList(list)
            }
            if (mode != null) {
                drawable.setTintMode(mode)
            }
        }

        // Resets the image only when mutate returned a new instance. With a null drawable both
        // sides are null and nothing is set.
        if (button.drawable != drawable) {
            button.setImageDrawable(drawable)
        }
    }

    /**
     * Values 4, anything above 6 and any negative value fall through to CENTER.
     */
    fun toScaleType(value: Int): ImageView.ScaleType {
        return when (value) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }
    }
}
