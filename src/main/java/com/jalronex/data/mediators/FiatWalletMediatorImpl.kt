/*
 * Gives the fiat wallet screens one entry point: each method casts the injected repositories to
 * their concrete classes and reaches into their fields to call the remote data source, its API,
 * the stored account id or the device id. Wallet flows take each currency list from the currency
 * repository's flow and switch to a wallet flow built from it. The euro access object on the
 * wallet repository is shared: checkEuroProductsAccess resets and re-requests it, and
 * isEuroProductsEnabled observes it. The constructor's repositories must be these concrete
 * classes, or each cast throws ClassCastException.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.network.wallet.NwWhitelistIbanBody
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.entities.data.profile.FiatAccessData
import com.jalronex.domain.entities.data.wallet.CreateIbanData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawLimitsData
import com.jalronex.domain.entities.data.wallet.IbanState
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import com.jalronex.domain.mediators.FiatWalletMediator
import app.dispatchers.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.storage.PreferenceStorage
import api.WalletTransferApi
import app.provider.UuidProvider as DeviceInfoProvider
import app.repository.OperationRepository as FiatWalletRemoteDataSourceImpl
import app.rates2.CurrencyRepository
import repositories.FeatureToggleRepository
import app.rates2.FiatWalletRepositoryImpl as FiatWalletRepository
import repositories.ProfileRepository
import app.rates2.CurrencyRepository as CurrencyRepositoryImpl
import repositoryimpl.FeatureToggleRepositoryImpl
import app.rates2.FiatWalletRepositoryImpl
import app.rates2.ProfileRepositoryImpl

class FiatWalletMediatorImpl(
    dispatchers: AppDispatchers,
    private val profileRepository: ProfileRepository,
    private val currencyRepository: CurrencyRepository,
    private val fiatWalletRepository: FiatWalletRepository,
    private val featureToggleRepository: FeatureToggleRepository
): BaseMediatorImpl(dispatchers), FiatWalletMediator {

    /**
     * Works on the same euroProductsAccess object that isEuroProductsEnabled observes, so a
     * recheck here reaches its observers.
     */
    override fun checkEuroProductsAccess() {
        val euroProductsAccess = (fiatWalletRepository as FiatWalletRepositoryImpl).euroProductsAccess
        // Clear the checked flag, then request the access state again
        euroProductsAccess.checked.set(false)
        euroProductsAccess.observeAccess()
    }

    /**
     * Reads the account id from the stored preferences before each request; createIban and
     * getFiatWithdrawLimits use the same two steps.
     */
    override suspend fun checkFiatOperationsAccess(): FiatAccessData {
        val repository = fiatWalletRepository as FiatWalletRepositoryImpl
        val accountId = (repository.preferenceReader as PreferenceStorage).readAccountId()
        return (repository.remoteDataSource as FiatWalletRemoteDataSourceImpl)
            .checkFiatOperationsAccess(accountId)
    }

    override suspend fun createIban(currencyCode: CurrencyCode): CreateIbanData {
        val repository = fiatWalletRepository as FiatWalletRepositoryImpl
        val accountId = (repository.preferenceReader as PreferenceStorage).readAccountId()
        return (repository.remoteDataSource as FiatWalletRemoteDataSourceImpl)
            .createIban(accountId, currencyCode)
    }

    /**
     * Identifies the caller by device id rather than account id, and returns the remote source's
     * String result unchanged.
     */
    override suspend fun fiatWithdraw(
        fiatWalletUuid: String,
        currencyCode: String,
        ibanUuid: String,
        amount: Double,
        description: String?
    ): String {
        val repository = fiatWalletRepository as FiatWalletRepositoryImpl
        val deviceId = (repository.deviceInfoProvider as DeviceInfoProvider).getDeviceId()
        return (repository.remoteDataSource as FiatWalletRemoteDataSourceImpl).fiatWithdraw(
            deviceId,
            fiatWalletUuid,
            currencyCode,
            ibanUuid,
            amount,
            description
        )
    }

    /**
     * Suspends until the wallet flow first emits, then picks the wallet whose currency systemCode
     * is EUR: wallets [USD, EUR with uuid "a"] give Actual("a"), and an empty list gives
     * Fake(EUR).
     */
    override suspend fun getEuroWalletId(): FiatWalletId {
        return getFiatWallets().first()
            .firstOrNull { it.currency.systemCode == FiatCurrencyCode.EUR.systemCode }
            ?.let { FiatWalletId.Actual(it.uuid) }
            ?: FiatWalletId.Fake(CurrencyCode(FiatCurrencyCode.EUR.systemCode))
    }

    /**
     * flatMapLatest cancels the previous wallet flow whenever a new currency list arrives, so the
     * emitted wallet is always built from the latest currencies.
     */
    override fun getFiatWallet(fiatWalletUuid: String): Flow<FiatWalletData> {
        return (currencyRepository as CurrencyRepositoryImpl).currencyFlow.flow()
            .flatMapLatest { currencies ->
                (fiatWalletRepository as FiatWalletRepositoryImpl)
                    .getFiatWallet(fiatWalletUuid, currencies)
            }
    }

    /**
     * The fiatWallets property's getter compiles to getFiatWallets() on the JVM, so this function
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("fiatWalletsFlow")
    fun getFiatWallets(): Flow<List<FiatWalletData>> {
        return (currencyRepository as CurrencyRepositoryImpl).currencyFlow.flow()
            .flatMapLatest { currencies ->
                (fiatWalletRepository as FiatWalletRepositoryImpl).currenciesFlow(currencies)
            }
    }

    /**
     * Unlike the limits call, the fee request needs no account id, only the wallet uuid and
     * amount.
     */
    override suspend fun getFiatWithdrawFee(fiatWalletUuid: String, amount: Double): Double {
        val repository = fiatWalletRepository as FiatWalletRepositoryImpl
        return (repository.remoteDataSource as FiatWalletRemoteDataSourceImpl)
            .getFiatWithdrawFee(fiatWalletUuid, amount)
    }

    override suspend fun getFiatWithdrawLimits(currencyCode: CurrencyCode): FiatWithdrawLimitsData {
        val repository = fiatWalletRepository as FiatWalletRepositoryImpl
        val accountId = (repository.preferenceReader as PreferenceStorage).readAccountId()
        return (repository.remoteDataSource as FiatWalletRemoteDataSourceImpl)
            .getFiatWithdrawLimits(accountId, currencyCode)
    }

    /**
     * skipCache is passed through unchanged, and a null result comes straight from the repository.
     */
    override suspend fun getWithdrawIban(
        fiatWalletUuid: String,
        ibanUuid: String,
        skipCache: Boolean
    ): FiatWithdrawIbanData? {
        return (fiatWalletRepository as FiatWalletRepositoryImpl)
            .getFiatWithdrawIban(fiatWalletUuid, ibanUuid, skipCache)
    }

    override suspend fun getWithdrawIbans(
        fiatWalletUuid: String,
        skipCache: Boolean
    ): List<FiatWithdrawIbanData> {
        return (fiatWalletRepository as FiatWalletRepositoryImpl)
            .getFiatWithdrawIbans(fiatWalletUuid, skipCache)
    }

    /**
     * A toggle with no value counts as its default.
     */
    override fun isEqualsMoneyEnabled(): Flow<Boolean> {
        return (featureToggleRepository as FeatureToggleRepositoryImpl)
            .observeToggle(FeatureToggles.EQUALS_MONEY.key)
            .map { toggle -> toggle.enabled }
    }

    /**
     * Each read of this property calls observeAccess again and returns a new flow.
     */
    override val isEuroProductsEnabled: Flow<Boolean> get() {
        return (fiatWalletRepository as FiatWalletRepositoryImpl).euroProductsAccess.observeAccess()
    }

    /**
     * Same mapping as isEqualsMoneyEnabled, keyed by the MICA fiat wallet toggle.
     */
    override fun isMicaFiatWalletEnabled(): Flow<Boolean> {
        return (featureToggleRepository as FeatureToggleRepositoryImpl)
            .observeToggle(FeatureToggles.MICA_FIAT_WALLET.key)
            .map { toggle -> toggle.enabled }
    }

    /**
     * Returns true at the first check that fails, in this order: unverified profile, blocked
     * profile, wallet not ACTIVE, no whitelisted IBANs. A verified, unblocked, ACTIVE wallet with
     * one IBAN gives false.
     */
    override suspend fun isNeedToMakeDepositForWithdrawals(fiatWalletUuid: String): Boolean {
        val profile = (profileRepository as ProfileRepositoryImpl).profileFlow
            .first()

        if (!profile.isVerified) return true

        if (profile.blockedAt != null) return true

        // Waits for the currency flow and the wallet flow to emit before the state can be checked.
        val wallet = getFiatWallet(fiatWalletUuid).first()

        if (wallet.state != IbanState.ACTIVE) return true

        // Passes true for skipCache so the IBAN check uses a fresh list.
        val ibans = (fiatWalletRepository as FiatWalletRepositoryImpl)
            .getFiatWithdrawIbans(fiatWalletUuid, true)

        return ibans.isEmpty()
    }

    /**
     * Wraps the single uuid in a list for the batch removal call.
     */
    override suspend fun removeFiatWithdrawIban(fiatWalletUuid: String, ibanUuid: String) {
        val repository = fiatWalletRepository as FiatWalletRepositoryImpl
        (repository.remoteDataSource as FiatWalletRemoteDataSourceImpl).api
            .removeFiatWithdrawIbans(fiatWalletUuid, listOf(ibanUuid))
    }

    /**
     * Calls the API straight through the remote source; nothing comes back to the caller.
     */
    override suspend fun addFiatWithdrawIban(fiatWalletUuid: String, iban: String) {
        val repository = fiatWalletRepository as FiatWalletRepositoryImpl
        (repository.remoteDataSource as FiatWalletRemoteDataSourceImpl).api
            .addWhitelistedIban(fiatWalletUuid, NwWhitelistIbanBody(iban))
    }

    override suspend fun validateIban(iban: String) {
        val repository = fiatWalletRepository as FiatWalletRepositoryImpl
        (repository.remoteDataSource as FiatWalletRemoteDataSourceImpl).api
            .validateWhitelistIban(NwWhitelistIbanBody(iban))
    }

    override suspend fun setFiatWithdrawDefautIban(fiatWalletUuid: String, ibanUuid: String) {
        val repository = fiatWalletRepository as FiatWalletRepositoryImpl
        (repository.remoteDataSource as FiatWalletRemoteDataSourceImpl).api
            .setFiatWithdrawDefautIban(fiatWalletUuid, ibanUuid)
    }

    /**
     * Returns the wallet's state from the repository.
     */
    override suspend fun updateFiatWallet(fiatWalletUuid: String): IbanState {
        return (fiatWalletRepository as FiatWalletRepositoryImpl).getFiatWalletState(fiatWalletUuid)
    }

    /**
     * Delegates the refresh of all wallets to the repository's sync.
     */
    override suspend fun updateFiatWallets() {
        (fiatWalletRepository as FiatWalletRepositoryImpl).sync()
    }

    /** The interface's flow of the fiat wallets, built by getFiatWallets. */
    override val fiatWallets: Flow<List<FiatWalletData>> get() = getFiatWallets()
}

/** The withdrawal whitelist's removal under the name the mediator calls it by. */
private suspend fun WalletTransferApi.removeFiatWithdrawIbans(fiatWalletUuid: String, ibanUuids: List<String>) =
    removeWhitelistedIbans(fiatWalletUuid, ibanUuids)
