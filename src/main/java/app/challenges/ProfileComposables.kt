/*
 * Draws the profile screen from a ProfileState with one onEvent callback and no state of its own.
 * A lazy list holds the profile card, an optional referral banner, the notifications switch, the
 * active/completed tabs and the challenge rows. The permission and identity dialogs are drawn over
 * it, each only while its state flag is set. Taps with a fixed meaning go out as a
 * NavigationDispatcher built from onEvent and a kind number. Taps that carry data send typed
 * events such as PageChangedEvent, ChallengeClickedEvent and NicknameTextChangedEvent.
 */
package app.challenges

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth4.lambda.NavigationDispatcher
import app.support.AppImage
import app.ui.button.TextButton
import app.ui.theme.AppShapes
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R
import com.jalronex.domain.entities.data.profile.ProfileStatusLabel
import ui.toolbar.TopBar

/**
 * The profile screen (ChallengesFragment): its rows (alias, e-mail, identity status, nickname,
 * name, address), the referral banner, the challenges notifications switch and the active and
 * completed challenges, with the notification permission dialog and the identity verification
 * prompt. Every tap goes to [ProfileContent]'s onEvent as the presenter's ChallengeEvent, the fixed ones
 * through their [NavigationDispatcher] kind (the top bar's settings button, kind 14, opens the settings menu).
 */
object ProfileComposables {

    /** The fragment's form: the content drawn with the fragment's composer. */
    @JvmName("ProfileContentWithComposer")
    fun ProfileContent(state: ProfileState, onEvent: (Any?) -> Unit, composer: Composer, changed: Int) =
        (@Composable { ProfileContent(state, onEvent) } as (Composer, Int) -> Unit)(composer, changed)

    /**
     * The column fills the screen inside the system bars, and only the LazyColumn scrolls,
     * weighted to the height under the top bar. The dialogs come after the column, so they sit
     * above it.
     */
    @Composable
    fun ProfileContent(state: ProfileState, onEvent: (Any?) -> Unit) {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(
            Modifier
                .fillMaxSize()
                .background(colors.background)
                .systemBarsPadding()
        ) {
            // Back sends CloseEvent directly, while settings passes a NavigationDispatcher, which
            // works as a no-argument click lambda.
            TopBar(onBackClick = { onEvent(CloseEvent) }, onSettingsClick = NavigationDispatcher(onEvent, 14))
            LazyColumn(Modifier.weight(1f)) {
                // All profile rows share one rounded card, so they form a single lazy item rather
                // than one item per row.
                item {
                    Column(
                        Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .fillMaxWidth()
                            .background(colors.cardBackground, AppShapes.medium)
                    ) {
                        // Dividers go only between rows: index 0 gets none, so three rows draw two
                        // dividers.
                        state.profileItems.forEachIndexed { index, item ->
                            if (index > 0) HorizontalDivider(Modifier.padding(horizontal = 16.dp), 1.dp, colors.divider)
                            // The when has no else, so an item of another type draws nothing but
                            // still gets a divider before it unless it comes first.
                            when (item) {
                                is NicknameState -> NicknameField(item, onEvent)
                                is TitledValueState -> ProfileRow(
                                    stringResource(item.titleId),
                                    item.startIconId,
                                    item.valueTextProvider.resolveText(LocalContext.current),
                                )
                                is DocumentStatusState -> {
                                    // Only VERIFIED leaves the row inert; any other status makes
                                    // it tappable, sending kind 17.
                                    val verified = item.status == ProfileStatusLabel.VERIFIED
                                    // The value is the enum name lowercased with its first letter
                                    // raised: VERIFIED shows as "Verified", and a name A_B would
                                    // show as "A_b".
                                    ProfileRow(
                                        stringResource(R.string.profile_identity_status),
                                        R.drawable.ic_profile_name,
                                        item.status.name.lowercase().replaceFirstChar { it.uppercase() },
                                        onClick = if (verified) null else NavigationDispatcher(onEvent, 17),
                                    )
                                }
                            }
                        }
                    }
                }
                val referral = state.referralProgramState
                // The banner item is added only while isVisible is set, so a hidden programme
                // leaves no gap in the list.
                if (referral.isVisible) {
                    item {
                        ReferralBanner(referral, NavigationDispatcher(onEvent, 11))
                    }
                }
                // The label takes the remaining width, so the switch stays at the row's end.
                item {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            stringResource(R.string.profile_challenges_notifications),
                            Modifier.weight(1f),
                            style = typography.body16,
                            color = colors.textPrimary,
                        )
                        // A null isNotificationsEnabled shows as off. Only turning the switch on
                        // sends kind 13; turning it off sends nothing, so the switch moves only
                        // when the state changes.
                        Switch(
                            checked = state.challengesState.isNotificationsEnabled == true,
                            onCheckedChange = { checked -> if (checked) NavigationDispatcher(onEvent, 13)() },
                            modifier = Modifier.testTag("challenges_notifications_switch"),
                        )
                    }
                }
                item {
                    // coerceIn keeps the indicator on one of the two tabs: an index of 5 puts it
                    // on tab 1. Each tab's own selected flag compares exactly, though, so an
                    // out-of-range index marks neither tab.
                    TabRow(selectedTabIndex = state.challengesPageIndex.coerceIn(0, 1)) {
                        Tab(
                            selected = state.challengesPageIndex == 0,
                            onClick = { onEvent(PageChangedEvent(0)) },
                            text = { Text(stringResource(R.string.profile_challenges_active)) },
                        )
                        Tab(
                            selected = state.challengesPageIndex == 1,
                            onClick = { onEvent(PageChangedEvent(1)) },
                            text = { Text(stringResource(R.string.profile_challenges_completed)) },
                        )
                    }
                }
                // Any page index other than 1, out-of-range ones included, shows the available
                // challenges. A null list becomes empty, so that section draws no rows.
                val challenges = if (state.challengesPageIndex == 1) {
                    state.challengesState.completedChallenges
                } else {
                    state.challengesState.availableChallenges
                }.orEmpty()
                // Rows are keyed by uuid so each keeps its identity as the list changes. Lazy list
                // keys must be unique, so a uuid may appear only once per page.
                items(challenges, key = { it.uuid }) { challenge ->
                    ChallengeRow(challenge) { onEvent(ChallengeClickedEvent(challenge.uuid)) }
                }
            }
        }
        // The dialog stays up only while showPermissionDialog is set. Its buttons just send
        // events, and it closes when the state clears the flag.
        if (state.showPermissionDialog) {
            AlertDialog(
                onDismissRequest = NavigationDispatcher(onEvent, 12),
                confirmButton = {
                    TextButton(stringResource(R.string.profile_permission_open_settings)) {
                        // Open settings sends kind 22 and then kind 12 in one click; kind 12 is
                        // also what dismiss and cancel send.
                        NavigationDispatcher(onEvent, 22)()
                        NavigationDispatcher(onEvent, 12)()
                    }
                },
                dismissButton = {
                    TextButton(stringResource(R.string.cancel), onClick = NavigationDispatcher(onEvent, 12))
                },
                title = { Text(stringResource(R.string.profile_permission_title)) },
                text = { Text(stringResource(R.string.profile_permission_text)) },
            )
        }
        // Dismiss and cancel send kind 19, and the action sends kind 20. Unlike the permission
        // dialog, the action does not also send the dismiss kind.
        if (state.showVerifyIdentitySheet) {
            AlertDialog(
                onDismissRequest = NavigationDispatcher(onEvent, 19),
                confirmButton = {
                    TextButton(stringResource(R.string.profile_verify_identity_action), onClick = NavigationDispatcher(onEvent, 20))
                },
                dismissButton = {
                    TextButton(stringResource(R.string.cancel), onClick = NavigationDispatcher(onEvent, 19))
                },
                title = { Text(stringResource(R.string.profile_verify_identity_title)) },
                text = { Text(stringResource(R.string.profile_verify_identity_text)) },
            )
        }
    }

    /** A titled row: icon, title, value; tappable when [onClick] is given. */
    @Composable
    fun ProfileRow(title: String, iconId: Int, value: String, onClick: (() -> Unit)? = null) {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        // clickable comes before padding, so the whole padded row is the touch target; with no
        // onClick the row has no click handling.
        Row(
            Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so screen readers announce only the title and
            // value.
            Icon(painterResource(iconId), contentDescription = null, tint = colors.tint, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(title, style = typography.caption12Tracked, color = colors.textSecondary)
                Text(value, style = typography.body16, color = colors.textPrimary)
            }
        }
    }

    /**
     * The nickname row: the shown nickname, or the field while editing; the end icon edits,
     * confirms the typed name or takes the suggested one (the presenter acts by the mode); the
     * keyboard's done does the same and closes the permission dialog (kind 15).
     */
    @JvmStatic
    @Composable
    fun NicknameField(state: NicknameState, onEvent: (Any?) -> Unit) {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(R.drawable.ic_profile_nickname), contentDescription = null, tint = colors.tint, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
            // A non-null textFieldValue means editing: the field replaces the static nickname and
            // reports each change as NicknameTextChangedEvent. A null one shows textValue.
            val editing = state.textFieldValue
            if (editing != null) {
                OutlinedTextField(
                    value = editing,
                    onValueChange = { onEvent(NicknameTextChangedEvent(it)) },
                    modifier = Modifier
                        .weight(1f)
                        .testTag("nickname_field"),
                    label = { Text(stringResource(R.string.profile_nickname)) },
                    keyboardActions = KeyboardActions(onDone = { NavigationDispatcher(onEvent, 15)() }),
                    singleLine = true,
                )
            } else {
                Column(Modifier.weight(1f)) {
                    Text(stringResource(R.string.profile_nickname), style = typography.caption12Tracked, color = colors.textSecondary)
                    Text(state.textValue, style = typography.body16, color = colors.textPrimary)
                }
            }
            // The when covers all three modes without else, so a new NicknameMode will not compile
            // until it gets a label.
            val action = when (state.endIconState) {
                NicknameMode.EDIT -> R.string.profile_nickname_edit
                NicknameMode.DONE -> R.string.profile_nickname_done
                NicknameMode.USE_NAME -> R.string.profile_nickname_use_name
            }
            // The button always sends kind 16, whatever the mode; only its label follows
            // endIconState.
            TextButton(stringResource(action), Modifier.testTag("nickname_action"), onClick = NavigationDispatcher(onEvent, 16))
        }
    }

    /** The referral program's banner: its reward, and a tap opens the program. */
    @JvmStatic
    @Composable
    fun ReferralBanner(state: ReferralProgramState, onClick: () -> Unit) {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        // The outer padding is a margin outside the highlight. The background and click cover the
        // area inside it, and the inner 16 dp pads the text, so the tap target includes that inner
        // padding.
        Column(
            Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .background(colors.highlight, AppShapes.banner)
                .clickable(onClick = onClick)
                .padding(16.dp)
                .testTag("referral_banner"),
        ) {
            Text(stringResource(R.string.profile_referral_title), style = typography.body16Medium, color = colors.textPrimary)
            // With no rewardText, only the title is shown.
            state.rewardText?.let { Text(it, style = typography.body15, color = colors.textPrimary) }
        }
    }

    /** A challenge: its picture, title, description and reward; highlighted while it animates. */
    @Composable
    fun ChallengeRow(challenge: ChallengeItemState, onClick: () -> Unit) {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        // animated switches the background to the selection colour, so the highlight lasts as long
        // as the state keeps animated set.
        Row(
            Modifier
                .fillMaxWidth()
                .background(if (challenge.animated) colors.selection else colors.background)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppImage(Modifier.size(40.dp), challenge.iconSource)
            // weight(1f) lets the title and description take the middle width, so a long title
            // wraps instead of pushing the reward off the row.
            Column(Modifier.weight(1f)) {
                Text(challenge.title, style = typography.body16Medium, color = colors.textPrimary)
                Text(challenge.description, style = typography.caption14, color = colors.textSecondary)
            }
            // The reward text sits at the row's end, after the weighted column.
            Text(challenge.rewardText, style = typography.label14, color = colors.textPrimary)
        }
    }
}
