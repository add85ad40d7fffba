/*
 * Draws one info row: a 24dp icon tinted by the given filter, then a column with a subtitle above
 * a body text. Each text's style and state come from copying the provider's subtitle or body style
 * with the new text and passing the copy through the text style mapper and the label state mapper.
 */
package ui.button.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import component.ComponentStyle as ComposeStyle
import app.component.InputComponentState as ButtonStyleLabel
import app.payments.ui.InputComponentFactory
import app.support.AppText as StyledText

/**
 * Row with a tinted icon followed by a subtitle and a body text stacked vertically.
 */
@Composable
fun subtitleRow(
    styleProvider: InputComponentFactory,
    iconTint: BlendModeColorFilter,
    iconRes: Int,
    subtitle: String,
    body: String,
    modifier: Modifier
) {
    // Keyed on the provider and the text only, so mapping reruns when either changes but not when
    // the icon or tint changes.
    val t1 = androidx.compose.runtime.remember(styleProvider, subtitle) {
        val d = styleProvider.subtitleStyle.copy(text = subtitle)
        ButtonStyleLabel(styleProvider.textStyleMapper.map(d) as ComposeStyle, styleProvider.textLabelStateMapper.convert(d))
    }

    // Same steps as the subtitle, starting from the body style.
    val t2 = androidx.compose.runtime.remember(styleProvider, body) {
        val d = styleProvider.bodyStyle.copy(text = body)
        ButtonStyleLabel(styleProvider.textStyleMapper.map(d) as ComposeStyle, styleProvider.textLabelStateMapper.convert(d))
    }

    // The caller's modifier is extended with fillMaxWidth, and icon and text column sit 16dp
    // apart, centred vertically.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon.
        // RoundedCornerShape(4) with an Int rounds the corners by 4 percent of the 24dp size.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp).clip(RoundedCornerShape(4)),
            colorFilter = iconTint
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Subtitle first, then body, both aligned to the start of the column.
            StyledText(
                style = t1.style,
                state = t1.state
            )
            StyledText(
                style = t2.style,
                state = t2.state
            )
        }
    }
}
