/*
 * Draws a rounded, surface-coloured card with an icon beside a title and a subtitle, and
 * optionally a button below them that calls the caller's callback. It also adds an ImageBitmap
 * extension that wraps the bitmap in a BitmapPainter. The card reads its colours and text styles
 * from ThemeHost providers during composition, so it must be called inside that theme. Test tags
 * on the outer column and on the button let UI tests find them.
 */
package app.support2

import app.support.IconComponents.renderIcon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.button.LabeledButton
import app.support.AppText
import app.support.Gap
import app.draw.ResourceId
import app.ui.theme.ThemeHost

/**
 * The source size comes from the Android bitmap's pixel width and height, so the painter draws the
 * whole image: a 200×100 bitmap gives IntSize(200, 100).
 */
fun ImageBitmap.createImageState(filterQuality: FilterQuality): BitmapPainter {
    val bitmap = asAndroidBitmap()
    return BitmapPainter(
        image = this,
        srcSize = IntSize(bitmap.width, bitmap.height),
        filterQuality = filterQuality
    )
}

/**
 * The caller's modifier is applied to the inner card Box, not to the outer tagged Column, so the
 * caller's sizing or padding wraps the card but not the gap below it.
 */
@Composable
fun ChallengeNoAvailableWidget(
    modifier: Modifier,
    showTurnOnNotificationsButton: Boolean,
    onTurnOnNotificationsButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier.testTag("challenge_no_available_widget"),
    ) {
        // Order matters here: padding comes before clip, so the 16dp side inset sits outside the
        // rounded shape, and background comes after clip, so the surface colour is cut to the 16dp
        // corners.
        Box(
            modifier = modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(ThemeHost.colorsProvider.current.surface)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row {
                    // The 80dp box centres a 72dp icon, which leaves a 4dp margin on every side of
                    // the icon.
                    Box(modifier = Modifier.size(80.dp), contentAlignment = Alignment.Center) {
                        renderIcon(
                            iconSource = ResourceId(2131231402),
                            modifier = Modifier.size(72.dp)
                        )
                    }
                    Column(modifier = Modifier.padding(start = 12.dp)) {
                        val themeColors = ThemeHost.colorsProvider.current
                        val titleTextStyle = ThemeHost.typographyProvider.current.body16
                        // The title is centred, while the subtitle below it is start-aligned.
                        AppText(
                            text = stringResource(2131886593),
                            style = titleTextStyle,
                            color = themeColors.palette.textPrimary(),
                            textAlign = TextAlign.Center
                        )
                        Gap(height = 4.dp)
                        val subtitleTextStyle = ThemeHost.typographyProvider.current.body15
                        AppText(
                            text =
                                stringResource(2131886592),
                            style = subtitleTextStyle,
                            color = ThemeHost.colorsProvider.current.onBackground,
                            textAlign = TextAlign.Start
                        )
                    }
                }
                // When the flag is false, no button is composed and the card ends after the text
                // row.
                if (showTurnOnNotificationsButton) {
                    val themeColors = ThemeHost.colorsProvider.current
                    LabeledButton(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .testTag("challenge_turn_on_notifications_button"),
                        text = stringResource(2131886591),
                        strokeColor = themeColors.buttonColor.patternStrokeColor,
                        onClick = remember(onTurnOnNotificationsButtonClick) {
                            { onTurnOnNotificationsButtonClick() }
                        }
                    )
                }
            }
        }
        // This 16dp gap is inside the tagged Column, so the space below the card counts as part of
        // the widget.
        Gap(height = 16.dp)
    }
}
