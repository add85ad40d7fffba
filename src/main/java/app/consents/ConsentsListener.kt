package app.consents

/** The host of the consent document sheet: told which document the user accepted. */
interface ConsentsListener {
    fun onTermsOfUseAccepted()

    fun onPrivacyPolicyAccepted()
}
