/*
 * Serves as one provider class that, depending on a fixed index, casts the outputs of five wrapped
 * providers to the types one target needs and then assembles that target. Indexes 0 to 12 and 14
 * build objects that take an AuthMediator and a MetaRepository in the constructor and then get
 * three mediators set as properties. Index 13, indexes 15 to 17 and the fallback pass all five
 * provider values straight to a constructor. What each provider slot means therefore depends on
 * the index, so the code that creates a ServiceFactory must supply providers in the order the
 * chosen branch reads them. Results come back as Any, so callers cast them.
 */
package app.factory

import api.EddTokenApi
import api.ProfileApi
import api.ReferenceDataApi
import app.auth.session.AuthSession
import app.auth.session.AuthSessionProvider
import app.auth3.AuthCoordinator
import app.auth6.AuthMediatorViewModel
import app.base.BaseMediator
import app.auth.ClientConfig
import app.datasource.CurrencyDataSource
import app.dispatchers.AppDispatchers
import app.di5.Provider2
import app.errors2.HeaderInterceptor
import app.interactors.AuthBoundInteractor
import app.interactors.AuthOnlyInteractor
import app.interactors.AuthenticatedMediator
import device.HardwareIDProvider
import app.mediator.AuthUseCase
import app.mediator.SignInMediatorAdapter
import app.mediator.SignUpMediatorAdapter
import app.rates2.CurrencyRepository
import app.rates2.HistoryRepositoryImpl
import app.rates2.MetaRepository
import app.repository.EventsRepository
import app.repository.HistoryRepository as HistoryLocalDataSource
import app.repository.ProfileRepository
import app.state4.ConcurrentCacheHolder
import app.state4.EventStateHolder
import app.storage.PreferenceStorage
import app.usecases.AuthMediatedRepositoryF
import app.usecases.AuthMediatedRepositoryL
import app.util3.Cache
import com.jalronex.data.mappers.CountryMapper
import com.jalronex.data.mappers.ExchangeMapper
import com.jalronex.data.mappers.PhoneMapper
import com.jalronex.data.mappers.ProfileInfoMapper
import com.jalronex.data.mappers.ProfileMapper
import com.jalronex.data.mappers.ServerStatusMapper
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.TransactionOnHoldMediator
import marks.CurrencySource as CurrencyLocalDataSource
import marks.SettingsSource

/**
 * Provider that builds one of several dependencies, selected by [index],
 * from the five wrapped providers.
 */
class ServiceFactory(
    val firstProvider: Provider2<*>,
    val secondProvider: Provider2<*>,
    val thirdProvider: Provider2<*>,
    val fourthProvider: Provider2<*>,
    val fifthProvider: Provider2<*>,
    val index: Int,
) : Provider2<Any> {
    /**
     * Nothing is cached here: every call re-runs the wrapped providers, so whether the result or
     * its parts are shared depends entirely on those providers. Each `as` cast throws
     * ClassCastException when a slot yields another type, so a mis-wired slot shows up at the
     * first get() rather than when this factory is constructed.
     */
    override fun get(): Any {
        // The index is fixed at construction, so a given instance always takes the same branch;
        // any value outside 0..17, negatives included, falls through to else.
        return when (index) {
            // In the mediator-style branches, the first two slots feed the constructor and slots
            // three to five are read and assigned afterwards, always in slot order one to five.
            0 -> {
                // Slot one is read before slot two, but the constructor below receives them in the
                // opposite order, AuthMediator first and MetaRepository second.
                val provider = firstProvider.get() as MetaRepository
                val provider2 = secondProvider.get() as AuthMediator
                // An object expression creates an anonymous subclass of BaseMediator, which
                // compiles only because BaseMediator is open or abstract.
                val authMediator = object : BaseMediator(provider2, provider) {}
                // These assignments run after the constructor returns, so the built object's own
                // initialisation cannot rely on them; the AuthMediator from slot three may also be
                // a different instance from the one passed in from slot two.
                authMediator.authMediator = thirdProvider.get() as AuthMediator
                authMediator.profileMediator = fourthProvider.get() as ProfileMediator
                authMediator.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                authMediator
            }
            1 -> {
                // Here slot one must hold the AuthMediator and slot two the MetaRepository, the
                // reverse of every other mediator branch, so providers wired in index 0's order
                // would make this first cast fail.
                val provider3 = firstProvider.get() as AuthMediator
                val provider4 = secondProvider.get() as MetaRepository
                // Unlike branch 0, the constructor order matches the fetch order: AuthMediator,
                // then MetaRepository.
                val addressTitleUseCase = AuthSessionProvider(provider3, provider4)
                addressTitleUseCase.authMediator = thirdProvider.get() as AuthMediator
                addressTitleUseCase.profileMediator = fourthProvider.get() as ProfileMediator
                addressTitleUseCase.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                addressTitleUseCase
            }
            2 -> {
                val provider5 = firstProvider.get() as MetaRepository
                val provider6 = secondProvider.get() as AuthMediator
                // As in branch 0, the MetaRepository from slot one is passed as the second
                // constructor argument.
                val authMediator2 = AuthSession(provider6, provider5)
                authMediator2.authMediator = thirdProvider.get() as AuthMediator
                authMediator2.profileMediator = fourthProvider.get() as ProfileMediator
                authMediator2.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                authMediator2
            }
            3 -> {
                val provider7 = firstProvider.get() as MetaRepository
                val provider8 = secondProvider.get() as AuthMediator
                // From here through branch 12, each mediator branch repeats branch 0's slot layout
                // and constructor argument order; only the constructed type changes.
                val authBoundInteractor = AuthBoundInteractor(provider8, provider7)
                authBoundInteractor.authMediator = thirdProvider.get() as AuthMediator
                authBoundInteractor.profileMediator = fourthProvider.get() as ProfileMediator
                authBoundInteractor.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                authBoundInteractor
            }
            4 -> {
                val provider9 = firstProvider.get() as MetaRepository
                val provider10 = secondProvider.get() as AuthMediator
                val authenticatedMediator = AuthenticatedMediator(provider10, provider9)
                authenticatedMediator.authMediator = thirdProvider.get() as AuthMediator
                authenticatedMediator.profileMediator = fourthProvider.get() as ProfileMediator
                // The wrapped line still assigns the slot-five value, keeping the same
                // three-property order as the other branches.
                authenticatedMediator.transactionOnHoldMediator =
                    fifthProvider.get() as TransactionOnHoldMediator
                authenticatedMediator
            }
            5 -> {
                val provider11 = firstProvider.get() as MetaRepository
                val provider12 = secondProvider.get() as AuthMediator
                val authOnlyInteractor = AuthOnlyInteractor(provider12, provider11)
                authOnlyInteractor.authMediator = thirdProvider.get() as AuthMediator
                authOnlyInteractor.profileMediator = fourthProvider.get() as ProfileMediator
                authOnlyInteractor.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                authOnlyInteractor
            }
            6 -> {
                val provider13 = firstProvider.get() as MetaRepository
                val provider14 = secondProvider.get() as AuthMediator
                val authMediatedRepositoryF = AuthMediatedRepositoryF(provider14, provider13)
                authMediatedRepositoryF.authMediator = thirdProvider.get() as AuthMediator
                authMediatedRepositoryF.profileMediator = fourthProvider.get() as ProfileMediator
                authMediatedRepositoryF.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                authMediatedRepositoryF
            }
            7 -> {
                val provider15 = firstProvider.get() as MetaRepository
                val provider16 = secondProvider.get() as AuthMediator
                // Same wiring as branch 0, but this separate object expression is its own
                // anonymous class, so a type check can tell results of index 0 and index 7 apart.
                val authUseCase = object : BaseMediator(provider16, provider15) {}
                authUseCase.authMediator = thirdProvider.get() as AuthMediator
                authUseCase.profileMediator = fourthProvider.get() as ProfileMediator
                authUseCase.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                authUseCase
            }
            8 -> {
                val provider17 = firstProvider.get() as MetaRepository
                val provider18 = secondProvider.get() as AuthMediator
                val authCoordinator = AuthCoordinator(provider18, provider17)
                authCoordinator.authMediator = thirdProvider.get() as AuthMediator
                authCoordinator.profileMediator = fourthProvider.get() as ProfileMediator
                authCoordinator.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                authCoordinator
            }
            9 -> {
                val provider19 = firstProvider.get() as MetaRepository
                val provider20 = secondProvider.get() as AuthMediator
                val authUseCase2 = AuthUseCase(provider20, provider19)
                authUseCase2.authMediator = thirdProvider.get() as AuthMediator
                authUseCase2.profileMediator = fourthProvider.get() as ProfileMediator
                authUseCase2.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                authUseCase2
            }
            10 -> {
                val provider21 = firstProvider.get() as MetaRepository
                val provider22 = secondProvider.get() as AuthMediator
                // The sign-in and sign-up adapters in branches 10 and 11 are wired identically;
                // only the constructed type differs.
                val signInMediatorAdapter = SignInMediatorAdapter(provider22, provider21)
                signInMediatorAdapter.authMediator = thirdProvider.get() as AuthMediator
                signInMediatorAdapter.profileMediator = fourthProvider.get() as ProfileMediator
                signInMediatorAdapter.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                signInMediatorAdapter
            }
            11 -> {
                val provider23 = firstProvider.get() as MetaRepository
                val provider24 = secondProvider.get() as AuthMediator
                val signUpMediatorAdapter = SignUpMediatorAdapter(provider24, provider23)
                signUpMediatorAdapter.authMediator = thirdProvider.get() as AuthMediator
                signUpMediatorAdapter.profileMediator = fourthProvider.get() as ProfileMediator
                signUpMediatorAdapter.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                signUpMediatorAdapter
            }
            12 -> {
                val provider25 = firstProvider.get() as MetaRepository
                val provider26 = secondProvider.get() as AuthMediator
                val authMediatorViewModel = AuthMediatorViewModel(provider26, provider25)
                authMediatorViewModel.authMediator = thirdProvider.get() as AuthMediator
                authMediatorViewModel.profileMediator = fourthProvider.get() as ProfileMediator
                authMediatorViewModel.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                authMediatorViewModel
            }
            13 -> {
                // Branch 13 is the first with no property assignments after construction: all five
                // slot values go straight to the constructor, in slot order.
                val provider27 = firstProvider.get() as ClientConfig
                val provider28 = secondProvider.get() as PreferenceStorage
                // Slots two and three are both cast to PreferenceStorage and passed in that order,
                // so swapping those two providers still compiles and runs but changes which
                // storage fills which constructor parameter.
                val provider29 = thirdProvider.get() as PreferenceStorage
                val provider30 = fourthProvider.get() as HardwareIDProvider
                val provider31 = fifthProvider.get() as Cache
                HeaderInterceptor(provider27, provider28, provider29, provider30, provider31)
            }
            14 -> {
                // Branch 14 returns to the mediator pattern, so its slots again carry
                // MetaRepository, AuthMediator and the three mediators.
                val provider32 = firstProvider.get() as MetaRepository
                val provider33 = secondProvider.get() as AuthMediator
                val authMediatedRepositoryL = AuthMediatedRepositoryL(provider33, provider32)
                authMediatedRepositoryL.authMediator = thirdProvider.get() as AuthMediator
                authMediatedRepositoryL.profileMediator = fourthProvider.get() as ProfileMediator
                authMediatedRepositoryL.transactionOnHoldMediator = fifthProvider.get() as TransactionOnHoldMediator
                authMediatedRepositoryL
            }
            15 -> {
                // In this branch dispatchers arrive in slot five, whereas branch 17 reads them
                // from slot one; each branch's slot order has to be matched separately.
                val provider34 = firstProvider.get() as CurrencyDataSource
                val provider35 = secondProvider.get() as CurrencyLocalDataSource
                val provider36 = thirdProvider.get() as EventStateHolder
                val provider37 = fourthProvider.get() as PreferenceStorage
                val provider38 = fifthProvider.get() as AppDispatchers
                CurrencyRepository(provider34, provider35, provider36, provider37, provider38)
            }
            16 -> {
                // HistoryLocalDataSource is the import alias for app.repository.HistoryRepository,
                // kept distinct from the HistoryRepositoryImpl built below.
                val provider39 = firstProvider.get() as HistoryLocalDataSource
                val provider40 = secondProvider.get() as SettingsSource
                val provider41 = thirdProvider.get() as EventsRepository
                val provider42 = fourthProvider.get() as ConcurrentCacheHolder
                val provider43 = fifthProvider.get() as PreferenceStorage
                HistoryRepositoryImpl(provider39, provider40, provider41, provider42, provider43)
            }
            17 -> {
                val provider44 = firstProvider.get() as AppDispatchers
                val provider45 = secondProvider.get() as ReferenceDataApi
                val provider46 = thirdProvider.get() as CountryMapper
                val provider47 = fourthProvider.get() as PhoneMapper
                val provider48 = fifthProvider.get() as ServerStatusMapper
                // Fully qualified because the simple name MetaRepository in this file refers to
                // app.rates2.MetaRepository, the type other branches cast slot one to; this branch
                // builds the other class of that name.
                app.repository.MetaRepository(provider44, provider45, provider46, provider47, provider48)
            }
            else -> {
                // The else branch takes every remaining index, so an out-of-range value yields a
                // ProfileRepository instead of failing, provided slot one really is a ProfileApi.
                val provider49 = firstProvider.get() as ProfileApi
                val provider50 = secondProvider.get() as EddTokenApi
                val provider51 = thirdProvider.get() as ProfileMapper
                val provider52 = fourthProvider.get() as ProfileInfoMapper
                val provider53 = fifthProvider.get() as ExchangeMapper
                ProfileRepository(provider49, provider50, provider51, provider52, provider53)
            }
        }
    }
}
