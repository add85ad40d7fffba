package app.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.ui.theme.ThemeHost
import app.withdraw.DetailsData

// The names the withdraw confirmation and payment options screens (WithdrawScreens.kt) use.

/** Keeps content clear of the navigation bar (the first offset: a screen's bottom). */
fun Modifier.withFirstOffset(): Modifier = navigationBarsPadding()

/** Keeps content below the status bar (the second offset: a screen's top). */
fun Modifier.withSecondOffset(): Modifier = statusBarsPadding()

/** The line between a screen's content and its bottom button. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier = modifier, color = ThemeHost.colorsProvider.current.divider)

/** The line between the rows of a list. */
@Composable
fun ListDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier = modifier, color = ThemeHost.colorsProvider.current.divider)

/** The painter of an icon source (a drawable resource or an image address). */
@Composable
fun StateScreenKt.toPainter(): Painter = painter()

/** A tappable modifier. */
fun appClickModifier(onClick: () -> Unit): Modifier = Modifier.appClickable(onClick)

/** An image from [source], scaled into its bounds by [contentScale]. */
@Composable
fun AppImage(source: StateScreenKt, modifier: Modifier, contentScale: ContentScale) =
    Image(painter = source.painter(), contentDescription = null, modifier = modifier, contentScale = contentScale)

/** A withdraw detail row whose value is shown highlighted. */
val DetailsData.isHighlighted: Boolean get() = highlightDescription
