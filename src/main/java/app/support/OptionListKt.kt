@file:JvmName("OptionListKt")

package app.support

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.chip.ChipValue
import app.ui.theme.LocalAppColors as LocalThemeColors
import app.ui.theme.LocalAppTypography as LocalThemeTypography

/**
 * Composable that displays a vertical list of selectable options.
 *
 * Highlights the currently selected option using theme colors and allows the user to select one.
 *
 * @param options List of available chip options.
 * @param selected The currently selected chip value (or null).
 * @param onSelect Callback invoked when an option is selected.
 * @param modifier Modifier for the container [Column] (e.g., padding, size).
 * @param spacing Spacing between option items.
 * @param label Function that gives the test tag of a [ChipValue].
 */
@Composable
@JvmName("SelectableOptions")
public fun SelectableOptions(
    options: List<ChipValue>,
    selected: Float?,
    onSelect: (Float?) -> Unit,
    modifier: Modifier = Modifier,
    spacing: Dp = 8.dp,
    contentDescription: String,
    label: (ChipValue) -> String
) {
    // Options are listed top to bottom in the order given, separated by spacing.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // An option is selected when its value equals selected exactly. A null selected highlights
        // none. Options with equal values are highlighted together.
        options.forEach { option ->
            val isSelected = option.value == selected
            // indication = null means a click shows no ripple. The border and text colour are the
            // only sign of selection.
            Box(
                modifier = Modifier
                    .testTag(label(option))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onSelect(option.value) }
                    .border(
                        width = 1.dp,
                        color = if (isSelected) LocalThemeColors.current.primary
                        else LocalThemeColors.current.border,
                        shape = RoundedCornerShape(16.dp)
                    )
            ) {
                // The text gets its own test tag, label(option) + "_text", so tests can find it
                // apart from the box.
                AppText(
                    text = option.text,
                    modifier = Modifier
                        .padding(
                            horizontal = 12.dp,
                            vertical = 4.dp
                        )
                        .testTag(label(option) + "_text"),
                    style = LocalThemeTypography.current.optionLabel,
                    color = if (isSelected) LocalThemeColors.current.onBackground
                    else LocalThemeColors.current.placeholder
                )
            }
        }
    }
}
