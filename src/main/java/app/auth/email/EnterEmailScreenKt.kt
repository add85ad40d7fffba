/*
 * Draws the email step: a title, an email field that takes focus on first show, an optional
 * collapsible referral-code section and a continue button pinned to the bottom. Neither composable
 * keeps screen data. Every input is passed in and every change goes out through onAction as a
 * ClaimRewardContinuation, so the caller's state decides what appears. ReferralToggle keeps one
 * local flag that gates collapsing until its input has been focused.
 */
package app.auth.email

import app.compose.state.rememberViewState
import app.ui.theme.AppColors.orange1 as ActiveColor
import app.ui.theme.AppColors.neutral5 as InactiveColor
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.support.AppIcon
import app.support.AppText
import app.support.AuthStartLoader
import app.support.appStringResource
import app.draw.ResourceId as DrawableImage
import app.ui.button.CustomButton
import app.ui.button.button
import app.ui.fields2.AppTextField

/**
 * Both specs last 300 ms. This one drives the size change of the expand and shrink animations, and
 * the next drives the alpha of both fades.
 */
private val fadeInSpec = tween<IntSize>(300)
private val fadeOutSpec = tween<Float>(300)

@Composable
fun EnterEmailContent(
    email: String,
    emailError: String?,
    isContinueEnabled: Boolean,
    isReferralVisible: Boolean,
    isReferralExpanded: Boolean,
    referralCode: String,
    onAction: (ClaimRewardContinuation) -> Unit
) {
    // Remembered so the same requester survives recomposition and stays attached to the email
    // field.
    val focusRequester = remember { FocusRequester() }
    Column {
        AppText(
            appStringResource(2131886207).uppercase(),
            Modifier
                .padding(16.dp)
                .testTag("auth_title_enter_your_email"),
            LocalAppTypography.current.heading30,
            LocalAppColors.current.primary
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Each text change is sent up as an EmailChangedEvent. The field shows whatever email the
        // caller passes back, and the third callback does nothing.
        AppTextField(
            email,
            { onAction(EmailChangedEvent(it)) },
            {},
            appStringResource(2131886138),
            Modifier.padding(horizontal = 16.dp),
            emailError,
            focusRequester
        )

        // Keyed on Unit, so focus is requested once when the screen enters composition, after the
        // field has attached the requester.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        if (isReferralVisible) {
            ReferralToggle(
                isReferralExpanded = isReferralExpanded,
                referralCode = referralCode,
                onAction = onAction
            )
        }

        // Takes all leftover column height, pushing the button row to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The continue button row is only shown while the view state is false.
        val isLoading = rememberViewState().value
        if (!isLoading) {
            AuthStartLoader()
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            ) {
                // Tapping sends ContinueClicked, and the button stays disabled while
                // isContinueEnabled is false.
                CustomButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("continue_button"),
                    title = appStringResource(2131886797),
                    style = LocalAppColors.current.button.primary,
                    enabled = isContinueEnabled,
                    onClick = { onAction(ContinueClicked) }
                )
            }
        }

    }
}

/**
 * Emits the toggle row and the animated input as two siblings, so both land in the caller's
 * Column.
 */
@Composable
fun ReferralToggle(
    isReferralExpanded: Boolean,
    referralCode: String,
    onAction: (ClaimRewardContinuation) -> Unit
) {
    // Set true once the expanded input has requested focus, and set back to false when a tap
    // collapses the section.
    val isInputFocused = remember { mutableStateOf(false) }
    // Clickable with no indication, so taps show no ripple.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)
            .testTag("auth_referral_toggle")
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // A tap expands the section when it is collapsed. When expanded, a tap collapses
                // it once the input has taken focus.
                if (!isReferralExpanded) {
                    onAction(ReferralExpandToggled)
                } else if (isInputFocused.value) {
                    // Cleared before collapsing, so the next expansion starts unfocused until its
                    // own effect runs again.
                    isInputFocused.value = false
                    onAction(ReferralCollapseToggled)
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge uses the inactive colour while the code is empty or only whitespace and the
        // active one otherwise. RoundedCornerShape(10) rounds the corners by ten percent of the
        // size.
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(
                    if (referralCode.isBlank()) InactiveColor else ActiveColor,
                    RoundedCornerShape(10)
                )
        ) {
            // The icon resource switches with the expanded flag.
            AppIcon(
                DrawableImage(if (isReferralExpanded) 2131231403 else 2131231443),
                Modifier.size(20.dp)
            )
        }

        AppText(
            appStringResource(2131886193),
            Modifier
                .padding(start = 8.dp)
                .testTag("auth_referral_toggle_text"),
            LocalAppTypography.current.body16,
            LocalAppColors.current.primary
        )
    }

    // The content leaves composition once the exit animation ends, so each expansion remembers a
    // new requester and reruns the focus effect.
    AnimatedVisibility(
        visible = isReferralExpanded,
        enter = expandVertically(fadeInSpec) + fadeIn(fadeOutSpec),
        exit = shrinkVertically(fadeInSpec) + fadeOut(fadeOutSpec)
    ) {
        val focusRequester = remember { FocusRequester() }
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            // Set only after the focus request, which is what lets the row's next tap collapse the
            // section.
            isInputFocused.value = true
        }
        // Each edit goes up as a ReferralCodeChangedEvent, and no error text is ever shown for
        // this field.
        AppTextField(
            referralCode,
            { onAction(ReferralCodeChangedEvent(it)) },
            {},
            appStringResource(2131886193),
            Modifier
                .padding(horizontal = 16.dp)
                .testTag("auth_referral_code_input"),
            null,
            focusRequester
        )
    }
}
