package app.di

import app.di5.Provider2
import app.flow5.AccountMediator
import app.interactor.WalletInteractor
import app.mediator.EmailSourceUseCase
import app.mediator.FiatWalletAuthUseCase
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.TransactionOnHoldMediator
import app.rates2.MetaRepository

/*
 * Providers that app.auth.password.ViewModelFactory reads on the graph's levels, under its names:
 * each is the level's provider of that interactor, or built the way the level builds its siblings.
 */

/** The swap screen's interactor (case 3): the level's AccountMediator (app.flow5.MediatorProvider 0). */
@Suppress("UNCHECKED_CAST")
val MediatorProviders.swapInteractorProvider: Provider2<AccountMediator>
    get() = secondProvider as Provider2<AccountMediator>

/**
 * The country-restricted screen's interactor (case 4): the e-mail source use case
 * (app.suspend.ServiceFactory 19) over the graph's server status, auth and input validator.
 */
val MediatorProviders.countryRestrictionProvider: Provider2<EmailSourceUseCase>
    get() = Provider2 {
        app.suspend.ServiceFactory(
            component.fiatWalletStore,
            component.authMediatorDelegate,
            component.pushSettings,
            component.authMediatorDelegate,
            component.profileMediatorProvider,
            component.transactionOnHoldMediatorProvider,
            19,
        ).get() as EmailSourceUseCase
    }

/** The VPN-restricted screen's interactor (case 6): the level's FiatWalletAuthUseCase (ServiceFactory 23). */
@Suppress("UNCHECKED_CAST")
val MediatorComponent.pricingRepository: Provider2<FiatWalletAuthUseCase>
    get() = depositRepository as Provider2<FiatWalletAuthUseCase>

/**
 * The buy-crypto screen's interactor (case 8): a WalletInteractor over the graph's auth, server
 * status, fiat wallet, challenge and currency mediators, its profile and on-hold mediators set the
 * way the graph sets its mediators'.
 */
val MediatorProviders.buyCryptoInteractorProvider: Provider2<WalletInteractor>
    get() = Provider2 {
        WalletInteractor(
            component.authMediatorDelegate.get() as AuthMediator,
            component.fiatWalletStore.get() as MetaRepository,
            component.fiatWalletMediatorProvider.get() as FiatWalletMediator,
            component.challengeMediatorProvider.get() as ChallengeMediator,
            component.currencyMediatorProvider.get() as CurrencyMediator,
        ).apply {
            profileMediator = component.profileMediatorProvider.get() as ProfileMediator
            transactionOnHoldMediator = component.transactionOnHoldMediatorProvider.get() as TransactionOnHoldMediator
        }
    }
