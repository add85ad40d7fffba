package app.auth4.lambda

import app.challenges.ErrorEvent
import app.challenges.ErrorRetryEvent
import app.challenges.HelpOpenEvent
import app.challenges.InfoDismissEvent
import app.challenges.NicknameCancelEvent
import app.challenges.NicknameEditStartEvent
import app.challenges.ReferralClickEvent
import app.challenges.RewardInfoEvent
import app.challenges.ScreenStartEvent
import app.challenges.ScreenStopEvent
import app.challenges.SupportOpenEvent

/**
 * The project cases of the merged app.auth4.NavigationDispatcher that the profile screen builds
 * (11 to 22: the profile presenter's events, with the same bodies); its other cases send events that
 * no file declares (`ElbeTra*`, `Kyc*Event`, `PasswordConditionItem`) and stay out with it. The kinds
 * are the merged class's.
 */
class NavigationDispatcher(val dispatch: (Any?) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> dispatch(ReferralClickEvent)
            12 -> dispatch(InfoDismissEvent)
            13 -> dispatch(ScreenStartEvent)
            14 -> dispatch(RewardInfoEvent)
            // Two events go out in this order: the nickname cancel first, then the info dismiss.
            15 -> {
                dispatch(NicknameCancelEvent)
                dispatch(InfoDismissEvent)
            }
            16 -> dispatch(NicknameEditStartEvent)
            17, 18 -> dispatch(HelpOpenEvent)
            // The retry is dispatched before the dismiss, so the handler receives them in that order.
            19 -> {
                dispatch(ErrorRetryEvent)
                dispatch(InfoDismissEvent)
            }
            20 -> dispatch(ErrorEvent)
            21 -> dispatch(ScreenStopEvent)
            22 -> dispatch(SupportOpenEvent)
            else -> throw IllegalArgumentException("NavigationDispatcher case $kind is not built")
        }
    }
}
