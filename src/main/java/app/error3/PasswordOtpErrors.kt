package app.error3

/*
 * The change-password session's code errors under the names the forgot-password code screen
 * (app.auth.otp.OtpViewModel / OtpResultHandler) handles them by; the error interceptor throws them.
 */

/** CHANGE_PASSWORD_SESSION_OTP_LIMIT_EXCEEDED: no new code until the resend time. */
typealias ValidationFailure = InternalTradeException

/** The same error, as the code request names it. */
typealias RequestError = InternalTradeException

/** CHANGE_PASSWORD_SESSION_VERIFY_LIMIT_EXCEEDED: the code is spent, a new one has to be requested. */
typealias NetworkFailure = InsufficientInductionLevelException

/** The same error, as the code request names it. */
typealias ResponseError = InsufficientInductionLevelException
