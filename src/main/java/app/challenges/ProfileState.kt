/*
 * Profile screen state: card items, selected challenges page, challenge and referral sub-states,
 * and dialog and sheet visibility flags.
 */
package app.challenges

import app.state.BaseState

data class ProfileState(
    val profileItems: List<ProfileItem>,
    val challengesPageIndex: Int,
    val challengesState: ChallengesState,
    val referralProgramState: ReferralProgramState,
    val showPermissionDialog: Boolean,
    val showVerifyIdentitySheet: Boolean,
) : BaseState()
