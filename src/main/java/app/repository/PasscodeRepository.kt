package app.repository

import api.PasscodeApi

/**
 * Holds the passcode API and declares no members of its own.
 */
class PasscodeRepository(private val passcodeApi: PasscodeApi)
