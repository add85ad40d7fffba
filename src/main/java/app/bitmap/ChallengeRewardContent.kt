/*
 * Composable UI for the challenge reward-claim screen, including a hidden share card that can be
 * turned into a bitmap. rewardClaimContent is the entry point: it takes a
 * ChallengeClaimRewardState, lays out a framed background, scattered currency decorations and the
 * claim card, and sends user actions upward through the onEvent callback. When the state asks for
 * a share card, showRewardCard composes it and records its drawing into a graphics layer. A click
 * on that card captures the layer and emits ChallengeClaimRewardEvent.ShareImage. rewardHeader,
 * rewardDescription and rewardBadge are smaller pieces for the title row, the body text and the
 * currency badge.
 */
package app.bitmap

import app.support.AppDivider

import app.ui.theme.LocalAppColors

import app.ui.theme.LocalAppTypography

import app.R
import app.card.AppCard
import app.card.AppCardDefaults
import app.density.toPx
import app.draw.ResourceId
import app.reward.ChallengeClaimRewardCard
import app.share.ChallengeShareCard
import app.support.AppImage
import app.support.AppText
import app.support.CurrencyDecoration
import app.support.CurrencyIcon
import app.support.CurrencyUiModel
import app.support.Gap
import app.support.clipTo
import app.support.localizedString
import app.support.rotation
import app.ui.button.CloseButton
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.ui.theme.LocalColors
import app.ui.theme.LocalTypography
import app.util.roundToPixels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Reward image size in density-independent units; rewardClaimContent converts it to a whole number
 * of pixels for ChallengeClaimRewardCard.
 */
val rewardSize = 110.dp

/**
 * The coin arguments are passed on by position in a different order: ChallengeShareCard gets
 * rightCoin, then rewardCoin, then leftCoin. From rewardClaimContent this means primaryCoin,
 * secondaryCoin, badgeCoin.
 */
@Composable
fun showRewardCard(
    title: String, description: String, buttonText: String, leftCoin: CurrencyUiModel?,
    rightCoin: CurrencyUiModel?, rewardCoin: CurrencyUiModel?, image: ImageBitmap,
    onEvent: (ChallengeClaimRewardEvent) -> Unit
) {
    // This scope belongs to the composition rather than to the LaunchedEffect, so the capture
    // keeps running when the effect is cancelled.
    val scope = rememberCoroutineScope()
    val graphicsLayer = rememberGraphicsLayer()
    val visible = remember { mutableStateOf(false) }

    // The card is recorded into a graphics layer so it can be captured as an image.
    Box(
        modifier = Modifier.drawWithContent {
            // Every draw pass re-records the content, so the layer always holds the latest frame
            // that toImageBitmap will read.
            graphicsLayer.record { this@drawWithContent.drawContent() }
            drawLayer(graphicsLayer)
        }
    ) {
        ChallengeShareCard(
            title, description, rightCoin, rewardCoin, leftCoin,
            buttonText, image
        ) { visible.value = true }
    }

    // The effect is keyed on the flag, so it restarts each time the share card's click sets it to
    // true.
    LaunchedEffect(visible.value) {
        if (visible.value) {
            scope.launch {
                val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
                onEvent(ChallengeClaimRewardEvent.ShareImage(bitmap))
            }
            // Resetting the flag right away lets a later click trigger a new capture. It also
            // changes the effect's key and cancels this effect, which is why the capture runs in
            // the outer scope.
            visible.value = false
        }
    }
}

@Composable
fun rewardClaimContent(state: ChallengeClaimRewardState, onEvent: (ChallengeClaimRewardEvent) -> Unit) {
    // The dp value is turned into pixels for the current density and then rounded, so the card
    // gets an integer size.
    val rewardSizePx = roundToPixels(rewardSize.toPx())
    Box(modifier = Modifier.fillMaxSize()) {
        val showShareCard = state.showShareCard
        val bitmap = state.shareBitmap
        // The share card is composed only when it is requested and a bitmap exists. Null title or
        // description fall back to empty strings.
        if (showShareCard && bitmap != null) {
            showRewardCard(
                state.shareTitle ?: "",
                state.shareDescription ?: "",
                state.shareButtonText,
                state.badgeCoin,
                state.primaryCoin,
                state.secondaryCoin,
                bitmap.asImageBitmap(),
                onEvent
            )
        }

        // In a Box, later children draw over earlier ones, so this background and everything after
        // it cover the share card composed above.
        AppImage(
            modifier = Modifier.matchParentSize(),
            backgroundColor = AppColors.RewardBackground,
            image = ResourceId(R.drawable.edge_bottom_left),
            outlineColor = AppColors.RewardOutline,
            outlineWidth = 1.5f,
        )

        // The AppCard fills the width, so this Box is full width and the alignments and offsets of
        // the decorations are measured against it. The decorations are composed before the card,
        // so the card draws over them.
        Box(modifier = Modifier.align(Alignment.Center)) {
            val primaryCoin = state.primaryCoin
            // Each non-null coin adds two decorations of different sizes and offsets. When a coin
            // is null, its pair is left out and the layout stays the same.
            if (primaryCoin != null) {
                CurrencyDecoration(
                    Modifier.size(135.dp).offset((-28).dp, (-68).dp),
                    primaryCoin
                )
                CurrencyDecoration(
                    Modifier.size(76.dp).offset(60.dp, 50.dp).rotation(36f).align(Alignment.BottomStart),
                    primaryCoin
                )
            }

            val secondaryCoin = state.secondaryCoin
            if (secondaryCoin != null) {
                CurrencyDecoration(
                    Modifier.size(80.dp).offset((-35).dp, (-40).dp).align(Alignment.TopEnd),
                    secondaryCoin
                )
                CurrencyDecoration(
                    Modifier.size(173.dp).offset(38.dp, 110.dp).align(Alignment.BottomEnd),
                    secondaryCoin
                )
            }

            AppCard(
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 16.dp).fillMaxWidth(),
                shape = AppShapes.card,
                colors = AppCardDefaults.colors(LocalAppColors.current.surface),
                elevation = AppCardDefaults.elevation(1.dp),
            ) {
                ChallengeClaimRewardCard(state, onEvent, rewardSizePx)
            }
        }
    }
}

@Composable
fun rewardDescription(modifier: Modifier, description: String,
    descriptionTwo: String, left: CurrencyUiModel?, right: CurrencyUiModel?) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The badge is centred even though the Column aligns its children to the start. The
        // description text below it stays start-aligned.
        rewardBadge(modifier = Modifier.align(Alignment.CenterHorizontally), label = descriptionTwo, left, right)

        AppText(
            text = description, modifier = Modifier.testTag("challenge_claim_reward_description"),
            style = LocalAppTypography.current.body16,
            color = LocalAppColors.current.onBackground
        )
    }
}

@Composable
fun rewardHeader(title: String, onEvent: (ChallengeClaimRewardEvent) -> Unit) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = title.uppercase(Locale.ROOT),
                modifier = Modifier.weight(1f).testTag("challenge_claim_reward_title"),
                style = LocalAppTypography.current.heading30,
                color = LocalAppColors.current.onBackground
            )

            CloseButton(
                onClick = { onEvent(ChallengeClaimRewardEvent.Close) },
                modifier = Modifier.align(Alignment.Top)
            )
        }
        Gap(height = 16.dp)
        AppDivider()
    }
}

@Composable
fun rewardBadge(modifier: Modifier, label: String, left: CurrencyUiModel?, right: CurrencyUiModel?) {
    // The Box takes the size of its largest child. With a left icon it is 126dp tall, and the 36dp
    // pill at BottomCenter overlaps the lower part of the icon. Without one, the Box is just the
    // pill.
    Box(modifier = modifier) {
        if (left != null) {
            CurrencyIcon(left, Modifier.size(126.dp).align(Alignment.TopCenter))
        }

        Box(
            modifier = Modifier.height(36.dp).align(Alignment.BottomCenter).clipTo(RoundedCornerShape(16.dp))
        ) {
            AppImage(
                modifier = Modifier.matchParentSize(),
                backgroundColor = AppColors.BadgeBackground,
                image = ResourceId(R.drawable.shape_16),
                outlineColor = AppColors.BadgeOutline,
                outlineWidth = 2.0f,
            )

            Row(
                modifier = Modifier.padding(4.dp, 4.dp, 12.dp, 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (right != null) {
                    CurrencyIcon(right, Modifier.size(28.dp))
                }

                AppText(
                    text = localizedString(2131887744).uppercase(Locale.ROOT),
                    style = LocalAppTypography.current.label14,
                    color = LocalAppColors.current.onBackground
                )
                AppText(
                    text = label,
                    style = LocalAppTypography.current.body16,
                    color = LocalAppColors.current.onBackground
                )
            }
        }
    }
}
