/*
 * Event asking for the zero-fee screen, with an optional preview URL and a list of URLs.
 */
package app.kyc2

data class ShowZeroFee(
    val previewUrl: String?,
    val urls: List<String>,
) : FlowEvent
