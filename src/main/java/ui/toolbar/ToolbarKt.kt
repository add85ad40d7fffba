/*
 * Draws a fixed-height top bar with an optional back image on the left, a centred row holding
 * caller content and the title, and a right-hand slot, with an optional divider underneath. Which
 * control appears on the right follows from which profile values and click handlers are passed in,
 * and profile data takes precedence over the settings handler.
 */
package ui.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support.AppIcon
import app.support.AppImage
import app.support.AppText
import components.ProfileButton
import components.ProfilePicture
import androidx.compose.ui.draw.clip as clipShape
import androidx.compose.ui.draw.shadow as softShadow
import app.draw.ResourceId as DrawableImage
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import theme.Palette
import app.support.appClickable

/**
 * Every parameter has a default, so a bare call gives an empty title, no back image, a spacer on
 * the right and a divider.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    titleColor: Color = LocalAppColors.current.primary,
    titleStyle: TextStyle = LocalAppTypography.current.heading30,
    testTag: String = "toolbar_title",
    profileIcon: ProfilePicture? = null,
    profileLabel: String? = null,
    showDivider: Boolean = true,
    content: @Composable RowScope.() -> Unit = {},
    onBackClick: (() -> Unit)? = null,
    onProfileClick: (() -> Unit)? = null,
    onSettingsClick: (() -> Unit)? = null,
) {
    // The outer height is fixed at 56dp whatever the title style, and the modifier passed in is
    // applied before the width and height are added.
    Column(modifier = modifier.fillMaxWidth().height(56.dp)) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The back image is drawn only when a handler is given; the title stays centred either
            // way because the row's padding is the same on both sides.
            if (onBackClick != null) {
                AppImage(
                    DrawableImage(2131231034),
                    Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp)
                        .size(44.dp)
                        .clipShape(CircleShape)
                        .appClickable(onBackClick)
                        .testTag("back_button"),
                )
            }
            // Title row stays centred, leaving room for the side buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(horizontal = 52.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Caller content is placed before the title inside the same centred row, so an
                // icon passed here sits just left of the title, and the title's 8dp start padding
                // keeps them apart.
                content()
                AppText(
                    title,
                    Modifier.padding(start = 8.dp).testTag(testTag),
                    titleStyle,
                    titleColor,
                    TextAlign.Center,
                )
            }
            // The profile button wins as soon as either the icon or the label is non-null; for
            // example, with profileLabel set and onSettingsClick also given, only the profile
            // button appears and the settings handler goes unused.
            if (profileIcon == null && profileLabel == null) {
                if (onSettingsClick != null) {
                    // The settings control is a 44dp box with a 4dp circular shadow, a background,
                    // a click handler and an icon centred inside at 20dp.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 16.dp)
                            .size(44.dp)
                            .softShadow(4.dp, CircleShape)
                            .background(Palette.buttonBackground, RectangleShape)
                            .appClickable(onSettingsClick)
                            .testTag("settings_button"),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppIcon(2131231477, Modifier.size(20.dp))
                    }
                } else {
                    // When there is neither profile data nor a settings handler, a 48dp spacer is
                    // placed in the Box instead.
                    Spacer(Modifier.width(48.dp))
                }
            } else {
                // onProfileClick is passed through as given and may be null.
                ProfileButton(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .testTag("profile_button"),
                    profileLabel,
                    profileIcon,
                    onProfileClick,
                )
            }
        }
        // The divider takes its colour from the current theme.
        if (showDivider) {
            HorizontalDivider(color = LocalAppColors.current.divider)
        }
    }
}
