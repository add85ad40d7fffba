package app.otp.verify

import challenge.OtpChallenge
import kotlinx.coroutines.delay
import app.rememberme4.RememberMeError
import rememberme.RememberMeErrorType
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** Waits until the OTP of [input] expires and then returns an OTP_EXPIRED [RememberMeError]; null if its expiry can't be parsed. */
@OptIn(ExperimentalTime::class)
internal suspend fun OtpExpiryCheckCoroutine(input: OtpChallenge): RememberMeError? {
    val issuedAt = Instant.parseOrNull(input.expiry)
    // Despite the names, this is the time remaining, expiry minus now. An expiry 90 s ahead gives
    // 90000 ms.
    val expiresAt = issuedAt?.minus(Clock.System.now())
    val delayMillis = expiresAt?.inWholeMilliseconds

    return when {
        // Expiry could not be parsed
        delayMillis == null -> null

        // Wait until the OTP expires
        delayMillis > 0L -> {
            // If the coroutine is cancelled here, no error is returned at all.
            delay(delayMillis)
            RememberMeError(RememberMeErrorType.OTP_EXPIRED)
        }

        // Already expired
        else -> RememberMeError(RememberMeErrorType.OTP_EXPIRED)
    }
}
