package app.contracts

/**
 * The last phone code request: the code went to [phoneNumber]; a new one may be asked for after [cooldown]
 * and the code expires at [expiryTime] (epoch millis, both from the server's answer).
 */
data class ResendCallback(
    val phoneNumber: String,
    val cooldown: Long,
    val expiryTime: Long,
)
