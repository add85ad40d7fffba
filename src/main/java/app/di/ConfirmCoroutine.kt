package app.di

import app.auth.session.DependencyProvider
import app.di5.Provider2
import app.di5.SingleCheckProvider

/**
 * The component of the main level's home holder (app.navigation2.ParentChildMapper), built over
 * the application graph and its mediator graph; the holder below it (intent.receiver's
 * ParentToChildMapper) builds its repositories from both.
 */
class ConfirmCoroutine(
    @JvmField val appComponent: AppComponent,
    @JvmField val mediatorComponent: MediatorComponent,
) {
    @JvmField
    val component: AppComponent = appComponent

    /** The wallet overview's consent repository (the graph's ConsentRepositoryImpl). */
    @JvmField
    val secondProvider: Provider2<*> = appComponent.consentManagerProvider

    /**
     * The wallet events' interactor: DependencyProvider 19, AuthWalletInteractor over the graph's
     * meta repository, the mediator graph's AML mediator and the consent repository.
     */
    @JvmField
    val fourthProvider: Provider2<*> = SingleCheckProvider.ensureScoped(
        DependencyProvider(
            appComponent.fiatWalletStore,
            mediatorComponent.amlMediator,
            appComponent.consentManagerProvider,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            19,
        )
    )
}
