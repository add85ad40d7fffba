package app.authentication.state

/**
 * Which view the authentication screen shows; it opens on the challenge, where the user picks how
 * the code is sent.
 */
enum class ChallengeStatus {
    CHALLENGE,
}

/** The authentication layout's name for [ChallengeStatus]. */
typealias ChallengeStatus2 = ChallengeStatus
