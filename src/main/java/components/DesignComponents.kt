package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.testTag
import app.support.AppText
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.support.AppDivider
import app.support.AppIcon
import app.support.CurrencyIcon
import app.support.CurrencyUiModel
import app.support.IconSource
import app.ui.theme.AppTypography
import app.ui.theme.ButtonPalettes
import app.ui.theme.ColorTokens
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/** The theme's colours as the staking screens read them: [ComponentColors.content] and [ComponentColors.buttons]. */
val appColors: ComponentColors
    @Composable get() = ComponentColors(LocalAppColors.current)

/** The theme's type styles as the staking screens read them. */
val appTypography: AppTypography
    @Composable get() = LocalAppTypography.current

/** The theme's colours grouped as the components use them. */
class ComponentColors(colors: ColorTokens) {
    val content = ContentColors(colors)
    val buttons: ButtonPalettes = colors.buttons
}

/** The colours of a screen's content: dividers, icons, their backgrounds and secondary text. */
class ContentColors(colors: ColorTokens) {
    val divider: Color = colors.divider
    val icon: Color = colors.tint
    val iconBackground: Color = colors.surface
    val secondary: Color = colors.secondary
}

/** An on/off switch; [onCheckedChange] gets the new position while [enabled]. */
@Composable
fun AppSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, enabled = enabled)
}

/**
 * A rounded [backgroundColor] panel with a [borderWidth] outline in the icon colour, [icon] drawn in
 * [tint] at its top end: the decoration behind a block of content.
 */
@Composable
fun BackgroundIcon(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    icon: IconSource,
    borderWidth: Dp = 0.dp,
    cornerRadius: Int = 0,
    tint: Color = Color.Unspecified,
) {
    val shape = RoundedCornerShape(cornerRadius.dp)
    Box(modifier.background(backgroundColor, shape).border(borderWidth, tint, shape)) {
        AppIcon(icon, Modifier.align(Alignment.TopEnd).padding(8.dp), tint)
    }
}

/** The currency's logo, sized by [modifier]. */
@Composable
fun CurrencyLogo(modifier: Modifier, model: CurrencyUiModel) {
    CurrencyIcon(model, modifier)
}

/** A bar filled to [progress] (0 to 1). */
@Composable
fun LinearProgress(progress: Float, modifier: Modifier = Modifier) {
    LinearProgressIndicator(progress = { progress }, modifier = modifier)
}

/** The thin line that opens a section. */
@Composable
fun TopLine(modifier: Modifier = Modifier) {
    AppDivider(modifier)
}

/**
 * A row of a grouped list: [iconSource], [title] and [value], with [hint] under them; the first and
 * last rows round their card's corners, [showDivider] draws a line under the row, and a copyable
 * row puts its value on the clipboard when tapped; [trailingIconTint] colours the value, and a
 * [trailingIcon] (the chevron) shows at the end.
 */
@Composable
fun ListItem(
    iconSource: IconSource,
    title: String,
    value: String,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    trailingIcon: IconSource? = null,
    trailingIconTint: Color? = null,
    hint: String? = null,
    isCopyable: Boolean = false,
    showDivider: Boolean = false,
) {
    val clipboard = LocalClipboardManager.current
    val rowModifier = Modifier.roundedItemBackground(isFirst, isLast)
        .then(if (isCopyable) app.support.clickable(Modifier) { clipboard.setText(AnnotatedString(value)) } else Modifier)
    Column(rowModifier) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            AppIcon(iconSource, Modifier.size(24.dp).testTag("list_item_icon_$title"))
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                AppText(title, Modifier.testTag("list_item_first_row_$title"), style = LocalAppTypography.current.label14)
                AppText(
                    value,
                    Modifier.testTag("list_item_second_row_$title"),
                    style = LocalAppTypography.current.body16Medium,
                    color = trailingIconTint ?: Color.Unspecified,
                )
                if (!hint.isNullOrEmpty()) {
                    AppText(hint, style = LocalAppTypography.current.label14, color = LocalAppColors.current.secondary)
                }
            }
            if (trailingIcon != null) {
                AppIcon(trailingIcon, Modifier.size(24.dp))
            }
        }
        if (showDivider && !isLast) {
            AppDivider(Modifier.padding(horizontal = 20.dp))
        }
    }
}

/**
 * Press feedback without a ripple: while pressed, the content shrinks a little ([scale]) and/or
 * fades ([fade]). It watches the presses without taking them from the clickable it decorates.
 */
fun Modifier.clickFeedback(scale: Boolean, fade: Boolean): Modifier = composed {
    var pressed by remember { mutableStateOf(false) }
    pointerInput(Unit) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            pressed = true
            waitForUpOrCancellation(PointerEventPass.Initial)
            pressed = false
        }
    }.graphicsLayer {
        val factor = if (pressed && scale) 0.97f else 1f
        scaleX = factor
        scaleY = factor
        alpha = if (pressed && fade) 0.6f else 1f
    }
}
