package app.authentication.state

/** The hint a remember-me challenge goes to: the merchant, the hint itself and its kind. */
data class MerchantHint(
    val merchant: String,
    val hint: String,
    val hintType: ChallengeResult?,
)
