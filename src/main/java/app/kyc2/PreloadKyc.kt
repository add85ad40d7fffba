/*
 * Event carrying a page URL and a list of video URLs for preloading.
 */
package app.kyc2

data class PreloadKyc(
    val url: String,
    val videoUrls: List<String>,
) : FlowEvent
