/*
 * Declares the domain contract for fiat wallets: flows of wallet lists and feature switches, and
 * suspend calls that refresh wallets, manage withdraw IBANs, create IBANs and make withdrawals.
 * Callers read wallet data from fiatWallets or getFiatWallet and call updateFiatWallet or
 * updateFiatWallets to refresh it. The getFiatWallets extension at the end returns the same
 * fiatWallets flow. The String overload of createIban wraps its text in CurrencyCode and
 * delegates, so an implementation only needs the CurrencyCode version. Many suspend calls return
 * nullable types, so callers must handle a null result.
 */
package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow
import com.jalronex.domain.entities.data.profile.FiatAccessData
import com.jalronex.domain.entities.data.wallet.CreateIbanData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawLimitsData
import com.jalronex.domain.entities.data.wallet.IbanState
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.currency.CurrencyCode

interface FiatWalletMediator {
    val fiatWallets: Flow<List<FiatWalletData>>

    fun isMicaFiatWalletEnabled(): Flow<Boolean>

    fun isEqualsMoneyEnabled(): Flow<Boolean>

    val isEuroProductsEnabled: Flow<Boolean>

    /**
     * The result is a nullable Boolean, so a caller gets three outcomes and must treat null apart
     * from false.
     */
    suspend fun isNeedToMakeDepositForWithdrawals(fiatWalletUuid: String): Boolean?

    suspend fun getFiatWithdrawLimits(currencyCode: CurrencyCode): FiatWithdrawLimitsData?

    fun getFiatWallet(fiatWalletUuid: String): Flow<FiatWalletData>

    suspend fun updateFiatWallet(fiatWalletUuid: String): IbanState?

    suspend fun updateFiatWallets()

    suspend fun setFiatWithdrawDefautIban(fiatWalletUuid: String, ibanUuid: String)

    /**
     * Each caller passes skipCache explicitly. The nullable result means a null list is a separate
     * case from an empty one.
     */
    suspend fun getWithdrawIbans(fiatWalletUuid: String, skipCache: Boolean): List<FiatWithdrawIbanData>?

    suspend fun getWithdrawIban(fiatWalletUuid: String, ibanUuid: String, skipCache: Boolean): FiatWithdrawIbanData?

    suspend fun removeFiatWithdrawIban(fiatWalletUuid: String, ibanUuid: String)

    /** Adds [iban] to [fiatWalletUuid]'s withdraw accounts. */
    suspend fun addFiatWithdrawIban(fiatWalletUuid: String, iban: String)

    /** Checks [iban] with the server before it is added; a refused IBAN fails the call. */
    suspend fun validateIban(iban: String)

    suspend fun createIban(currencyCode: CurrencyCode): CreateIbanData?

    /** The same for a currency given by its code text (the account-creation flow's form). */
    suspend fun createIban(currencyCode: String): CreateIbanData? = createIban(CurrencyCode(currencyCode))

    /**
     * The amount is a Double here and in getFiatWithdrawFee. The returned String is nullable, so
     * callers must handle null.
     */
    suspend fun fiatWithdraw(
        fiatWalletUuid: String,
        currencyCode: String,
        ibanUuid: String,
        amount: Double,
        description: String?
    ): String?

    suspend fun getFiatWithdrawFee(
        fiatWalletUuid: String,
        amount: Double
    ): Double

    suspend fun checkFiatOperationsAccess(): FiatAccessData

    fun checkEuroProductsAccess()

    suspend fun getEuroWalletId(): FiatWalletId

}

/** The screens' call form of [FiatWalletMediator.fiatWallets]. */
fun FiatWalletMediator.getFiatWallets(): Flow<List<FiatWalletData>> = fiatWallets
