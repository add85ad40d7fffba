package app.support

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography
import app.ui.theme.ColorTokens
import app.ui.theme.ThemeHost
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import app.draw.ResourceId
import app.draw.Url
import coil3.compose.rememberAsyncImagePainter
import coil3.SingletonImageLoader
import androidx.compose.ui.platform.LocalContext

/** The current theme's colours and type styles, as the screens read them. */
object AppTheme {
    val colors: ColorTokens
        @Composable @ReadOnlyComposable get() = ThemeHost.colorsProvider.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = ThemeHost.typographyProvider.current

    /** [colors] for the compiled bodies that read it through their [composer]. */
    fun colors(composer: Composer): ColorTokens = composer.consume(ThemeHost.colorsProvider)

    /** [typography] for the compiled bodies that read it through their [composer]. */
    fun typography(composer: Composer): AppTypography = composer.consume(ThemeHost.typographyProvider)
}

/** Empty space between the items of a row ([width]) or a column ([height]). */
@Composable
fun Gap(width: Dp = 0.dp, height: Dp = 0.dp) {
    Spacer(Modifier.width(width).height(height))
}

/** Empty space of [size] both ways, where the caller names no direction. */
@Composable
fun Gap(size: Dp) {
    Spacer(Modifier.size(size))
}

/** A clickable area; [indication] draws its pressed state (the theme's ripple when none is given). */
fun Modifier.appClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    if (indication == null) clickable(enabled = enabled, onClick = onClick)
    else clickable(interactionSource ?: MutableInteractionSource(), indication, enabled = enabled, onClick = onClick)
}

/** A thin horizontal rule in the theme's divider colour. */
@Composable
fun AppDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier, thickness = 1.dp, color = ThemeHost.colorsProvider.current.divider)
}

/** The text of string resource [id] in the current locale. */
@Composable
@ReadOnlyComposable
fun localizedString(id: Int): String = stringResource(id)

/** The loading placeholder's sweep: a light band moving across the surface colour, over and over. */
fun Modifier.shimmer(): Modifier = composed {
    val base = ThemeHost.colorsProvider.current.surface
    val highlight = ThemeHost.colorsProvider.current.background
    val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer",
    )
    val start = -600f + 1800f * progress
    background(Brush.linearGradient(listOf(base, highlight, base), Offset(start, 0f), Offset(start + 600f, 0f)))
}

/** Drawable [iconRes] as a decorative icon in [tint] (Color.Unspecified draws its own colours). */
@Composable
fun AppIcon(iconRes: Int, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    Icon(painterResource(iconRes), null, modifier, tint)
}

/** The painter of an image source: a drawable resource, or a picture loaded from its URL (its placeholder meanwhile). */
@Composable
fun StateScreenKt.painter(): Painter = when (this) {
    is ResourceId -> painterResource(resourceId)
    is Url -> rememberAsyncImagePainter(
        model = url,
        imageLoader = SingletonImageLoader.get(LocalContext.current),
        placeholder = placeholderResId?.let { painterResource(it) },
        error = placeholderResId?.let { painterResource(it) },
    )
    else -> throw IllegalArgumentException("No painter for $this")
}

/**
 * Image [image] in [tint] (Color.Unspecified draws its own colours), [padding] inside a
 * [backgroundColor] fill with an [outlineColor] outline [outlineWidth] dp wide.
 */
@Composable
fun AppImage(
    image: StateScreenKt,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    backgroundColor: Color = Color.Transparent,
    padding: Dp = 0.dp,
    outlineColor: Color = Color.Transparent,
    outlineWidth: Float = 0f,
    contentDescription: String? = null,
) {
    AppImage(
        painter = image.painter(),
        modifier = modifier
            .background(backgroundColor)
            .border(outlineWidth.dp, outlineColor)
            .padding(padding),
        contentDescription = contentDescription,
        colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint),
    )
}

/** [painter] drawn in [modifier]'s bounds, through [colorFilter] when one is given. */
@Composable
fun AppImage(
    painter: Painter,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
) {
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier, colorFilter = colorFilter)
}

/** [Modifier.shimmer] for the callers that pass the modifier in. */
@JvmName("shimmerOf")
fun shimmer(modifier: Modifier): Modifier = modifier.shimmer()

/** A clickable [modifier], for the callers that pass the modifier in; [onClick] runs on each tap. */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** Image [source] as a decorative icon, in its own colours unless a [tint] is given. */
@Composable
fun AppIcon(source: StateScreenKt, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    Icon(source.painter(), null, modifier, tint)
}

/** The theme's colours and type styles under the other names the screens read them by. */
val LocalColors = ThemeHost.colorsProvider
val LocalTypography = ThemeHost.typographyProvider
val LocalSemanticColors = ThemeHost.colorsProvider
val LocalSemanticTypography = ThemeHost.typographyProvider

/** Empty vertical space of [height] between the items of a column. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** [appClickable] for the callers that pass the action as the only argument. */
fun Modifier.appClickable(onClick: () -> Unit): Modifier = appClickable(enabled = true, onClick = onClick)

/** This text in [style] (and [color] when one is given), aligned by [textAlign]. */
@Composable
fun String.showContent(
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color? = null,
    textAlign: TextAlign? = null,
) {
    Text(text = this, modifier = modifier, style = style, color = color ?: Color.Unspecified, textAlign = textAlign)
}

/** The image sources the list rows draw their icons from. */
typealias IconSource = StateScreenKt

/** Image [icon] as a decorative icon, for the callers that name it icon (in its own colours unless a [tint] is given). */
@Composable
fun AppIcon(modifier: Modifier = Modifier, icon: StateScreenKt, tint: Color = Color.Unspecified) {
    Icon(icon.painter(), null, modifier, tint)
}

/** Image [icon] in [color], for the callers that name the tint color (ClickableCard's check mark). */
@Composable
fun AppIcon(color: Color, icon: StateScreenKt, modifier: Modifier = Modifier) = AppIcon(modifier, icon, color)
