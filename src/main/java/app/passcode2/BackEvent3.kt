package app.passcode2

import effects.UiEvent

/**
 * The steps of the passcode change that PasscodeViewModel asks PasscodeFragment to show.
 */
sealed interface BackEvent3 : UiEvent

/** The current passcode is verified: ask for the new one. */
data object ShowPasscodeSaveSuccessAction : BackEvent3

/** The new passcode is accepted: ask to repeat it. */
data object ShowPasscodeRepeatInputAction : BackEvent3

/** The new passcode is saved: show the result. */
data object NavUp : BackEvent3
