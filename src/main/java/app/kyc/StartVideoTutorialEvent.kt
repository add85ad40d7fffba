/*
 * Asks the UI to play the tutorial, with an optional preview URL and its video URLs.
 */
package app.kyc

data class StartVideoTutorialEvent(
    val previewUrl: String?,
    val videoUrls: List<String>,
) : KycCoordinationEvent {

    override fun toString(): String =
        "StartVideoTutorial(previewUrl=$previewUrl, videoUrls=$videoUrls)"
}
