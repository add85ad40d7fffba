package app.ui.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.draw.Alignment
import app.draw.ResourceId
import app.support.ShowPatternImage
import app.support.appClickable
import app.ui.theme.AppColors
import app.ui.theme.AppTypography

/**
 * A square menu button's look: its [colors] (the background), the pattern image ([iconRes]) drawn
 * behind the icon at [iconAlignment], sized by [weight] (a share of the button's larger side) and
 * moved by [offsetX]/[offsetY] and turned by [rotation]; [id] names the style.
 */
data class ButtonStyle(
    val id: Int,
    val colors: Color,
    val iconRes: ResourceId,
    val iconAlignment: Alignment,
    val weight: Float,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
    val rotation: Float = 0f,
)

/**
 * A square menu button: the [style]'s background and pattern, the [icon] and the [text] below it;
 * the whole button takes [onClick].
 */
@Composable
fun StyledButtonWithText(modifier: Modifier, icon: Int, style: ButtonStyle, text: String, onClick: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    Box(modifier = modifier.clip(shape).appClickable(onClick)) {
        ShowPatternImage(
            modifier = Modifier.matchParentSize(),
            backgroundColor = style.colors,
            resourceId = style.iconRes,
            cornerRadius = 16.dp,
            color = null,
            patternGravity = style.iconAlignment,
            patternDimensionPercent = style.weight,
            xOffset = style.offsetX,
            yOffset = style.offsetY,
            rotationInDegrees = style.rotation,
        )
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp), tint = AppColors.onPrimary)
            Text(text = text, modifier = Modifier.padding(top = 24.dp), style = AppTypography.label14, color = AppColors.onPrimary)
        }
    }
}
