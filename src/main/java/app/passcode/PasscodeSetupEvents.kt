package app.passcode

/** The passcode and the biometrics choice are saved: the setup ends with the device token's registration. */
object CompleteSetupEvent : AuthPasscodeEvent

/** Opens the step that asks for the new passcode. */
object OpenPasscodeCreation : AuthPasscodeEffect

/** Opens the step that asks for the new passcode again. */
object OpenPasscodeConfirmation : AuthPasscodeEffect

/** The new passcode is saved: the step may offer biometrics before it leaves. */
object BackAction : AuthPasscodeEffect

/** The passcode setup is over (done or failed): the step leaves. */
object NavigateBackAction : AuthPasscodeEffect

/** AuthPasscodeComponent's name for OpenPasscodeCreation. */
typealias ConfirmEvent2 = OpenPasscodeCreation

/** AuthPasscodeComponent's name for OpenPasscodeConfirmation. */
typealias ConfirmEvent = OpenPasscodeConfirmation
