/*
 * Draws two Compose screens: a fixed-width reward card with a QR code, and a block showing how
 * long until a locked withdrawal opens. rewardCard stacks a patterned background, a logo, up to
 * three optional tier images, a content card and a framed QR code in one Box. Its title goes
 * through titleText. titleText binary-searches the largest font size at which the title's longest
 * word fits on one line, then calls fontSizeReady. withdrawalBlock turns an epoch-millisecond
 * unlock time into an "Xh Ym" countdown above a confirm button. No state is shared between the
 * composables.
 */
package app.tensor

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.bitmap.RewardCardDimens
import app.crash.CrashReporter
import app.draw.ResourceId
import checkout.policy.HashUtils
import app.support.AppImage
import app.support.CurrencyUiModel
import app.support.IconComponents
import app.support.PatternImageUtils
import app.datetime.DateTime
import com.jalronex.application.view.button.AppButton
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppTheme
import app.ui.theme.ThemeHost
import app.ui.theme.heading
import app.ui.theme.theme
import app.ui.theme.typography
import app.ui.theme.textPrimary
import com.garvatro.address.model.State
import kotlin.math.exp
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@Composable
fun rewardCard(
    title: String,
    description: String,
    tier1Image: CurrencyUiModel?,
    tier2Image: CurrencyUiModel?,
    tier3Image: CurrencyUiModel?,
    reward: String,
    qrCodeBitmap: ImageBitmap,
    fontSizeReady: () -> Unit,
) {
    // A Box draws its children in declaration order, so each later child draws over the earlier
    // ones: pattern, logo, tier 1, card, tier 2, QR frame. The width is fixed at 375dp, and the
    // height comes from the tallest child, normally the padded card.
    Box(modifier = Modifier.width(375.dp)) {
        // matchParentSize makes the pattern fill the Box without adding to the Box's own size.
        PatternImageUtils.ShowPatternImage(
            modifier = Modifier.matchParentSize(),
            backgroundColor = AppColors.rewardBackground,
            patternImage = ResourceId(R.drawable.pattern7),
            patternColor = AppColors.rewardPattern,
            patternSize = 1.66f,
        )
        IconComponents.renderIcon(
            ResourceId(R.drawable.app_zero_bg),
            Modifier
                .padding(top = 32.dp)
                .height(54.dp)
                .align(Alignment.TopCenter),
        )
        // With no align, tier 1 sits at the top start. offset moves it 45dp left when drawn
        // without changing layout, so part of it can lie past the card's left edge.
        tier1Image?.let {
            AppImage(
                modifier =
                    Modifier
                        .padding(top = 75.dp)
                        .size(114.dp)
                        .offset(x = (-45).dp),
                asset = tier1Image,
            )
        }
        // The 118dp top padding leaves room for the logo and tier 1 image above. The 133dp bottom
        // padding is less than the QR frame's 146dp reach (16dp padding plus 130dp size), so the
        // frame overlaps the card's bottom by 13dp and draws over it.
        Card(
            modifier =
                Modifier
                    .padding(start = 16.dp, top = 118.dp, end = 16.dp, bottom = 133.dp)
                    .fillMaxWidth(1f),
            shape = AppShapes.card,
            colors = CardDefaults.cardColors(containerColor = LocalAppTheme.current.colors.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        ) {
            // A minimum of 0 means the lower search bound in titleText stays at its own 8sp floor.
            titleText(
                modifier = Modifier.fillMaxWidth(),
                title = title,
                style = ThemeHost.typography.heading,
                minFontSizeValue = 0L,
                fontSizeReady = fontSizeReady,
            )
            Text(
                text = description,
                style = ThemeHost.typography.body,
            )
            // The tier 3 image shows inside the card, between description and reward, only when
            // one is given.
            tier3Image?.let {
                AppImage(
                    modifier = Modifier,
                    asset = tier3Image,
                )
            }
            Text(
                text = reward,
                style = ThemeHost.typography.heading,
            )
        }
        // Anchored bottom-end 91dp up, then shifted 23dp right, so the tier 2 image can extend
        // past the card's right edge.
        tier2Image?.let {
            AppImage(
                modifier =
                    Modifier
                        .padding(bottom = 91.dp)
                        .size(88.dp)
                        .offset(x = 23.dp)
                        .align(Alignment.BottomEnd),
                asset = tier2Image,
            )
        }
        Box(
            modifier =
                Modifier
                    .padding(bottom = 16.dp)
                    .size(130.dp)
                    .background(
                        color = LocalAppTheme.current.colors.surface,
                        shape = AppShapes.card,
                    )
                    .border(2.dp, LocalAppTheme.current.colors.outline, AppShapes.card)
                    .align(Alignment.BottomCenter),
        ) {
            // The bitmap is centred inside the 130dp outlined frame at the size
            // RewardCardDimens.qrCodeSize gives.
            Image(
                bitmap = qrCodeBitmap,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(RewardCardDimens.qrCodeSize)
                        .align(Alignment.Center),
            )
        }
    }
}

@Composable
fun titleText(
    modifier: Modifier,
    title: String,
    style: TextStyle,
    minFontSizeValue: Long,
    fontSizeReady: () -> Unit,
) {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // The first frames render at the style's full size until the search below stores a result.
    val idealFontSize = remember { mutableStateOf(style.fontSize) }
    // This floor is combined with minFontSizeValue through maxOf, so a caller can raise the lower
    // bound but not lower it under 8sp.
    val minTextSize = remember { mutableStateOf(8.sp) }
    val maxTextSize = remember { mutableStateOf(style.fontSize) }
    // the longest word decides the largest font size that still fits
    val longestWord =
        remember(title) {
            // The title is split on runs of whitespace, and maxByOrNull keeps the first of equally
            // long words. With "Win big rewards" the word measured is "rewards".
            title.split(Regex("\\s+"))
                .maxByOrNull { it.length } ?: ""
        }

    // The caller's modifier goes to the Text, not this box. The box exists only to read the
    // incoming width constraint.
    BoxWithConstraints(modifier = Modifier) {
        // This is in pixels, the same unit the Constraints passed to measure expect.
        val maxWidth = constraints.maxWidth
        // The search reruns only when the longest word or the available width changes. A new title
        // with the same longest word keeps the stored size.
        LaunchedEffect(longestWord, maxWidth) {
            // Bounds are plain sp floats. For a 24sp style and minFontSizeValue 0, left is 8 and
            // right is 24. bestFontSize starts at left, so if no tried size fits, the floor is
            // used anyway.
            var left = maxOf(minTextSize.value.value, minFontSizeValue.toFloat())
            var right = maxTextSize.value.value
            var bestFontSize = left

            // Each pass halves the interval, stopping once it is at most 0.5sp. With bounds 8 to
            // 24, where 16 fits and 20 overflows, the tries are 16, 20, 18, 19 and 19.5. The
            // result is 19 or 19.5.
            while (right - left > 0.5f) {
                val mid = (left + right) / 2
                val result =
                    textMeasurer.measure(
                        text = AnnotatedString(longestWord),
                        style = style.copy(fontSize = mid.sp),
                        maxLines = 1,
                        constraints = Constraints(maxWidth = maxWidth),
                        density = density,
                    )
                // With maxLines 1 and the width constraint, an overflow means the word is wider
                // than the available line. The upper bound then drops to mid.
                if (!result.hasVisualOverflow) {
                    bestFontSize = mid
                    left = mid
                } else {
                    right = mid
                }
            }
            // Writing the state makes the Text below recompose with the new size.
            idealFontSize.value = bestFontSize.sp
            // The callback runs after every finished search, including reruns caused by a width
            // change.
            fontSizeReady.invoke()
        }
        // The full title may still wrap across lines, but at this size no single word is wider
        // than a line.
        Text(
            text = title,
            modifier = modifier,
            style = style.copy(fontSize = idealFontSize.value),
        )
    }
}

/**
 * The remaining time is computed from DateTime().instant during composition, so the shown value
 * reflects the moment of the last recomposition.
 */
@OptIn(ExperimentalTime::class)
@Composable
fun withdrawalBlock(
    @StringRes subtitleResStringId: Int,
    timeToUnlockUtcMillis: Long,
    onButtonClicked: () -> Unit,
) {
    // only a positive time left until the unlock moment counts
    val timeRemaining: Duration? =
        if (timeToUnlockUtcMillis > 0L) {
            (Instant.fromEpochMilliseconds(timeToUnlockUtcMillis) - DateTime().instant)
                .takeIf { it.isPositive() }
        } else {
            // A non-positive input gives null, and so does an unlock moment already passed, which
            // takeIf drops. Either way the label reads "0h 0m".
            null
        }

    // Whole hours, truncated. For 2h 45m 30s left this is 2.
    val timeRemainingDuration = timeRemaining?.toLong(DurationUnit.HOURS) ?: 0L
    val formattedMinutes =
        if (timeRemaining != null) {
            // Total minutes modulo 60 gives the minutes past the hour. 165 minutes becomes 45, so
            // the label reads "2h 45m".
            timeRemaining.toLong(DurationUnit.MINUTES) % 60
        } else {
            0L
        }
    Column(
        modifier =
            Modifier
                .padding(start = 16.dp, top = 34.dp, end = 16.dp)
                .navigationBarsPadding(),
    ) {
        // weight(1f) lets the title take all the row's free width.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(id = R.string.withdrawal_block_title),
                modifier =
                    Modifier
                        .weight(1f)
                        .testTag("withdrawal_block_title_text"),
                color = ThemeHost.theme.colors.textPrimary,
                style = ThemeHost.typography.heading,
            )
        }
        // A horizontal scale of -1 mirrors the lock image left to right.
        Image(
            painter = painterResource(id = R.drawable.app_lock),
            contentDescription = null,
            modifier =
                Modifier
                    .size(169.dp)
                    .align(Alignment.CenterHorizontally)
                    .graphicsLayer(scaleX = -1f),
        )
        Text(
            text = stringResource(id = subtitleResStringId),
            color = ThemeHost.theme.colors.textPrimary,
            style = ThemeHost.typography.body,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.withdrawal_block_time_left),
            color = ThemeHost.theme.colors.textPrimary,
            modifier = Modifier.fillMaxWidth(1f),
            style = ThemeHost.typography.heading,
            textAlign = TextAlign.Center,
        )
        Text(
            text = "${timeRemainingDuration}h ${formattedMinutes}m",
            color = ThemeHost.theme.colors.textPrimary,
            modifier =
                Modifier
                    .fillMaxWidth(1f),
            style = ThemeHost.typography.heading,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.withdrawal_block_message),
            color = ThemeHost.theme.colors.textPrimary,
            style = ThemeHost.typography.body,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button only forwards the click to onButtonClicked. Dismissing the block is up to the
        // caller.
        AppButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("withdrawal_block_understand_button"),
            text = stringResource(id = R.string.withdrawal_block_understand),
            colors = ThemeHost.theme.buttons.primary,
            onClick = onButtonClicked,
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
