package app.consents

/**
 * The document a consents screen shows; passed in fragment arguments.
 */
enum class ConsentsType {
    TermsOfUse,
    PrivacyPolicy;

    companion object {
        /** The terms of use under the consents activity's name. */
        @JvmField
        val TermsOfService = TermsOfUse
    }
}
