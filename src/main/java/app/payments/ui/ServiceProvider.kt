/*
 * Creates one of thirty services, repositories or preference stores, chosen by kind, from the
 * values two providers return. Each get call reads x and then y and builds a new object, so
 * callers receive a fresh instance unless they cache it themselves. Every branch casts the
 * provided values to the types it needs, so a mismatched provider throws ClassCastException at get
 * time rather than at construction. The secondary constructor accepts a leading value and drops
 * it.
 */
package app.payments.ui

import android.content.Context
import app.analytics2.AppIconManager
import app.analytics2.EventFlowHolder
import api.WalletTransferApi
import app.adapter.ErrorResponseAdapter2
import app.db.insert.DatabaseAccess as CountryDao
import app.db.insert.CryptoAssetDao
import app.db.insert.Dao6
import app.db.insert.CryptoAssetDao as AssetDao
import app.db.insert.Dao3 as CurrencyDao
import marks.ReceiverProvider as ProfileDao
import app.di5.Provider2
import app.dispatchers.AppDispatchers
import repositories.ProfileRepository
import app.errors2.CongestionScreenInterceptor as EventsRepository
import app.flow.ClickHandler
import app.interactor.AssetInteractor
import app.rates2.ZenriRexRepository as ProfileInteractor
import api.ExchangeApi
import app.repository.ApiClient
import app.rates2.PushTokenSync
import app.rates2.ReferralProgramRepository
import app.rates2.StoriesRepository
import app.rates2.TreasureHuntRepository
import app.rates2.AuthRepository as SessionAuthRepository
import app.repository.CryptoCurrencyRepositoryImpl
import app.repository.LocaleAwareApi
import app.repository.PaymentRepository
import app.repository.PaymentRepository2
import app.repository.PushNotificationRepository
import app.repository.ReferralRepository
import app.repository.TreasureHuntPreferences
import app.repository.TreasureHuntRepository as TreasureHuntRemoteRepository
import app.payment.errors.PaymentErrorHandler
import app.payment.errors.PaymentErrorHandlerB
import app.payment.errors.PaymentErrorHandlerC
import app.state4.SingleValueChecker as EventsApi
import app.repository.AuthRepository
import app.repository.CountryRepository
import app.repository.ExchangeRepository
import app.repository.HistoryRepository
import app.repository.FeatureToggleRemoteSource
import app.repository.FeatureToggleRepository
import app.repository.UserSessionStore as SettingsRepository
import app.secureprefs.AppPreferences
import app.secureprefs.AuthPreferences
import app.secureprefs.KeyStorage
import app.secureprefs.PersistentPreferences
import app.secureprefs.ProfilePreferences
import app.secureprefs.DontShowCoinStore
import app.secureprefs.WalletPreferences
import app.contracts.CountryFormatter as SettingsApi
import app.storage.AuthPreferenceStorage
import app.storage.PersistentPreferenceStorage
import app.state4.StringTriple
import app.storage.PreferenceStorage
import app.util3.AppLocaleProvider
import marks.DispatcherProvider
import app.selnerio.TreasureHuntCatcher as MelriZoInteractor
import app.wallet.WalletSessionRepository
import repositoryimpl.FeatureToggleRepositoryImpl
import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.jalronex.data.mappers.CountryMapper
import com.jalronex.data.mappers.ExchangeMapper
import com.jalronex.data.mappers.HistoryMapper
import com.jalronex.data.mappers.PaymentsMapper
import com.jalronex.domain.mediators.MelriZoMediator

/**
 * x and y are star-projected providers, so their values come back untyped and every branch must
 * cast them. The kind is fixed when the object is built, so one instance always yields the same
 * type.
 */
class ServiceProvider(
    private val x: Provider2<*>,
    private val y: Provider2<*>,
    private val kind: Int,
) : Provider2<Any> {

    // The first argument is not used.
    constructor(
        ignored: Any?,
        x: Provider2<Any>,
        y: Provider2<Any>,
        kind: Int,
    ) : this(x, y, kind)

    /**
     * Kinds 0 to 28 are listed. Any other value, including a negative one, falls through to
     * PaymentRepository2.
     */
    override fun get(): Any = when (kind) {
        // A cast to PrimitiveStateFlowRepository<*> checks only the raw type, so a repository
        // holding the wrong element type still passes here.
        0 -> WalletSessionRepository(
            x.get() as PrimitiveStateFlowRepository<*>,
            y.get() as PrimitiveStateFlowRepository<*>,
        )
        1 -> AppIconManager(
            x.get() as Context,
            y.get() as PersistentPreferenceStorage,
        )
        2 -> MelriZoInteractor(
            x.get() as TreasureHuntRepository,
            y.get() as MelriZoMediator,
        )
        // Kinds 3 to 8 share one shape: x must supply a Context and y a KeyStorage, with a
        // different literal name passed between them for each kind.
        3 -> AuthPreferences(
            x.get() as Context,
            "AuthPreferences",
            y.get() as KeyStorage,
        )
        4 -> PersistentPreferences(
            x.get() as Context,
            "PersistentPreferences",
            y.get() as KeyStorage,
        )
        5 -> AppPreferences(
            x.get() as Context,
            "Preferences",
            y.get() as KeyStorage,
        )
        6 -> ProfilePreferences(
            x.get() as Context,
            "ProfilePreference",
            y.get() as KeyStorage,
        )
        7 -> DontShowCoinStore(
            x.get() as Context,
            "WalletConfirmNetworkPreferences",
            y.get() as KeyStorage,
        )
        8 -> WalletPreferences(
            x.get() as Context,
            "wallet",
            y.get() as KeyStorage,
        )
        // x must supply the state-flow repository and y the shared-flow one, and swapping the two
        // fails a cast.
        9 -> ClickHandler(
            x.get() as PrimitiveStateFlowRepository<*>,
            y.get() as PrimitiveSharedFlowRepository<*>,
        )
        // Kinds 10 to 12 take the same two inputs in the same order and differ only in the class
        // they build.
        10 -> PaymentErrorHandler(
            x.get() as ErrorResponseAdapter2,
            y.get() as ApiClient,
        )
        11 -> PaymentErrorHandlerB(
            x.get() as ErrorResponseAdapter2,
            y.get() as ApiClient,
        )
        12 -> PaymentErrorHandlerC(
            x.get() as ErrorResponseAdapter2,
            y.get() as ApiClient,
        )
        // EventsRepository and EventsApi are import aliases, so the class built here is the
        // aliased type and not a class of that name.
        13 -> EventsRepository(
            x.get() as EventsApi,
            y.get() as EventFlowHolder,
        )
        14 -> AssetInteractor(
            x.get() as AssetDao,
            y.get() as CurrencyDao,
        )
        15 -> FeatureToggleRepositoryImpl(
            x.get() as FeatureToggleRemoteSource,
            y.get() as FeatureToggleRepository,
        )
        // PreferenceStorage comes from y here, as it does in kinds 20 and 28, but kind 23 reads it
        // from x.
        16 -> PushTokenSync(
            x.get() as PushNotificationRepository,
            y.get() as PreferenceStorage,
        )
        17 -> ProfileInteractor(
            x.get() as ProfileDao,
            y.get() as ProfileRepository,
        )
        // This is the same ProfileRepository type that kind 17 casts to, written here with its
        // full name.
        18 -> ReferralProgramRepository(
            x.get() as ReferralRepository,
            y.get() as repositories.ProfileRepository,
        )
        19 -> StoriesRepository(
            x.get() as LocaleAwareApi,
            y.get() as AppLocaleProvider,
        )
        20 -> SessionAuthRepository(
            x.get() as DispatcherProvider,
            y.get() as PreferenceStorage,
        )
        // This builds the app.rates2 TreasureHuntRepository, the same type kind 2 casts its x
        // value to, so a provider for this kind can feed kind 2.
        21 -> TreasureHuntRepository(
            x.get() as TreasureHuntRemoteRepository,
            y.get() as TreasureHuntPreferences,
        )
        // This AuthRepository comes from app.repository and is a different class from the one kind
        // 20 builds.
        22 -> AuthRepository(
            x.get() as StringTriple,
            y.get() as AuthPreferenceStorage,
        )
        // Here x supplies the preference storage and y the API.
        23 -> SettingsRepository(
            x.get() as PreferenceStorage,
            y.get() as SettingsApi,
        )
        // In kinds 24, 26 and 27, x supplies the data source and y the mapper.
        24 -> CountryRepository(
            x.get() as CountryDao,
            y.get() as CountryMapper,
        )
        // Here x supplies dispatchers and y the DAO, so swapping the providers passed in fails the
        // casts.
        25 -> CryptoCurrencyRepositoryImpl(
            x.get() as AppDispatchers,
            y.get() as CryptoAssetDao,
        )
        26 -> ExchangeRepository(
            x.get() as ExchangeApi,
            y.get() as ExchangeMapper,
        )
        27 -> HistoryRepository(
            x.get() as Dao6,
            y.get() as HistoryMapper,
        )
        // Kind 28 and the fallback both take a WalletTransferApi from x but need different values
        // from y, a PreferenceStorage here and a PaymentsMapper there, so a provider pair set up
        // for one fails the cast in the other.
        28 -> PaymentRepository(
            x.get() as WalletTransferApi,
            y.get() as PreferenceStorage,
        )
        else -> PaymentRepository2(
            x.get() as WalletTransferApi,
            y.get() as PaymentsMapper,
        )
    }
}
