package app.error3

/*
 * The send flow's failures under the names its view model (app.events10.TransferViewModel) tells
 * them by; the error interceptor throws them.
 */

/** INCORRECT_OTP / OTP_INCORRECT / OTP_EXPIRED: the entered code was not accepted. */
typealias OtpCheckException = ServerError

/** TRANSACTION_CHARGE_NOT_FOUND / AMOUNT_IS_LOW (business rule failures): the transfer was refused. */
typealias TransferFailedException = BusinessRuleException
