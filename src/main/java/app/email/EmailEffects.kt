package app.email

/** The account was blocked: the blocked screen opens. */
data object NavigateToBlockedTnFragment2 : ScreenEffect

/** The e-mail was not collected: back to the previous screen. */
data object BackAction : ScreenEffect
