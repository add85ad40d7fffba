/*
 * Turns unsuccessful HTTP responses into typed exceptions for the rest of the app. intercept lets
 * the call proceed, and for any response outside 200 to 299 it reads a copy of the body, parses it
 * with Gson into an ErrorResponse and maps its code through two tables. The first table needs only
 * the parsed body and headers; if it yields an exception, the response is closed and that
 * exception thrown. Otherwise a localized description is fetched by blocking on a suspend call,
 * and the second table wraps that description in an exception. Responses whose code matches
 * neither table, and all successful ones, are returned untouched.
 */
package app.errors2

import api.ErrorDescriptionApi
import app.datetime.DateTime
import app.error2.ValidationException
import app.error3.ActionExpiredException
import app.error3.ActivationSessionExpiredException
import app.error3.AgreementsApiException
import app.error3.AgreementsNetworkException
import app.error3.AgreementsValidationException
import app.error3.AutoBuyAmountException
import app.error3.BusinessRuleException
import app.error3.CancelledOperationException
import app.error3.CountryNotFoundException
import app.error3.CountryRestrictedForBuyException
import app.error3.CryptoWalletForbiddenException
import app.error3.DocumentRequestExistsException
import app.error3.ForcedUpdateException
import app.error3.ForgotPasswordLockedException
import app.error3.InductionCompletedException
import app.error3.InductionNotCompletedException
import app.error3.InsufficientInductionLevelException
import app.error3.InternalTradeException
import app.error3.InvalidConvertWalletsStatusException
import app.error3.InvalidDocumentModeException
import app.error3.InvalidDocumentOperationException
import app.error3.InvalidInviteException
import app.error3.InvalidPhoneException
import app.error3.InvalidPromoCodeException
import app.error3.InvalidResponseException
import app.error3.InvalidWalletStatusException
import app.error3.JackpotInsufficientBalanceException
import app.error3.JackpotNotActiveException
import app.error3.JackpotNotCompletedException
import app.error3.LongDescription
import app.error3.LongValueDescription
import app.error3.LowCashException
import app.error3.MinInductionLevelException
import app.error3.NullableLongDescription
import app.error3.OfferNotActivatedException
import app.error3.OfferRemovedException
import app.error3.OperationDeclinedException
import app.error3.OperationNotAllowedException
import app.error3.OperationOnHoldException
import app.error3.OrderExpiredException
import app.error3.OutdatedDataException
import app.error3.PhoneBlacklistedException
import app.error3.PhoneCountryNotAllowedException
import app.error3.PhoneNotRegisteredException
import app.error3.PrivacyPolicyApiException
import app.error3.PrivacyPolicyNetworkException
import app.error3.RippleWalletCheckException
import app.error3.RiskAssessmentNotActivatedException
import app.error3.ServerError
import app.error3.SessionExpiredError
import app.error3.StakingBalanceExceededException
import app.error3.StakingWalletNotFoundException
import app.error3.StakingWalletStatusException
import app.error3.TermsOfUseApiException
import app.error3.TermsOfUseNetworkException
import app.error3.TokenDistributionFinishedException
import app.error3.TradeServerException
import app.error3.UnsuitableInvestmentProfileException
import app.error3.UserNotSolventException
import app.error3.WalletAlreadyExistsException
import app.error3.WalletNotFoundException
import logging.logError
import logging.logException
import app.util3.AppLocaleProvider
import com.google.gson.Gson
import com.jalronex.domain.entities.network.error.ErrorResponse
import com.jalronex.domain.entities.network.error.NwErrorDescriptionResponse
import com.jalronex.domain.enums.error.ErrorCode
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Holds the collaborators for error handling: the locale provider supplies the language code for
 * lookups, the descriptor API returns the text, and Gson parses error bodies.
 */
class ErrorInterceptor(private val localeProvider: AppLocaleProvider,
                       private val errorDescriptorApi: ErrorDescriptionApi,
                       private val gson: Gson) : Interceptor {

    /**
     * Looks up the text for one error by service code, error code and current language. Both codes
     * must be present: runCatching is inline, so each return null exits fetchDescription itself,
     * and a missing serviceCode or code yields null without calling the API. Any exception from
     * the call is logged and also turned into null, so callers get a nullable result rather than
     * an exception.
     */
    suspend fun fetchDescription(response: ErrorResponse): NwErrorDescriptionResponse? =
            runCatching {
                errorDescriptorApi.getErrorDescription(response.serviceCode ?: return null,
                        response.code ?: return null,
                        localeProvider.getCurrentLanguage().code)
            }.getOrElse {
                logError("Error retrieval error descrption", it)
                null
            }


    override fun intercept(chain: Interceptor.Chain): Response {
        // The rest of the chain runs first; this interceptor only inspects what comes back.
        val response = chain.proceed(chain.request())
        // Success means a status from 200 to 299; those responses skip all mapping and are
        // returned as they are at the end.
        if (!response.isSuccessful) {
            val headers = response.headers
            // peekBody copies the body without consuming it, so a response that matches no table
            // is still returned with a readable body. Long.MAX_VALUE lifts the size cap, so the
            // whole error body is held in memory.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()

            // Parsing must yield an object. Gson returns null for an empty body, and that null is
            // turned into an exception here so the catch below treats it like malformed JSON. In
            // both cases the failure is logged, the response closed and InvalidResponseException
            // thrown with the raw body text.
            val errorResponse = try {
                gson.fromJson(bodyString, ErrorResponse::class.java) ?: throw IllegalStateException("Unable to parse: $bodyString")
            } catch (e: Exception) {
                logException(e)
                // The response is closed before throwing because no caller will receive it to
                // close it.
                response.close()
                throw InvalidResponseException(bodyString)
            }

            // The first table maps codes from the body and headers alone, before any description
            // lookup. A code it does not list, including a null code, gives null here and passes
            // on to the second table. Most branches pass null as the argument; only the
            // maintenance, unknown and forgot-password branches carry data.
            val httpError = when (errorResponse.code) {
                ErrorCode.MAINTENANCE_IN_PROGRESS -> {
                    // X-Retry-Time is optional here: when the header is absent, the exception gets
                    // null instead of a time.
                    val retryTime = headers["X-Retry-Time"]?.let { DateTime(it) }
                    OutdatedDataException(retryTime)
                }
                // UNKNOWN keeps the raw body text, as the parse failure above does.
                ErrorCode.UNKNOWN -> InvalidResponseException(bodyString)
                // A SessionExpiredError thrown here is the type that TokenRefreshInterceptor
                // catches in order to refresh and retry, which works when that interceptor wraps
                // this one in the chain.
                ErrorCode.TOKEN_EXPIRED -> SessionExpiredError(null)
                ErrorCode.REFRESH_TOKEN_EXPIRED -> PhoneBlacklistedException(null)
                ErrorCode.REFRESH_TOKEN_NOT_FOUND -> PhoneCountryNotAllowedException(null)
                // EMAIL_ALREADY_ASSOCIATED, SETTINGS_NOT_FOUND, AMOUNT_OUT_OF_LIMITS and
                // APPROVE_SECTION_COUNTRY_RESTRICTED all collapse into OperationNotAllowedException,
                // so callers cannot tell them apart.
                ErrorCode.EMAIL_ALREADY_ASSOCIATED -> OperationNotAllowedException(null)
                ErrorCode.PROFILE_NOT_FOUND -> InvalidPhoneException(null)
                ErrorCode.SETTINGS_NOT_FOUND -> OperationNotAllowedException(null)
                ErrorCode.USER_AUTHORIZATION_SOURCE_NOT_FOUND -> CancelledOperationException(null)
                ErrorCode.WALLET_BALANCE_IS_NOT_ZERO -> OperationOnHoldException(null)
                ErrorCode.PROFILE_MUST_NOT_HAVE_ACTIVE_TRANSACTION -> ForgotPasswordLockedException(null)
                ErrorCode.CRYPTO_WALLET_DEACTIVATED -> InductionNotCompletedException(null)
                ErrorCode.SAME_ADDRESS_TRANSFER -> OrderExpiredException(null)
                ErrorCode.REGISTRATION_UNAVAILABLE_NOW -> InvalidDocumentOperationException(null)
                ErrorCode.TRADING_PAIR_NOT_SUPPORTED -> InductionCompletedException(null)
                ErrorCode.AMOUNT_OUT_OF_LIMITS -> OperationNotAllowedException(null)
                ErrorCode.UNSUPPORTED_OPERATION -> OfferNotActivatedException(null)
                ErrorCode.OPERATION_RESTRICTED -> InvalidWalletStatusException(null)
                ErrorCode.OPERATION_TECH_RESTRICTED -> WalletAlreadyExistsException(null)
                ErrorCode.VPN_RESTRICTED -> TokenDistributionFinishedException(null)
                ErrorCode.REG_VPN_RESTRICTED -> DocumentRequestExistsException(null)
                ErrorCode.COUNTRY_RESTRICTED -> ActivationSessionExpiredException(null)
                ErrorCode.REG_COUNTRY_RESTRICTED -> CountryNotFoundException(null)
                ErrorCode.KYC_RESTRICTED -> WalletNotFoundException(null)
                ErrorCode.RESIDENCY_RESTRICTED -> RiskAssessmentNotActivatedException(null)
                ErrorCode.INVALID_COUNTRY_CODE -> InvalidDocumentModeException(null)
                ErrorCode.PASSWORD_VERIFICATION_TOO_MANY_ATTEMPTS -> RippleWalletCheckException(null)
                ErrorCode.USER_TERMS_OF_USE_STAKING_NOT_FOUND -> AgreementsApiException(null)
                ErrorCode.TERMS_OF_USE_STAKING_VERSION_NOT_FOUND -> AgreementsNetworkException(null)
                ErrorCode.TERMS_OF_USE_STAKING_NOT_ACCEPTED -> AgreementsValidationException(null)
                ErrorCode.APPROVE_SECTION_COUNTRY_RESTRICTED -> OperationNotAllowedException(null)
                ErrorCode.ADDRESS_BELONGS_TO_SAME_PROFILE -> StakingWalletNotFoundException(null)
                ErrorCode.FORGOT_PASSWORD_SESSION_UNEXPECTED_STATE -> {
                    // This is the only branch in the first table that uses the server's own
                    // message field rather than a fetched description.
                    val message = errorResponse.message
                    ForcedUpdateException(message)
                }
                ErrorCode.CARD_PAYMENT_DAILY_LIMIT_EXCEEDED -> JackpotNotActiveException(null)
                ErrorCode.CARD_PAYMENT_WEEKLY_LIMIT_EXCEEDED -> JackpotInsufficientBalanceException(null)
                ErrorCode.EXTERNAL_FIAT_PAYMENT_NOT_FOUND -> UnsuitableInvestmentProfileException(null)
                else ->
                    null

            }
            // A match ends the call here: the response is closed and the exception propagates, so
            // the description fetch below is skipped.
            httpError?.let {
                response.close()
                throw it
            }

            // The remaining errors carry the localized description from the descriptor service
            val description = runBlocking(EmptyCoroutineContext) { errorDescription(errorResponse) }

            // In the second table most branches wrap the fetched description, which may be null. A
            // code it does not list gives null, and the response is then returned as it is.
            val businessException = when (errorResponse.code) {
                ErrorCode.INCORRECT_OTP, ErrorCode.OTP_INCORRECT, ErrorCode.OTP_EXPIRED -> ServerError(description)
                ErrorCode.INCORRECT_PASSWORD -> InvalidInviteException(description)
                ErrorCode.WALLET_NOT_CREATED -> InvalidPromoCodeException(description)
                ErrorCode.TRANSACTION_CHARGE_NOT_FOUND,
                ErrorCode.AMOUNT_IS_LOW,
                ErrorCode.PHONE_ALREADY_ASSOCIATED,
                ErrorCode.AUTH_SESSION_EXPIRED -> BusinessRuleException(description)
                ErrorCode.REFERRAL_CODE_INVALID -> CryptoWalletForbiddenException(description)
                ErrorCode.REFERRAL_CODE_ONLY_FOR_NEW_USERS -> OperationDeclinedException(description)
                ErrorCode.INCORRECT_ADDRESS -> JackpotNotCompletedException(description)
                // ADDRESS_FROM_ANOTHER_NETWORK, AUTH_SESSION_LIMIT_EXCEEDED and INCORRECT_AMOUNT
                // discard the fetched description.
                ErrorCode.ADDRESS_FROM_ANOTHER_NETWORK -> OfferRemovedException(null)
                ErrorCode.AUTH_SESSION_LIMIT_EXCEEDED -> AutoBuyAmountException(null)
                ErrorCode.TOO_MANY_ATTEMPTS_BAN -> {
                    // Unlike APPLICANT_ACTION_TOO_MANY_ATTEMPTS_ERROR, a missing X-Retry-Time is not
                    // turned into null. An empty string goes to DateTime instead.
                    val retryTime = DateTime(headers["X-Retry-Time"] ?: "").toEpochMillis()
                    // LongValueDescription always receives a Long here, taken from DateTime as
                    // epoch milliseconds; a time one second after the epoch, for example, gives
                    // 1000.
                    LongValueDescription(description, retryTime)
                }
                ErrorCode.TOO_MANY_ATTEMPTS -> UserNotSolventException(description)
                ErrorCode.APPLICANT_ACTION_TOO_MANY_ATTEMPTS_ERROR -> {
                    // DateTime runs only when the header is present; otherwise null goes straight
                    // into NullableLongDescription.
                    val retryTime = headers["X-Retry-Time"]?.let { DateTime(it).toEpochMillis() }
                    NullableLongDescription(description, retryTime)
                }
                ErrorCode.AUTH_SESSION_OTP_LIMIT_EXCEEDED -> CountryRestrictedForBuyException(description)
                ErrorCode.CHANGE_PASSWORD_SESSION_OTP_LIMIT_EXCEEDED -> InternalTradeException(description)
                ErrorCode.UNABLE_TO_SEND_OTP, ErrorCode.CHANGE_PASSWORD_SESSION_UNEXPECTED_STATE -> BusinessRuleException(description)
                ErrorCode.CHANGE_PASSWORD_SESSION_VERIFY_LIMIT_EXCEEDED -> InsufficientInductionLevelException(description)
                ErrorCode.PERMISSION_DENIED -> MinInductionLevelException(description)
                ErrorCode.CHANGE_PASSWORD_SESSION_NOT_FOUND -> BusinessRuleException(description)
                ErrorCode.USER_NOT_FOUND -> StakingBalanceExceededException(description)
                ErrorCode.INCORRECT_PASSWORD_OR_OTP -> StakingWalletStatusException(description)
                ErrorCode.TERMS_OF_USE_NOT_ACCEPTED -> TermsOfUseApiException(description)
                ErrorCode.PRIVATE_POLICY_NOT_ACCEPTED -> PrivacyPolicyApiException(description)
                ErrorCode.USER_PRIVATE_POLICY_NOT_FOUND -> PrivacyPolicyNetworkException(description)
                ErrorCode.USER_TERMS_OF_USE_NOT_FOUND -> TermsOfUseNetworkException(description)
                ErrorCode.RATE_NOT_FOUND -> InvalidConvertWalletsStatusException(description)
                ErrorCode.USER_DELETED, ErrorCode.USER_DEACTIVATED -> BusinessRuleException(description)
                ErrorCode.OTP_TIMEOUT -> {
                    // Same handling of a missing header as TOO_MANY_ATTEMPTS_BAN.
                    val retryTime = DateTime(headers["X-Retry-Time"] ?: "").toEpochMillis()
                    // LongDescription receives epoch milliseconds, as in the TOO_MANY_ATTEMPTS_BAN
                    // branch.
                    LongDescription(description, retryTime)
                }
                ErrorCode.RED_BALANCE -> BusinessRuleException(description)
                ErrorCode.CRYPTO_WALLET_NOT_FOUND -> LowCashException(description)
                ErrorCode.UNABLE_TO_SEND_NOTIFICATION -> BusinessRuleException(description)
                ErrorCode.INCORRECT_AMOUNT -> ActionExpiredException(null)
                ErrorCode.INCORRECT_CAPTCHA_TOKEN -> PhoneNotRegisteredException(description)
                ErrorCode.CAPTCHA_VERIFICATION_TOO_MANY_ATTEMPTS -> ValidationException(description)
                ErrorCode.TRADING_PAIR_NOT_SUPPORTED_USDC -> TradeServerException(description)
                else -> null
            }
            // As with the first table, a match closes the response before throwing.
            businessException?.let {
                response.close()
                throw it
            }
        }
        // Reached by successful responses and by failures whose code neither table lists; only a
        // peeked copy of the body was read, so callers can still read the body themselves.
        return response

    }
}
