/*
 * Composables for a full-screen result message and for a pull-to-refresh scroll container.
 * PullToRefreshResult places caller content in a scrollable column inside a Material3 refresh box,
 * and the box and its indicator share one remembered refresh state. PaymentComposables2 draws a
 * patterned background and places a centered card over it. The card holds an uppercased title row,
 * a divider, then optional subtitles, a description, caller content and a button. Each optional
 * element is shown only when its value or callback is non-null.
 */
package app.form2

import app.support.AppDivider

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.support.AppTheme
import app.support.PatternBackground
import app.support.ResourceIcon
import app.support.Gap as Space
import app.support.AppText as StyledText
import app.support.clickableWithoutRipple
import app.support.button
import app.ui.button.PrimaryButton
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshResult(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    // This one state object is passed to both the box and the indicator, so the indicator follows
    // the same pull progress that the box tracks.
    val state = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        },
    ) {
        // The vertical scroll lets the content take part in the nested scrolling that
        // PullToRefreshBox listens to. Because padding comes after verticalScroll, contentPadding
        // sits inside the scrolled area and moves with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState(), enabled = true)
                .padding(contentPadding),
        ) {
            content()
        }
    }
}

/**
 * The optional parameters default to null, and each one hides its element while it is null.
 */
@Composable
@Suppress("CyclomaticComplexMethod", "MagicNumber", "LongParameterList", "LongMethod")
fun PaymentComposables2(
    modifier: Modifier,
    title: String,
    icon: Int? = null,
    iconModifier: RowScope.() -> Modifier = { Modifier },
    subtitle: String? = null,
    secondSubtitle: String? = null,
    description: String? = null,
    annotatedDescription: AnnotatedString? = null,
    buttonText: String? = null,
    colors: ResultColors,
    pattern: ResultPattern,
    patternAlpha: Float,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Box(modifier = modifier) {
        // matchParentSize sizes the background to the Box without changing how big the Box is, so
        // the card sets the size and the pattern fills it.
        PatternBackground(
            modifier = Modifier.matchParentSize(),
            color = colors.backgroundColor,
            pattern = pattern.resource,
            patternColor = colors.patternColor,
            patternAlpha = patternAlpha,
        )

        // The icon at the top start draws only when onBack is given. statusBarsPadding keeps it
        // below the status bar, and the click has no ripple.
        if (onBack != null) {
            Icon(
                painter = painterResource(2131231034),
                contentDescription = null,
                modifier = Modifier
                    .testTag("result_back")
                    .padding(start = 16.dp, top = 8.dp)
                    .statusBarsPadding()
                    .clickableWithoutRipple(onBack),
                tint = Color.Unspecified,
            )
        }

        // The horizontal padding before background leaves a 16dp margin outside the card. The 16dp
        // padding after it sits inside the rounded surface.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .align(Alignment.Center)
                .background(AppColors.surface, AppShapes.medium)
                .padding(16.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Locale.ROOT makes the uppercasing give the same result on every device locale.
                // weight(1f) gives the title the space left over, so the icons stay at the row's
                // end.
                StyledText(
                    title.uppercase(Locale.ROOT),
                    Modifier.testTag("result_title").weight(1f),
                    AppTheme.typography.heading30,
                    AppTheme.colors.primary,
                )
                // This 8dp gap is kept even when neither icon below is shown.
                Space(width = 8.dp)

                // iconModifier runs in RowScope, so the caller can use row-only modifiers such as
                // weight or align on the icon.
                if (icon != null) {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = iconModifier(),
                        tint = AppTheme.colors.primary,
                    )
                }

                // Unlike the back icon, this 24dp close icon uses clickable, which shows a ripple.
                if (onClose != null) {
                    ResourceIcon(
                        2131231065,
                        Modifier
                            .size(24.dp)
                            .clickable { onClose() }
                            .testTag("result_close"),
                    )
                }
            }

            Space(height = 16.dp)
            AppDivider()

            // Each optional block below adds its own 16dp spacer first. A missing block therefore
            // leaves no gap. For example, with no subtitles, the description sits 16dp below the
            // divider.
            Column {
                if (subtitle != null) {
                    Space(height = 16.dp)
                    StyledText(
                        subtitle,
                        Modifier.testTag("result_subtitle"),
                        AppTheme.typography.subtitle22,
                        AppTheme.colors.primary,
                    )
                }

                if (secondSubtitle != null) {
                    Space(height = 16.dp)
                    StyledText(
                        secondSubtitle,
                        Modifier.testTag("result_subtitle"),
                        AppTheme.typography.body16,
                        AppTheme.colors.primary,
                    )
                }

                // A plain description takes precedence over the annotated one
                val descriptionText = if (description != null) AnnotatedString(description) else annotatedDescription
                // When description and annotatedDescription are both null, nothing is drawn and no
                // spacer is added.
                if (descriptionText != null) {
                    Space(height = 16.dp)
                    StyledText(
                        descriptionText,
                        Modifier.testTag("result_description"),
                        AppTheme.typography.body16,
                        AppTheme.colors.primary,
                    )
                }

                // Caller content goes after the description and before the button, all in the same
                // column.
                content()

                // Both the callback and the text are needed. If either is null, the button and its
                // 80dp spacer are both left out.
                if (onButtonClick != null && buttonText != null) {
                    Space(height = 80.dp)
                    PrimaryButton(
                        modifier = Modifier.testTag("result_button"),
                        text = buttonText,
                        color = AppTheme.colors.button.primary,
                        enabled = true,
                        onClick = onButtonClick,
                    )
                }
            }
        }
    }
}
