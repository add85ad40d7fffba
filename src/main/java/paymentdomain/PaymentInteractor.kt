package paymentdomain

import billing.BillingEvent
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex
import com.jalronex.domain.mediators.ProfileMediator
import java.math.BigDecimal

/**
 * The card payment screen's interactor (app.payment3.ZenriRexViewModel): opens the Checkout pay
 * session when the screen got none, gives the app language for the SDK's locale and checks the
 * recurring-buy setup after a paid first purchase.
 */
interface PaymentInteractor : BillingEvent {
    /** Where the application language is read (getApplicationLanguageLocale). */
    val languageProvider: ProfileMediator

    /** A new Checkout pay session for [fiatAmount] into the wallet [walletUuid]; a saved card when [paymentMethodUuid] is set. */
    suspend fun createPaySession(walletUuid: String, fiatAmount: BigDecimal, paymentMethodUuid: String?): PaySessionData

    /** The recurring-buy setup's status once it is no longer pending (or the last pending answer). */
    suspend fun checkZenriRexSetup(referenceId: String): ZenriRex.Setup.Status
}
