package app.di

import app.di5.Provider2
import app.di5.SingleCheckProvider
import app.interactors.SessionStartInteractor
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.WalletMediator

/**
 * The component of the auth level of the graph, which AuthComponentHolder builds over the
 * application graph; the auth screens' holders build theirs from it.
 */
class ParentState(@JvmField val appComponent: AppComponent) {

    /**
     * The sign-in's session start (VersionCheckViewModelFactory's CheckVersionInteractor): over the
     * graph's server status, auth, wallet, fiat wallet, currency, profile and rate providers.
     */
    @Suppress("UNCHECKED_CAST")
    val interactorProvider: Provider2<SessionStartInteractor> by lazy {
        SingleCheckProvider.ensureScoped(
            Provider2 {
                SessionStartInteractor(
                    appComponent.fiatWalletStore.get() as MetaRepository,
                    appComponent.authMediatorDelegate.get() as AuthMediator,
                    appComponent.walletService.get() as WalletMediator,
                    appComponent.fiatWalletMediatorProvider.get() as FiatWalletMediator,
                    appComponent.currencyMediatorProvider.get() as CurrencyMediator,
                    appComponent.profileMediatorProvider.get() as ProfileMediator,
                    dagger.Lazy { appComponent.rateMediatorProvider.get() as RateMediator },
                )
            },
        ) as Provider2<SessionStartInteractor>
    }
}
