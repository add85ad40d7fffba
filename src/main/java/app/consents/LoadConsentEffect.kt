package app.consents

/**
 * Effect carrying the document URL that the consents sheet loads into its web view.
 */
data class LoadConsentEffect(
    val url: String
) : ConsentsEffect
