package app.challenges

import com.jalronex.domain.entities.data.challenge.ChallengeData
import kotlinx.coroutines.CoroutineScope

/*
 * The names ProfilePresenter builds its rows, lists and request callbacks by, joined to the
 * profile screen's classes that hold those roles.
 */

/** The presenter's request callbacks by id (profile, info, challenges, consents, referral, claim failure). */
typealias ChallengeState = ProfileCallback

/** A titled row of the profile card (title, start icon, value text). */
typealias InfoRowItem = TitledValueState

/** The identity document's status row. */
typealias StatusLabelItem = DocumentStatusState

/** The screen state that the presenter's items are read from (ProfileState.profileItems). */
typealias ProfileViewState = ProfileState

/** The profile screen's state as the presenter reads it back ([state]: its state flow). */
class ProfileStateHolder(val state: kotlinx.coroutines.flow.StateFlow<app.state.BaseState>)

/** The rows the profile screen shows. */
val ProfileState.items: List<ProfileItem> get() = profileItems

/**
 * The challenges pager's state: notifications flag, active and completed rows, and the claimed
 * challenge's rows before and after completion (for its animation).
 */
fun ChallengeListState(
    isNotificationsEnabled: Boolean?,
    availableChallenges: List<ChallengeItemState>,
    completedChallenges: List<ChallengeItemState>,
    claimedAnimatingChallengeData: ChallengeItemState?,
    completedAnimatingChallengeData: ChallengeItemState?,
): ChallengesState = ChallengesState(
    isNotificationsEnabled,
    ArrayList(availableChallenges),
    ArrayList(completedChallenges),
    claimedAnimatingChallengeData,
    completedAnimatingChallengeData,
)

/*
 * The presenter's request bodies, in the form it launches them: the presenter and the (unused)
 * continuation slot of the compiled lambda.
 */

/** Reads the consents (the challenges push consent sets the notifications switch). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ConsentsFetchCoroutine(presenter: ProfilePresenter, completion: Any?): suspend CoroutineScope.() -> Any? =
    { fetchConsents(presenter) }

/** Refreshes the challenges on the server (sent first when the screen is created). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NicknameEditCoroutine(presenter: ProfilePresenter, completion: Any?): suspend CoroutineScope.() -> Any? =
    { presenter.updateChallenges() }

/** Subscribes to the challenges consent on the push channel once notifications are allowed. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProfileUpdateCoroutine(presenter: ProfilePresenter, completion: Any?): suspend CoroutineScope.() -> Any? =
    { presenter.subscribeChallengesConsent() }

/** Handles a click on a challenge row. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun OnChallengeClicked(presenter: ProfilePresenter, event: ChallengeClickedEvent, completion: Any?): suspend CoroutineScope.() -> Any? =
    { presenter.onChallengeClicked(event) }

/** Claims the challenge's reward; the result goes to the claim callback. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ClaimRewardAction(presenter: ProfilePresenter, challenge: ChallengeData, completion: Any?): suspend CoroutineScope.() -> Any? =
    { presenter.claimRewardAction(challenge) }
