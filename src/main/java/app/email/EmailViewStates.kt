package app.email

/** The blocked-account screen's state (EmailPresenter's): the one the factory starts it with. */
typealias EmailViewState = AccountBlockedState

/** A copy with the password error (and, when given, the back flag) changed. */
fun AccountBlockedState.copy(
    isBackEnabled: Boolean = this.isBackEnabled,
    blockedPasswordError: Int? = this.blockedPasswordError,
): AccountBlockedState = AccountBlockedState(isBackEnabled, blockedPasswordError)

/**
 * The submission's state update (ScreenActionMapper 25) names the back flag isFiatTransfersBlocked:
 * once the e-mail is collected the screen can no longer be left.
 */
fun AccountBlockedState.copy(isFiatTransfersBlocked: Boolean): AccountBlockedState =
    AccountBlockedState(isFiatTransfersBlocked, blockedPasswordError)

/** The e-mail was collected: the result screen in auth mode (AccountBlockedActivity's BackEvent3 case). */
data object EmailEffect : ScreenEffect, consents.BackEvent3, effects.UiEffect
