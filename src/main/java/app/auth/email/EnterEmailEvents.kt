package app.auth.email

import com.jalronex.application.ui.base.events.BaseEvent
import effects.UiEvent

/** What the enter-email screen sends its view model (EnterEmailContent's onAction). */
sealed interface ClaimRewardContinuation : BaseEvent

/** The continue button. */
object ContinueClicked : ClaimRewardContinuation

/** The referral code field is opened. */
object ReferralExpandToggled : ClaimRewardContinuation

/** The referral code field is closed. */
object ReferralCollapseToggled : ClaimRewardContinuation

/** What the enter-email view model hands its component (EnterEmailComponent.handleAction2). */
interface BackEvent3 : UiEvent

/** Back from the enter-email step. */
object BackEffect : BackEvent3

/** The enter-email step closes the auth screen. */
object CloseEffect : BackEvent3

/** The referral check is done: the step's progress goes away before its result. */
object NavigateBackAction : BackEvent3

/** The email is submitted: the step shows its progress until the referral check is done. */
object LoginActionContinue : BackEvent3
