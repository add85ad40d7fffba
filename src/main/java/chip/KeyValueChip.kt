/*
 * Lays out one horizontal chip on a medium-rounded background: a leading icon, a column of two
 * texts and a trailing icon, all centred vertically.
 */
package chip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.ui.theme.AppShapes

/**
 * A rounded chip in [chipColor]: [icon1], then [label] over [value], then [icon2] (the invite
 * screen's friends and earnings counters).
 */
@Composable
fun KeyValueChip(
    label: String,
    value: String,
    chipColor: Color,
    textStyle: TextStyle,
    labelTextStyle: TextStyle,
    icon1: ResourceId,
    icon2: ResourceId,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the colour also fills the 12 by 8 dp inset.
    // The caller's modifier comes first and so shapes the chip from outside. Children are spaced 8
    // dp apart.
    Row(
        modifier = modifier.background(chipColor, AppShapes.medium).padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading icon is 24 dp and has no content description, so accessibility services
        // treat it as decorative.
        Image(painter = painterResource(icon1.resourceId), contentDescription = null, modifier = Modifier.size(24.dp))
        // The label sits above the value, each in its own style, and the column takes the width of
        // the longer text.
        Column {
            Text(text = label, style = labelTextStyle)
            Text(text = value, style = textStyle)
        }
        // The trailing icon is smaller, at 16 dp, and is also decorative.
        Image(painter = painterResource(icon2.resourceId), contentDescription = null, modifier = Modifier.size(16.dp))
    }
}
