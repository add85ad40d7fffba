/*
 * Draws a rounded chip holding an optional icon, a key text and a value text, all colored with the
 * chip's content color. keyValueRow chooses the container: without iconResId the Row paints its
 * own background and border, and with it a clipped Box layers an ImageBackdrop under the Row. Both
 * branches share ChipShape and renderKeyValue, so the chip's inner content is the same either way.
 */
package ui.chip

import app.ui.theme.LocalAppTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import components.IconSource
import components.ImageBackdrop
import app.support.AppText as StyledText
import components.iconPainter
import media.ImageModel
import palette.ChipColors
import theme.LocalPalette
import theme.LocalTypography

/**
 * The Int argument is a percentage, so a 40dp-tall chip gets 6.4dp corners.
 */
val ChipShape = RoundedCornerShape(16)

/**
 * The RowScope receiver restricts this to a Row, so spacing and vertical centering come from the
 * caller's Row settings.
 */
@Composable fun RowScope.renderKeyValue(
    keyText: String,
    valueText: String,
    keyStyle: TextStyle,
    valueStyle: TextStyle,
    colors: ChipColors,
    icon: IconSource? = null
) {
    val textColor = colors.content

    // The icon is drawn first and has no content description, so screen readers skip it.
    if (icon != null) {
        Image(
            painter = iconPainter(icon),
            contentDescription = null
        )
    }
    StyledText(
        text = keyText,
        style = keyStyle,
        color = textColor
    )
    StyledText(
        text = valueText,
        style = valueStyle,
        color = textColor
    )
}

/**
 * Default arguments read composition locals, and imageSize defaults to the border of whatever
 * colors was passed, because defaults are evaluated in order.
 */
@Composable fun keyValueRow(
    modifier: Modifier = Modifier,
    keyText: String,
    valueText: String,
    colors: ChipColors = LocalPalette.current.chips.default,
    keyStyle: TextStyle = LocalAppTypography.current.chipKey,
    valueStyle: TextStyle = LocalAppTypography.current.chipValue,
    icon: IconSource? = null,
    iconResId: ImageModel? = null,
    imageSize: Color = colors.border,
    urlLinkValue: Float = 3.2f
) {
    if (iconResId == null) {
        Row (
            modifier = modifier
                .background(colors.background, ChipShape)
                .border(1.dp, colors.border, ChipShape)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            renderKeyValue(
                keyText, valueText, keyStyle, valueStyle, colors, icon
            )
        }
    } else {
        // Clipping to ChipShape keeps the backdrop inside the rounded corners, and because the Row
        // sets the Box size, the backdrop stretches to match it.
        Box(modifier = modifier.clip(ChipShape)) {
            // Image layer filling the chip behind the key/value row
            ImageBackdrop(
                Modifier.matchParentSize(),
                colors.background,
                iconResId,
                spacing = 16.dp,
                tint = imageSize,
                strokeWidth = urlLinkValue
            )
            // No background is set here because the backdrop supplies it, and the outer modifier
            // is already on the Box.
            Row (
                modifier = Modifier
                    .border(1.dp, colors.border, ChipShape)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                renderKeyValue(
                    keyText, valueText, keyStyle, valueStyle, colors, icon
                )
            }
        }
    }
}
