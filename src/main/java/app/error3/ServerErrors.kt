/*
 * Every class passes its description unchanged to DescribedResult, which gives it to IOException
 * as the message, so a null description gives a null message. No class adds fields, overrides or
 * checks of its own, so a screen can tell these failures apart only by their type.
 */
package app.error3

import app.errors.DescribedResult

/*
 * The typed failures that ErrorInterceptor makes of the server's error codes. Each adds no state:
 * its description (the localized one from the descriptor service, or none) is the message a
 * screen shows.
 */

class ActionExpiredException(description: String?) : DescribedResult(description)
/**
 * Kotlin classes are final unless they are marked open, so none of these can be subclassed, and a
 * catch on one type matches that failure alone.
 */
class ActivationSessionExpiredException(description: String?) : DescribedResult(description)
class AutoBuyAmountException(description: String?) : DescribedResult(description)
/**
 * The send flow's view model catches this class as TransferFailedException, so
 * TRANSACTION_CHARGE_NOT_FOUND and AMOUNT_IS_LOW both reach it as one refused transfer.
 */
class BusinessRuleException(description: String?) : DescribedResult(description)
class CancelledOperationException(description: String?) : DescribedResult(description)
class CountryNotFoundException(description: String?) : DescribedResult(description)
class CountryRestrictedForBuyException(description: String?) : DescribedResult(description)
class CryptoWalletForbiddenException(description: String?) : DescribedResult(description)
class DocumentRequestExistsException(description: String?) : DescribedResult(description)
/** [description] is the message of the error body itself. */
class ForcedUpdateException(description: String?) : DescribedResult(description)
class ForgotPasswordLockedException(description: String?) : DescribedResult(description)
class InductionCompletedException(description: String?) : DescribedResult(description)
class InductionNotCompletedException(description: String?) : DescribedResult(description)
/**
 * The forgot-password code screen handles this as NetworkFailure or ResponseError. It means the
 * change-password verify limit is reached, so the spent code has to be replaced by a newly
 * requested one.
 */
class InsufficientInductionLevelException(description: String?) : DescribedResult(description)
/**
 * Under the names ValidationFailure and RequestError, this is the change-password code limit,
 * which allows no new code until the resend time.
 */
class InternalTradeException(description: String?) : DescribedResult(description)
class InvalidConvertWalletsStatusException(description: String?) : DescribedResult(description)
class InvalidDocumentModeException(description: String?) : DescribedResult(description)
class InvalidDocumentOperationException(description: String?) : DescribedResult(description)
class InvalidInviteException(description: String?) : DescribedResult(description)
class InvalidPhoneException(description: String?) : DescribedResult(description)
class InvalidPromoCodeException(description: String?) : DescribedResult(description)
/** The error body did not parse; [description] is its raw text. */
class InvalidResponseException(description: String?) : DescribedResult(description)
class InvalidWalletStatusException(description: String?) : DescribedResult(description)
class JackpotInsufficientBalanceException(description: String?) : DescribedResult(description)
class JackpotNotActiveException(description: String?) : DescribedResult(description)
class JackpotNotCompletedException(description: String?) : DescribedResult(description)
class LowCashException(description: String?) : DescribedResult(description)
class MinInductionLevelException(description: String?) : DescribedResult(description)
class OfferNotActivatedException(description: String?) : DescribedResult(description)
class OfferRemovedException(description: String?) : DescribedResult(description)
class OperationDeclinedException(description: String?) : DescribedResult(description)
class OperationNotAllowedException(description: String?) : DescribedResult(description)
class OperationOnHoldException(description: String?) : DescribedResult(description)
class OrderExpiredException(description: String?) : DescribedResult(description)
class PhoneBlacklistedException(description: String?) : DescribedResult(description)
class PhoneCountryNotAllowedException(description: String?) : DescribedResult(description)
class PhoneNotRegisteredException(description: String?) : DescribedResult(description)
class RippleWalletCheckException(description: String?) : DescribedResult(description)
class RiskAssessmentNotActivatedException(description: String?) : DescribedResult(description)
class StakingBalanceExceededException(description: String?) : DescribedResult(description)
class StakingWalletNotFoundException(description: String?) : DescribedResult(description)
class StakingWalletStatusException(description: String?) : DescribedResult(description)
class TokenDistributionFinishedException(description: String?) : DescribedResult(description)
class TradeServerException(description: String?) : DescribedResult(description)
class UnsuitableInvestmentProfileException(description: String?) : DescribedResult(description)
class UserNotSolventException(description: String?) : DescribedResult(description)
/**
 * A catch on IOException, such as one for connectivity failures, also takes this class and every
 * other one here, because DescribedResult extends IOException. A catch on DescribedResult takes
 * only the server-described failures.
 */
class WalletAlreadyExistsException(description: String?) : DescribedResult(description)
