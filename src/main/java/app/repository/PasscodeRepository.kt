package app.repository

import api.PasscodeApi

/**
 * Holds the passcode API and declares no members of its own.
 */
class PasscodeRepository(private val passcodeApi: PasscodeApi) {
    /** The passcode API, which the auth mediator calls directly. */
    val api: PasscodeApi get() = passcodeApi
}
