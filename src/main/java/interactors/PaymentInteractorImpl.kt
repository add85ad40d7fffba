package interactors

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.rates2.PaymentRepository
import com.jalronex.domain.mediators.AuthMediator
import app.repository.PaymentRepository2
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.WalletMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import paymentdomain.PaymentInteractor
import java.math.BigDecimal
import java.util.UUID

/**
 * The card payment screen's interactor over the payment repository (app.payment3's status poll
 * reads [repository] for its session and remote source).
 */
class PaymentInteractorImpl(
    val repository: PaymentRepository,
    override val languageProvider: ProfileMediator,
    private val walletMediator: WalletMediator,
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(authMediator, serverStatusRepository), PaymentInteractor {

    init {
        // The base view model's general events (profile refresh, app resume) read these.
        profileMediator = languageProvider
    }

    /**
     * The session is opened under the signed-in profile, in the profile's fiat currency, for the
     * crypto and network of the target wallet.
     */
    override suspend fun createPaySession(walletUuid: String, fiatAmount: BigDecimal, paymentMethodUuid: String?): PaySessionData {
        val wallet = walletMediator.getWallet(walletUuid).first()
        val session = repository.session
        return (repository.api as PaymentRepository2).createPaySession(
            profileUuid = session.profileUuid(),
            referenceId = UUID.randomUUID().toString(),
            walletUuid = walletUuid,
            fiatAmount = fiatAmount,
            fiatCurrency = session.getCurrencyCode().orEmpty(),
            cryptoCurrency = wallet.currency.code.value,
            network = wallet.currency.network,
            paymentMethodUuid = paymentMethodUuid,
        )
    }

    /** Asks every 1500 ms, at most 60 times, until the setup is no longer pending. */
    override suspend fun checkZenriRexSetup(referenceId: String): ZenriRex.Setup.Status {
        val api = repository.api as PaymentRepository2
        var status: ZenriRex.Setup.Status = ZenriRex.Setup.Status.Pending
        var attempt = 0
        while (status == ZenriRex.Setup.Status.Pending && attempt < 60) {
            delay(1500L)
            attempt++
            status = api.getLorlaTiaStatus(repository.session.profileUuid(), referenceId)
        }
        return status
    }
}
