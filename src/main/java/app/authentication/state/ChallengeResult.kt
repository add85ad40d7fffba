package app.authentication.state

/** The channels a remember-me one-time code can go to: the kinds of hint the consumer has. */
enum class ChallengeResult {
    EMAIL,
    PHONE,
    WHATSAPP,
}
