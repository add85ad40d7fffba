package app.support

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.ui.theme.ThemeHost

/** A line of text in one of the app's type styles. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    typography: TextStyle? = null,
) {
    // typography is the type style under the name some screens give it; it wins over style.
    Text(text = text, modifier = modifier, style = typography ?: style, color = color, textAlign = textAlign, maxLines = maxLines, overflow = overflow)
}

/** Styled text (spans, links) in one of the app's type styles. */
@Composable
fun AppText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(text = text, modifier = modifier, style = style, color = color, textAlign = textAlign, maxLines = maxLines, overflow = overflow)
}

/** A thin horizontal rule between the rows of a column, in the theme's divider colour. */
@Composable
fun ColumnDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier, thickness = 1.dp, color = ThemeHost.colorsProvider.current.divider)
}

/** Empty vertical space of [height]. */
@Composable
fun Spacer(height: Dp) {
    androidx.compose.foundation.layout.Spacer(Modifier.height(height))
}

/** A drawable resource drawn as is; decorative, so it has no content description. */
@Composable
fun ResourceImage(image: ResourceId, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    Image(painterResource(image.resourceId), null, modifier, contentScale = contentScale)
}

/**
 * A rounded badge of [color] with [icon] in [tint] inside it, inset by [iconPadding] and drawn at
 * [scale].
 */
@Composable
fun IconBadge(
    modifier: Modifier,
    color: Color,
    icon: ResourceId,
    iconPadding: Dp,
    tint: Color,
    scale: Float,
) {
    Box(modifier = modifier.background(color, RoundedCornerShape(16.dp)), contentAlignment = Alignment.Center) {
        Icon(
            painterResource(icon.resourceId),
            null,
            Modifier.padding(iconPadding).scale(scale),
            tint = tint,
        )
    }
}

/**
 * The glow behind a caught item: a soft accent-coloured circle that slowly zooms in and out over
 * the whole screen.
 */
@Composable
fun ZoomableContent() {
    val glow = ThemeHost.colorsProvider.current.accent
    val zoom by rememberInfiniteTransition(label = "catch_glow").animateFloat(
        initialValue = 0.8f,
        targetValue = 1.2f,
        animationSpec = infiniteRepeatable(tween(1500), RepeatMode.Reverse),
        label = "catch_glow_zoom",
    )
    Canvas(Modifier.fillMaxSize()) {
        val radius = size.minDimension / 2 * zoom
        drawCircle(Brush.radialGradient(listOf(glow.copy(alpha = 0.35f), Color.Transparent), center, radius), radius)
    }
}
