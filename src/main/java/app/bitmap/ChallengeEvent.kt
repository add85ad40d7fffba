/*
 * Asks the view model to load the challenge with this uuid and work out its deep link.
 */
package app.bitmap

internal data class ChallengeEvent(
    val challengeUid: String,
) : ShareScreenEvent
