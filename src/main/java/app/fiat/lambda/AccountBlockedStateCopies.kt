package app.fiat.lambda

import app.email.AccountBlockedState

/**
 * The blocked-account state's one flag under the name ScreenActionMapper kind 25 sets it by: once
 * the e-mail is collected the profile is blocked, and the screen's back stays as the flag says.
 */
internal fun AccountBlockedState.copy(isFiatTransfersBlocked: Boolean): AccountBlockedState =
    AccountBlockedState(isFiatTransfersBlocked)
