package app.profilestate

import app.challenges.ChallengesState
import app.challenges.ProfileItem
import app.challenges.ProfileState
import app.challenges.ReferralProgramState

/**
 * The profile screen's rebuilt content: its rows, the challenges pager and the referral banner
 * (the page index and the dialogs stay). [id] is the compiled lambda's id the presenter passes.
 */
class ProfileContentReducer(
    val items: List<ProfileItem>,
    val challengesState: ChallengesState,
    val referralProgramState: ReferralProgramState,
    val id: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ProfileState).copy(
        profileItems = items,
        challengesState = challengesState,
        referralProgramState = referralProgramState,
    )
}
