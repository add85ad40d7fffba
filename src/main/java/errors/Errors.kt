package errors

/*
 * The failures that BaseViewModel.handleError routes to a screen effect or to the logout flow.
 */

/** The session cannot go on; the user is logged out. */
class LogoutRequiredError(message: String? = null) : Exception(message)

/** The auth token was refused. */
class AuthTokenError(message: String? = null) : Exception(message)

/** The session is no longer valid. */
class SessionError(message: String? = null) : Exception(message)

/** The account is blocked. */
class AccountBlockedError(message: String? = null) : Exception(message)

/** The server ended the session; the user is told and logged out. */
class ForcedLogoutError(message: String? = null) : Exception(message)

/** This device is blocked. */
class DeviceBlockedError(message: String? = null) : Exception(message)

/** The request ended in the alternate (warning) result. */
class AlternateResultError(message: String? = null) : Exception(message)

/** The service is not available in the user's country. */
class CountryRestrictedError(message: String? = null) : Exception(message)

/** The request was not authorised. */
class UnauthorizedError(message: String? = null) : Exception(message)

/** The request was forbidden. */
class ForbiddenError(message: String? = null) : Exception(message)

/** The response could not be parsed. */
class ParseError(message: String? = null) : Exception(message)

/** The connection failed. */
class ConnectionError(message: String? = null) : Exception(message)

/** The request timed out. */
class TimeoutError(message: String? = null) : Exception(message)

/** The request may be tried again. */
class RetryableError(message: String? = null) : Exception(message)

/** The server answered with an HTTP error status. */
class HttpStatusError(val code: Int, message: String? = null) : Exception(message)

/** The user's input was refused. */
class InputError(message: String? = null) : Exception(message)

/** A value had the wrong format. */
class FormatError(message: String? = null) : Exception(message)

/** The data was not as expected. */
class DataError(message: String? = null) : Exception(message)

/** The local cache failed. */
class CacheError(message: String? = null) : Exception(message)

/** The local storage failed. */
class StorageError(message: String? = null) : Exception(message)

/** The code request needs a solved captcha: the server's INCORRECT_CAPTCHA_TOKEN, as ErrorInterceptor throws it. */
typealias CaptchaRequiredException = app.error3.PhoneNotRegisteredException
