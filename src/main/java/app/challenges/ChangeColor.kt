/*
 * Builds the content of a lazy-list item on the profile screen. It draws either a bordered card of
 * profile rows or the referral banner. Each profile item is drawn by matching its state type.
 * Every click is sent to onClick as a ProfileClicks event, and callbacks are wrapped in remember
 * so they stay stable across recompositions.
 */
package app.challenges

import com.jalronex.application.R
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.ui.theme.LocalAppColors
import com.jalronex.domain.entities.data.profile.ProfileStatusLabel

/**
 * Content of a profile list item: kind 0 draws the card with the profile items,
 * any other kind draws the referral banner.
 */
fun ChangeColor(
    profileState: ProfileState,
    onClick: (ProfileClicks) -> Unit,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = when (kind) {
    0 -> {
        {
            val c = LocalAppColors.current

            // The clip and the border use the same 12dp rounded shape, so the outline follows the
            // clipped corners.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(2.dp, c.tokens.border(), RoundedCornerShape(12.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Items are drawn in list order. An empty list leaves an empty bordered column.
                for (item in profileState.profileItems) {
                    when (item) {
                        is NicknameState -> ProfileComposables.NicknameField(item, onClick)
                        is TitledValueState -> {
                            ProfileComposables.ProfileRow(
                                title = stringResource(item.titleId),
                                icon = ResourceId(item.startIconId),
                                body = item.valueTextProvider(LocalContext.current).toString(),
                            )
                        }
                        is DocumentStatusState -> {
                            // This when is used as an expression with no else branch, so the three
                            // cases cover every status. A new status value needs a branch here and
                            // another in the colour mapping below.
                            val statusText = when (item.status) {
                                ProfileStatusLabel.VERIFIED -> R.string.verified
                                ProfileStatusLabel.REJECTED -> R.string.rejected
                                ProfileStatusLabel.UNDER_REVIEW -> R.string.under_review
                            }
                            val str = stringResource(statusText)
                            // The status sets the colour: verified uses success, rejected uses
                            // error and under review uses warning.
                            val txtColor = when (item.status) {
                                ProfileStatusLabel.VERIFIED -> c.tokens.success()
                                ProfileStatusLabel.REJECTED -> c.tokens.error()
                                ProfileStatusLabel.UNDER_REVIEW -> c.tokens.warning()
                            }
                            val isVerified = item.status == ProfileStatusLabel.VERIFIED
                            val title = stringResource(R.string.identity)
                            // A verified document gets no trailing content.
                            val trailingContent: (@Composable () -> Unit)? = if (isVerified) {
                                null
                            } else {
                                { ProfileComposables.PermissionDialog(onClick) }
                            }

                            ProfileComposables.ProfileRow(
                                title = title,
                                icon = ResourceId(R.drawable.ic_passport),
                                body = str,
                                bodyColor = txtColor,
                                trailingContent = trailingContent,
                                onClick = remember(isVerified, onClick) {
                                    { onClick(IdentityStatusClickedEvent(isVerified)) }
                                },
                            )
                        }
                    }
                    // A divider goes between items but not after the last one. The check uses
                    // equals, so an item equal to the last one, such as a duplicate data value,
                    // also gets no divider.
                    if (item != profileState.profileItems.last()) {
                        HorizontalDivider(Modifier.padding(horizontal = 16.dp), 1.dp, c.tokens.border())
                    }
                }
            }
        }
    }
    else -> {
        {
            // Keyed on onClick, so the banner gets a stable callback that sends
            // ReferralProgramClickedEvent.
            ProfileComposables.ReferralBanner(
                profileState.referralProgramState,
                remember(onClick) { { onClick(ReferralProgramClickedEvent) } },
            )
        }
    }
}
