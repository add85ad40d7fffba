package app.markers

import app.analytics2.FiatWalletEventSender
import com.jalronex.domain.entities.data.auth.AuthGeofencingData
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawLimitsData
import kotlinx.coroutines.flow.Flow

/**
 * What the fiat withdraw screen's view model (app.binding.FiatWithdrawViewModel) asks of its
 * interactor: the wallet, its limits and withdraw accounts, the location check, the fiat rates and
 * the wallet's analytics sender.
 */
interface FiatWithdrawInteractor : OutputMarker {

    /** The rates of every fiat currency, refreshed as they change. */
    fun getRateForAllFiatCurrencies(): Flow<*>

    /** Whether a VPN was detected or the user's country is restricted. */
    suspend fun checkAuthGeofencing(): AuthGeofencingData

    fun getFiatWallet(fiatWalletUuid: String): Flow<FiatWalletData>

    suspend fun getFiatWithdrawLimits(currencyCode: CurrencyCode): FiatWithdrawLimitsData?

    /** The wallet's saved withdraw accounts (IBANs). */
    suspend fun getFiatWithdrawIbans(fiatWalletUuid: String): List<FiatWithdrawIbanData>

    /** The analytics sender of this wallet's screens. */
    fun analytics(fiatWalletUuid: String): FiatWalletEventSender

    /** Checks a typed IBAN with the server before it is added (a refused one fails). */
    suspend fun validateIban(iban: String)

    /** The fiat wallets' mediator (the form's fee requests). */
    fun getFiatWalletsManager(): com.jalronex.domain.mediators.FiatWalletMediator

    /** The form's frames' name for [analytics]. */
    fun getEventSender(fiatWalletUuid: String): FiatWalletEventSender = analytics(fiatWalletUuid)

    /** Adds the form's IBAN to [fiatWalletUuid]'s withdraw accounts. */
    suspend fun addFiatWithdrawIban(fiatWalletUuid: String, data: app.iban.IbanFormData)
}
