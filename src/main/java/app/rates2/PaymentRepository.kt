package app.rates2

import app.storage.PreferenceStorage
import repositories.PaymentsRepository
import marks.PaymentGateway
import app.repository.PaymentRepository2
import app.provider.UuidProvider
import com.jalronex.domain.entities.data.currency.Currency
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID

class PaymentRepository(
  val dataSource: PaymentGateway,
  val preferenceStorage: PreferenceStorage,
  private val uuidProvider: UuidProvider
): PaymentsRepository, app.analytics.AnalyticsTracker {
  /**
   * Holds a random value until the first createPayment replaces it with the device id.
   */
  private var uuid: String = UUID.randomUUID().toString()

  override suspend fun createPayment(
    reference: String,
    amount: BigDecimal,
    fiatCode: String,
    crypto: Currency.Crypto,
    address: String
  ): Serializable? {
    // apply stores the device id and still yields it.
    val uuid2 = uuidProvider.getDeviceInfo().apply { uuid = this }
    // The payment session is opened under the signed-in profile.
    val userId = preferenceStorage.profileUuid()
    // The data source must also be a PaymentRepository2, or this cast throws.
    return (dataSource as PaymentRepository2).createPaymentSession(
        userId = userId, device = uuid2, initialOrderReference = reference,
        fiatAmount = amount, fiatCurrency = fiatCode,
        cryptoCurrency = crypto.code.value, network = crypto.network,
        associatedWallet = address
    )
  }

  /** The stored session (profile) the payment calls are keyed by. */
  val session: PreferenceStorage get() = preferenceStorage

  /** The remote source of the payment calls. */
  val api: PaymentGateway get() = dataSource

  /** The id the last payment session was opened with (the save-card sheet marks that card as default). */
  val paymentUuid: String get() = uuid
}
