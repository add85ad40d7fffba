package app.di

import app.core.Dependencies
import app.data.AppDependencies
import app.di5.Provider2
import app.rates2.MetaRepository
import app.rates2.TreasureHuntRepository
import com.jalronex.domain.mediators.AuthMediator

/** The tio onboarding screen's interactor (ScreenViewModelFactory kind 4): the hunt's status repository over the graph's mediators. */
val MelriZoComponent.tioOnboardingInteractorProvider: Provider2<Dependencies>
    get() = Provider2 {
        AppDependencies(
            component.treasureHub.get() as TreasureHuntRepository,
            component.fiatWalletStore.get() as MetaRepository,
            component.authMediatorDelegate.get() as AuthMediator,
        ).withGraphMediators(component)
    }
