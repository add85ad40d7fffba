package app.errors2

import api.ErrorDescriptionApi
import app.datetime.DateTime
import app.error2.ValidationException
import app.error3.ActionExpiredException
import app.error3.ActivationSessionExpiredException
import app.error3.AutoBuyAmountException
import app.error3.BusinessRuleException
import app.error3.CancelledOperationException
import app.error3.CountryNotFoundException
import app.error3.CountryRestrictedForBuyException
import app.error3.CryptoWalletForbiddenException
import app.error3.DepositLimitException
import app.error3.DepositNotActiveException
import app.error3.DepositWrongStatusException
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
import app.error3.InvestmentSuitabilityWarningException
import app.error3.InvestmentsNotAllowedException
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
import app.error3.PhoneBlacklistedException
import app.error3.PhoneCountryNotAllowedException
import app.error3.PhoneNotRegisteredException
import app.error3.RetryLaterException
import app.error3.RippleWalletCheckException
import app.error3.RiskAssessmentNotActivatedException
import app.error3.ServerError
import app.error3.SessionExpiredError
import app.error3.SpendingGoalCompletedException
import app.error3.StakingBalanceExceededException
import app.error3.StakingWalletNotFoundException
import app.error3.StakingWalletStatusException
import app.error3.TokenDistributionFinishedException
import app.error3.TradeServerException
import app.error3.UnsuitableInvestmentProfileException
import app.error3.UserNotSolventException
import app.error3.WalletAlreadyExistsException
import app.error3.WalletNotFoundException
import app.error3.WithdrawNotActiveException
import logging.logError
import logging.logException
import app.util3.AppLocaleProvider
import com.google.gson.Gson
import com.jalronex.domain.entities.network.error.ErrorResponse
import com.jalronex.domain.enums.error.ErrorCode
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns a non-successful response into a typed exception. Successful responses, and errors whose
 * code neither table below maps, are returned unchanged.
 */
class ErrorInterceptor(private val localeProvider: AppLocaleProvider,
                       private val errorDescriptorApi: ErrorDescriptionApi,
                       private val gson: Gson) : Interceptor {

    /**
     * Returns null without a request when serviceCode or code is missing. Any failure of the
     * lookup is logged and also yields null, so a failed lookup never replaces the original error.
     */
    private suspend fun fetchDescription(response: ErrorResponse): String? =
            runCatching {
                errorDescriptorApi.getErrorDescription(response.serviceCode ?: return null,
                        response.code ?: return null,
                        localeProvider.getCurrentLanguage().code)
            }.getOrElse {
                logError("Error retrieval error descrption", it)
                null
            }


    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the response body is inspected here. Transport exceptions from proceed pass through
        // untouched.
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            val headers = response.headers
            // peekBody reads a copy, so the returned response keeps a readable body.
            // Long.MAX_VALUE puts no size cap on the copy, so the whole error body is held in
            // memory.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()

            // A body that does not parse, or parses to null, is logged and rethrown as
            // InvalidResponseException carrying the raw text.
            val errorResponse = try {
                gson.b(ErrorResponse::class.java, bodyString) ?: throw IllegalStateException("Unable to parse: $bodyString")
            } catch (e: Exception) {
                logException(e)
                throw InvalidResponseException(bodyString)
            }

            // These codes are mapped without the description lookup. They are thrown before the
            // blocking request below, so they cost no extra call.
            val httpError = when (errorResponse.code) {
                ErrorCode.JACKPOT_HAS_DIFFERENT_CURRENCY -> {
                    // X-Retry-Time is optional here. Without the header the exception gets a null
                    // retry time.
                    val retryTime = headers["X-Retry-Time"]?.let { DateTime(it, 6) }
                    RetryLaterException(retryTime)
                }
                ErrorCode.BAD_ARGUMENT -> InvalidResponseException(bodyString)
                // SessionExpiredError is the type TokenRefreshInterceptor catches to refresh the
                // token and retry.
                ErrorCode.SESSION_ALREADY_OPENED -> SessionExpiredError(null)
                ErrorCode.PHONE_APPEAR_IN_BLACK_LIST -> PhoneBlacklistedException(null)
                ErrorCode.PHONE_APPEAR_BY_COUNTRY -> PhoneCountryNotAllowedException(null)
                // PHONE_ALREADY_IN_USE, OPERATION_ALREADY_SUCCEED, OPERATION_ILLEGAL and
                // OPERATION_DISABLED all collapse into OperationNotAllowedException, so callers
                // cannot tell them apart.
                ErrorCode.PHONE_ALREADY_IN_USE -> OperationNotAllowedException(null)
                ErrorCode.PHONE_INVALID -> InvalidPhoneException(null)
                ErrorCode.OPERATION_ALREADY_SUCCEED -> OperationNotAllowedException(null)
                ErrorCode.CANCELLED -> CancelledOperationException(null)
                ErrorCode.OPERATION_ON_HOLD -> OperationOnHoldException(null)
                ErrorCode.FORGOT_PASSWORD_LOCK -> ForgotPasswordLockedException(null)
                ErrorCode.INDUCTION_NOT_COMPLETED -> InductionNotCompletedException(null)
                ErrorCode.ORDER_IS_EXPIRED -> OrderExpiredException(null)
                ErrorCode.DOCUMENT_OPERATION_INVALID -> InvalidDocumentOperationException(null)
                ErrorCode.INDUCTION_IS_COMPLETED -> InductionCompletedException(null)
                ErrorCode.OPERATION_ILLEGAL -> OperationNotAllowedException(null)
                ErrorCode.OFFER_NOT_ACTIVATED -> OfferNotActivatedException(null)
                ErrorCode.WALLET_STATUS_INVALID -> InvalidWalletStatusException(null)
                ErrorCode.WALLET_ALREADY_EXISTS -> WalletAlreadyExistsException(null)
                ErrorCode.TOKEN_DISTRIBUTION_FINISHED -> TokenDistributionFinishedException(null)
                ErrorCode.DOCUMENT_REQUEST_EXIST -> DocumentRequestExistsException(null)
                ErrorCode.ACTIVATION_SESSION_EXPIRED -> ActivationSessionExpiredException(null)
                ErrorCode.COUNTRY_NOT_FOUND -> CountryNotFoundException(null)
                ErrorCode.WALLET_NOT_FOUND -> WalletNotFoundException(null)
                ErrorCode.RISK_ASSESMENT_NOT_ACTIVATED -> RiskAssessmentNotActivatedException(null)
                ErrorCode.DOCUMENT_MODE_INVALID -> InvalidDocumentModeException(null)
                ErrorCode.CHECK_RIPPLE_WALLET_FAILED -> RippleWalletCheckException(null)
                ErrorCode.INVESTMENTS_NOT_ALLOWED_WARNING -> InvestmentsNotAllowedException(null)
                ErrorCode.INVESTMENTS_SUITABILITY_WARNING -> InvestmentSuitabilityWarningException(null)
                ErrorCode.SPENDING_GOAL_ALREADY_COMPLETED -> SpendingGoalCompletedException(null)
                ErrorCode.OPERATION_DISABLED -> OperationNotAllowedException(null)
                ErrorCode.STAKING_WALLET_NOT_FOUND -> StakingWalletNotFoundException(null)
                // Uses the message from the error body itself, not a localized description.
                ErrorCode.APP_FORCED_UPDATE -> {
                    val message = errorResponse.message
                    ForcedUpdateException(message)
                }
                ErrorCode.JACKPOT_NOT_ACTIVE -> JackpotNotActiveException(null)
                ErrorCode.JACKPOT_INSUFFICIENT_BALANCE -> JackpotInsufficientBalanceException(null)
                ErrorCode.NOT_SUITABLE_INVESTMENT_PROFILE -> UnsuitableInvestmentProfileException(null)
                else ->
                    null

            }
            httpError?.let { throw it }

            // The remaining errors carry the localized description from the descriptor service
            val description = runBlocking(EmptyCoroutineContext) { fetchDescription(errorResponse) } ?: ""

            val businessException = when (errorResponse.code) {
                ErrorCode.VALIDATION_ERROR -> ServerError(description)
                ErrorCode.INVITE_USER_INVALID -> InvalidInviteException(description)
                ErrorCode.PROMO_CODE_INVALID -> InvalidPromoCodeException(description)
                ErrorCode.WALLET_ALREADY_VERIFIED,
                ErrorCode.CARD_ALREADY_VERIFIED,
                ErrorCode.CARD_VERIFICATION_ALREADY_APPROVED,
                ErrorCode.PHONE_EMAIL_ALREADY_VERIFIED -> BusinessRuleException(description)
                ErrorCode.CRYPTO_WALLET_FORBIDDEN -> CryptoWalletForbiddenException(description)
                ErrorCode.OPERATION_DECLINED -> OperationDeclinedException(description)
                ErrorCode.JACKPOT_NOT_COMPLETED -> JackpotNotCompletedException(description)
                // OFFER_REMOVED, AUTO_BUY_BETWEEN_0_94EUR_AND_99EUR and ACTION_EXPIRED discard the
                // fetched description.
                ErrorCode.OFFER_REMOVED -> OfferRemovedException(null)
                ErrorCode.AUTO_BUY_BETWEEN_0_94EUR_AND_99EUR -> AutoBuyAmountException(null)
                ErrorCode.INACTIVE_SEPA_ACCOUNT -> {
                    // Unlike CLIENT_CAN_NOT_PAY_FEE, a missing X-Retry-Time is not turned into
                    // null. An empty string goes to DateTime instead.
                    val retryTime = DateTime(headers["X-Retry-Time"] ?: "", 6).toTimestamp()
                    LongValueDescription(description, retryTime)
                }
                ErrorCode.USER_NOT_SOLVENT -> UserNotSolventException(description)
                ErrorCode.CLIENT_CAN_NOT_PAY_FEE -> {
                    // A missing header gives a null timestamp, which NullableLongDescription
                    // accepts.
                    val retryTime = headers["X-Retry-Time"]?.let { DateTime(it, 6).toTimestamp() }
                    NullableLongDescription(description, retryTime)
                }
                ErrorCode.COUNTRY_RESTRICTED_FOR_BUY -> CountryRestrictedForBuyException(description)
                ErrorCode.INTERNAL_TRADE_ERROR -> InternalTradeException(description)
                ErrorCode.WALLET_IS_FROZEN, ErrorCode.OFFER_PRICE_EXCEED -> BusinessRuleException(description)
                ErrorCode.INDUCTION_LEVEL_INSUFFICIENT -> InsufficientInductionLevelException(description)
                ErrorCode.MIN_INDUCTION_LEVEL_ERROR -> MinInductionLevelException(description)
                ErrorCode.BLOCKED_ACCOUNT -> BusinessRuleException(description)
                ErrorCode.STAKING_AVAILABLE_BALANCE_EXCEEDED -> StakingBalanceExceededException(description)
                ErrorCode.STAKING_WALLET_STATUS_ERROR -> StakingWalletStatusException(description)
                ErrorCode.DEPOSIT_NOT_ACTIVE -> DepositNotActiveException(description)
                ErrorCode.DEPOSIT_WRONG_SOUTHXCHANGE_STATUS -> DepositWrongStatusException(description)
                ErrorCode.DEPOSIT_LIMIT_BREACH -> DepositLimitException(description)
                ErrorCode.WITHDRAW_NOT_ACTIVE -> WithdrawNotActiveException(description)
                ErrorCode.CONVERT_WALLETS_STATUS_INVALID -> InvalidConvertWalletsStatusException(description)
                ErrorCode.WALLET_CURRENCY_UNSUPPORTED, ErrorCode.CRYPTO_TRADE_UNSUPPORTED -> BusinessRuleException(description)
                ErrorCode.DEPOSIT_SOUTHXCHANGE_TRANSPORT_ERROR -> {
                    // Same handling of a missing header as INACTIVE_SEPA_ACCOUNT.
                    val retryTime = DateTime(headers["X-Retry-Time"] ?: "", 6).toTimestamp()
                    LongDescription(description, retryTime)
                }
                ErrorCode.CARD_CANCELED -> BusinessRuleException(description)
                ErrorCode.AUTO_INVEST_LOW_CASH_AVAILABLE -> LowCashException(description)
                ErrorCode.INVESTMENT_EXPOSURE_LIMIT_EXCEEDED -> BusinessRuleException(description)
                ErrorCode.ACTION_EXPIRED -> ActionExpiredException(null)
                ErrorCode.PHONE_NOT_REGISTERED -> PhoneNotRegisteredException(description)
                ErrorCode.OFFER_REVERSE_PRICE -> ValidationException(description)
                ErrorCode.INTERNAL_TRADE_SERVER_ERROR -> TradeServerException(description)
                else -> null
            }
            // Codes matched by neither table fall through, and the error response reaches the
            // caller as an ordinary response.
            businessException?.let { throw it }
        }
        return response

    }
}
