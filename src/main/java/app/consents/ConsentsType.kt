package app.consents

/**
 * The document a consents screen shows; passed in fragment arguments.
 */
enum class ConsentsType {
    TermsOfUse,
    PrivacyPolicy
}
