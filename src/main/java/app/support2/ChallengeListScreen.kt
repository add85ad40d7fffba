/*
 * Renders the challenge list and animates two changes to it: in section 1 a highlighted card
 * slides in, and in section 0 a selected card slides out while its slot shrinks. For the removal,
 * each card's layout callback records its y position and height. The selected card's first layout
 * pass stores a RemovedItem snapshot in shared state, and its slot is replaced by an invisible
 * card whose height animates to zero. challengeHeader draws the real card over that slot and
 * slides it away. When the slide ends, its callback clears the snapshot and sends
 * RemoveAnimationFinished.
 */
package app.support2

import ui.animation.RemovedItem
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.challenges.ChallengeItemState
import app.support.sizedSpacer
import app.support.withAlpha
import kotlin.math.roundToInt

object ChallengeListScreen {

    @Composable
    fun challengeList(
        challenges: List<ChallengeItemState>,
        selectedById: ChallengeItemState?,
        highlightedStatus: ChallengeItemState?,
        currentSection: Int,
        onEvent: (EventDispatchAction) -> Unit,
    ) {
        val density = LocalDensity.current
        // Holds the removed item and its y offset in pixels. It is set on the selected item's
        // first layout pass and cleared by the slide-out callback, and while it is non-null the
        // overlay below the column is drawn.
        var removedOffset: RemovedItem<ChallengeItemState>? by remember { mutableStateOf(null) }
        // Pixel height the selected slot collapses from, copied from measuredHeight when the
        // snapshot is taken.
        val itemHeight = remember { mutableFloatStateOf(0.0f) }

        Box {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                for (item in challenges) {
                    // In section 1 the highlighted item is drawn by challengeHeader with index 1,
                    // so it slides from x = -1000 px to 0 and then sends
                    // HighlightAnimationFinished.
                    if (
                        highlightedStatus != null &&
                        highlightedStatus.uuid == item.uuid &&
                        currentSection == 1
                    ) {
                        challengeHeader(
                            challenge = highlightedStatus,
                            sectionHeaderOffset = 0,
                            index = currentSection,
                            callback = { onEvent(EventDispatchAction.HighlightAnimationFinished) },
                            onEvent = onEvent
                        )
                    } else {
                        val itemOffset = remember { mutableIntStateOf(0) }
                        // Last height measured while this slot was not the selected one in section
                        // 0; the collapse starts from this value.
                        val measuredHeight = remember { mutableFloatStateOf(0.0f) }
                        Box(
                            modifier = Modifier.onGloballyPositioned { coordinates ->
                                // Remember where the item sits so a removal can be animated from there
                                itemOffset.intValue = coordinates.positionInParent().y.roundToInt()
                                // Keep the full height while the slot is not collapsing
                                if (!(currentSection == 0 && item.uuid == selectedById?.uuid)) {
                                    measuredHeight.floatValue = coordinates.size.height.toFloat()
                                }
                                // Only the first layout pass of the selected item records its
                                // position and last full height; later passes leave the snapshot
                                // alone until the overlay callback clears it.
                                if (currentSection == 0 && item.uuid == selectedById?.uuid && removedOffset == null) {
                                    itemHeight.floatValue = measuredHeight.floatValue
                                    removedOffset = RemovedItem(item, itemOffset.intValue)
                                }
                            }
                        ) {
                            if (currentSection == 0 && item.uuid == selectedById?.uuid) {
                                // Keyed on the snapshot height. When the layout callback stores a
                                // new height, say 240 px, a new Animatable starting at 240
                                // replaces the old one, and the keyed effect below restarts and
                                // shrinks the slot from 240 to 0.
                                val animatedHeight = remember(itemHeight.floatValue) { Animatable(itemHeight.floatValue) }
                                LaunchedEffect(animatedHeight) {
                                    // Collapse the slot of the removed item
                                    animatedHeight.animateTo(0.0f)
                                }

                                // Alpha 0 hides this card, so it only holds the shrinking space
                                // while the overlay card slides out above it. It receives a copy
                                // of the item with its last flag set to false.
                                ChallengeCard(
                                    modifier = Modifier
                                        .height(with(density) { animatedHeight.value.toDp() })
                                        .withAlpha(0.0f),
                                    challenge = ChallengeItemState(
                                        item.uuid,
                                        item.title,
                                        item.description,
                                        item.status,
                                        item.rewardText,
                                        item.iconSource,
                                        false
                                    ),
                                    onEvent = onEvent
                                )
                            } else {
                                ChallengeCard(
                                    challenge = item,
                                    onEvent = onEvent
                                )
                            }
                        }
                    }
                }

                sizedSpacer(height = 8.dp)
            }

            if (currentSection == 0) {
                // The local copy lets the delegated state be smart-cast. Because it is drawn after
                // the column in the same Box, it sits on top of the collapsing slot at the
                // recorded y offset.
                val removed = removedOffset
                if (removed != null) {
                    challengeHeader(
                        challenge = removed.item,
                        sectionHeaderOffset = removed.offsetY,
                        index = currentSection,
                        callback = {
                            removedOffset = null
                            onEvent(EventDispatchAction.RemoveAnimationFinished)
                        },
                        onEvent = onEvent
                    )
                }
            }

            // Box stacks its children, so this spacer is placed at the top of the Box, not after
            // the column.
            sizedSpacer(height = 8.dp)
        }
    }

    @Composable
    fun challengeHeader(
        challenge: ChallengeItemState,
        sectionHeaderOffset: Int,
        index: Int,
        callback: () -> Unit,
        onEvent: (EventDispatchAction) -> Unit
    ) {
        // With index 0 the card starts at x = 0 and ends at -1000 px (slide out); with any other
        // index it starts at -1000 and ends at 0 (slide in). The keys reset the start value when
        // the challenge or index changes.
        val animatedOffset = remember(challenge, index) { Animatable(if (index == 0) 0.0f else -1000.0f) }

        LaunchedEffect(challenge, index) {
            animatedOffset.animateTo(if (index == 0) -1000.0f else 0.0f)
            // Runs only after animateTo completes; if a key changes first, the effect is cancelled
            // and this call is skipped.
            callback()
        }

        // The lambda form reads the animated x in pixels at layout time; sectionHeaderOffset is
        // applied unchanged as the y position.
        Box(
            modifier = Modifier.offset { IntOffset(animatedOffset.value.roundToInt(), sectionHeaderOffset) }
        ) {
            ChallengeCard(
                challenge = challenge,
                onEvent = onEvent
            )
        }
    }
}
