package app.kyc2

/**
 * The dashboard's enhanced due diligence banner: the review of the user's EDD documents is
 * pending, or they are submitted (EddPendingStatusResolver picks it from the Sumsub status).
 */
enum class EddBanner {
    PENDING,
    SUBMITTED,
}

/** A dashboard banner that leads a new user to a first purchase (BuyFirstCrypto). */
sealed interface AcquisitionBanner

/** The first purchase banner under the name LoadBuyCryptoStateAction gives it: the coin's icon. */
typealias AccountGetCrypto = BuyFirstCrypto

/** The started buy flow waits for the user's euro deposit. */
object ActivateAccountGetViaFiat : AcquisitionBanner
