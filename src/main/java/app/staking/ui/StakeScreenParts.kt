package app.staking.ui

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.percent.FixedPercentage
import app.percent.MaxPercentage
import app.percent.Percentage
import app.staking.ui2.SettingRow
import app.support.AppImage
import app.support.AppText
import app.support.Gap
import app.support.IconSource
import app.support.ListItem
import app.ui.fields2.CurrencyAmountField
import app.ui.theme.AppColors
import app.ui.theme.ButtonPalette
import app.ui.theme.ThemeHost
import com.jalronex.application.view.button.AppButton
import com.jalronex.domain.entities.data.currency.Currency
import components.TopLine
import kotlin.math.roundToInt

// The design-system parts that the compiled stake screen (StakeScreenKt) calls with its composer.
// Each takes the call's arguments in the compiled order, with the composer, the changed flags
// and the mask of defaulted arguments (bit n set: argument n keeps its default).

/** A text in [style] ([color] unless defaulted, bit 3). */
internal fun stakeText(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    color: Color?,
    textAlign: Any?,
    maxLines: Int,
    softWrap: Boolean,
    overflow: Int,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val textColor = if (defaults and 8 != 0 || color == null) Color.Unspecified else color
    (@Composable { AppText(text, modifier, style, textColor) } as (Composer, Int) -> Unit)(composer, 0)
}

/** An image from [image] sized by [modifier]. */
internal fun stakeImage(
    image: IconSource,
    modifier: Modifier,
    contentDescription: String?,
    alignment: Any?,
    alpha: Float,
    colorFilter: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (@Composable { AppImage(image = image, modifier = modifier) } as (Composer, Int) -> Unit)(composer, 0)
}

/** The large coin picture laid over the screen's top end. */
internal fun coinImage(modifier: Modifier, image: IconSource, composer: Composer, changed: Int) {
    (@Composable { AppImage(image = image, modifier = modifier) } as (Composer, Int) -> Unit)(composer, 0)
}

/** The line that opens the card section. */
internal fun topLine(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
    (@Composable { TopLine(modifier) } as (Composer, Int) -> Unit)(composer, 0)
}

/** The free width of a row: pushes what follows against the row's end. */
internal fun rowFiller(fill: Boolean, composer: Composer, changed: Int) {
    (@Composable { Spacer(with(RowScopeInstance) { Modifier.weight(1f, fill) }) } as (Composer, Int) -> Unit)(composer, 0)
}

/** Empty space [height] tall ([width] wide unless defaulted, bit 0). */
internal fun stakeGap(width: Float, height: Float, composer: Composer, changed: Int, defaults: Int) {
    val gapWidth = if (defaults and 1 != 0) Dp(0f) else Dp(width)
    (@Composable { Gap(width = gapWidth, height = Dp(height)) } as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * A row of the offer's list: [icon], [title] and [value], the first and last rows rounding the
 * card, [border] outlining the value, [subtitle] and [badge] beside it, an info button when
 * [onInfoClick] is set and a divider under every row but the last ([divider]).
 */
internal fun stakeListItem(
    modifier: Modifier?,
    icon: IconSource,
    title: String,
    value: String,
    isFirst: Boolean,
    isLast: Boolean,
    background: Any?,
    border: Color?,
    subtitle: String?,
    badge: String?,
    onInfoClick: (() -> Unit)?,
    divider: Boolean,
    chevron: Boolean,
    valueColor: Color?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val backgroundColor = background as? Color ?: AppColors.surface
    (@Composable {
        ListItem(modifier ?: Modifier, icon, title, value, isFirst, isLast, backgroundColor, border, subtitle, badge, onInfoClick, divider, chevron, valueColor)
    } as (Composer, Int) -> Unit)(composer, 0)
}

/** The renewal switch row and the staking-type notice row ([SettingRow]). */
internal fun stakeSettingRow(
    title: String,
    info: String,
    checked: Boolean,
    modifier: Modifier?,
    enabled: Boolean,
    showIcon: Boolean,
    showSwitch: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    onInfoClicked: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val rowEnabled = if (defaults and 16 != 0) true else enabled
    (@Composable {
        SettingRow(title, info, checked, modifier ?: Modifier, rowEnabled, showIcon, showSwitch, onCheckedChange ?: {}, onInfoClicked)
    } as (Composer, Int) -> Unit)(composer, 0)
}

/** The continue button in [palette] ([label]; taps reach [onClick] while [enabled]). */
internal fun stakeButton(
    modifier: Modifier,
    label: String,
    icon: Any?,
    palette: ButtonPalette,
    enabled: Boolean,
    width: Float,
    height: Float,
    textStyle: Any?,
    color: Long,
    loading: Any?,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    (@Composable { AppButton(modifier = modifier, text = label, colors = palette, enabled = enabled, onClick = onClick) } as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The amount field: [text] with its [percent] chips (a fraction of what is available), the
 * [label] as its hint, the fiat equivalent [secondaryText] and the [statusText] error.
 */
internal fun stakeAmountInput(
    text: String,
    onTextChange: (String) -> Unit,
    percent: Float,
    onPercentChange: (Float) -> Unit,
    currency: Currency?,
    label: String,
    modifier: Modifier,
    p7: Any?,
    placeholder: String,
    statusText: String?,
    secondaryText: String,
    p11: Any?,
    p12: Boolean,
    p13: Any?,
    p14: Any?,
    p15: Any?,
    p16: Any?,
    p17: Any?,
    p18: Boolean,
    p19: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    (@Composable {
        val typography = ThemeHost.typographyProvider.current
        CurrencyAmountField(
            value = text,
            onValueChange = onTextChange,
            percent = percent,
            onPercentChange = onPercentChange,
            currency = currency,
            hint = placeholder,
            fiatValue = secondaryText,
            errorText = statusText,
            supportingText = label,
            textStyle = typography.title40,
            placeholderStyle = typography.title40,
            modifier = modifier,
        )
    } as (Composer, Int) -> Unit)(composer, 0)
}

/** The chip of a chosen share of the balance (0.25 is 25 %; the whole balance is the max chip). */
internal fun percentageOf(fraction: Float): Percentage =
    if (fraction >= 1f) MaxPercentage.INSTANCE else FixedPercentage((fraction * 100).roundToInt())
