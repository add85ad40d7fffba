package passcode

/**
 * A key of the passcode keyboard: a digit (PasscodeNumber), delete (PasscodeNone) or the
 * biometrics key (PasscodeUnknown).
 */
abstract class PinKeyboardAction
