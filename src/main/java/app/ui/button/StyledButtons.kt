package app.ui.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment as BoxAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.draw.Alignment
import app.draw.ResourceId
import app.support.ShowPatternImage
import app.ui.theme.LocalAppTypography

/** A square action button's colours: its fill and the tint of its pattern (null keeps the pattern's own colours). */
data class SquareButtonColor(val background: Color, val pattern: Color?)

/**
 * The look of a square action button (the wallet screen's buy, sell, swap ... buttons): its
 * colours, the pattern drawn in it ([iconRes], placed by [iconAlignment], [weight] times the
 * button's half size, moved by [offsetX]/[offsetY] and turned by [rotation] degrees). [id] names
 * the style.
 */
data class ButtonStyle(
    val id: Int,
    val colors: SquareButtonColor,
    val iconRes: ResourceId,
    val iconAlignment: Alignment,
    val weight: Float,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
    val rotation: Float = 0f,
)

/** A square action button in [style] with its icon ([icon], a drawable) and [text] under it. */
@Composable
fun StyledButtonWithText(
    modifier: Modifier,
    icon: Int,
    style: ButtonStyle,
    text: String,
    onClick: () -> Unit,
) {
    Column(modifier, horizontalAlignment = BoxAlignment.CenterHorizontally) {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp))
                .clickable(onClick = onClick),
            contentAlignment = BoxAlignment.Center,
        ) {
            ShowPatternImage(
                modifier = Modifier.matchParentSize(),
                backgroundColor = style.colors.background,
                resourceId = style.iconRes,
                cornerRadius = 16.dp,
                color = style.colors.pattern,
                patternGravity = style.iconAlignment,
                patternDimensionPercent = style.weight,
                xOffset = style.offsetX,
                yOffset = style.offsetY,
                rotationInDegrees = style.rotation,
            )
            Icon(painterResource(icon), contentDescription = null, tint = Color.White, modifier = Modifier.size(24.dp))
        }
        Text(
            text,
            Modifier.padding(top = 8.dp),
            style = LocalAppTypography.current.label12,
            textAlign = TextAlign.Center,
        )
    }
}
