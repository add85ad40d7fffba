package app.di

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsManager
import app.base.BaseMediator
import app.di5.Provider2
import app.di5.SingleCheckProvider
import app.dispatch.SessionState2
import app.account.ResendOtpViewModel
import app.auth.session.ObjectFactory
import com.jalronex.data.mediators.PhoneMediatorImpl_Factory
import location.LocationProviderImpl
import app.flow4.TransactionInteractor
import app.hunt.interactor.MelriZoInteractor
import app.interactor.CountryInteractor
import app.rates2.MetaRepository
import app.rates2.TreasureHuntRepository
import app.repository.ConsentRepository
import app.usecases.ConsentUseCase
import com.jalronex.domain.mediators.ConsentMediator
import app.ui.base.ConsentHolder
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.MelriZoMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.TransactionMediator
import com.jalronex.domain.mediators.TransactionOnHoldMediator
import validation.ValidationManager

/*
 * The feature levels the screens' view-model factory (app.ui.binding.ScreenViewModelFactory) reads
 * and that no existing component holds: each is built, like its siblings under the main holder,
 * from the application graph (and the main level's mediator graph), and each provider builds its
 * interactor the way the graph's merged factories build theirs (constructor, then the mediators
 * BaseMediator's fields take).
 */

/** Sets the mediators the graph sets on every interactor after its constructor. */
internal fun <M : BaseMediator> M.withGraphMediators(graph: AppComponent): M = apply {
    authMediator = graph.authMediatorDelegate.get() as AuthMediator
    profileMediator = graph.profileMediatorProvider.get() as ProfileMediator
    transactionOnHoldMediator = graph.transactionOnHoldMediatorProvider.get() as TransactionOnHoldMediator
}

@Suppress("UNCHECKED_CAST")
private fun <T> scoped(build: () -> T): Provider2<T> =
    SingleCheckProvider.ensureScoped(Provider2<Any?> { build() }) as Provider2<T>

/** The terms and consents screens' level: the terms sheet accepts an agreement through the consent repository. */
class AgreementsComponent(@JvmField val parent: AppComponent) {
    /** The terms sheet's interactor (app.ui.binding.TermsViewModel): the consent repository of the graph. */
    val termsInteractorProvider: Provider2<AnalyticsTracker> =
        scoped { ConsentHolder(parent.consentManagerProvider.get() as ConsentRepository) }

    /** The consents flow's interactor (kind 5): the consent mediator, as app.suspend.ServiceFactory 4 builds it. */
    val consentInteractorProvider: Provider2<ConsentUseCase> = scoped {
        ConsentUseCase(
            parent.fiatWalletStore.get() as MetaRepository,
            parent.authMediatorDelegate.get() as AuthMediator,
            parent.consentMediatorProvider.get() as ConsentMediator,
        ).withGraphMediators(parent)
    }
}

/** The treasure hunt (MelriZo) screens' level over the application graph (read as `component`). */
class MelriZoComponent(@JvmField val component: AppComponent) {
    /** The hunt's interactor: its status repository and the event's mediator. */
    val melriZoInteractorProvider: Provider2<MelriZoInteractor> = scoped {
        MelriZoInteractor(
            component.analyticsManagerProvider.get() as AnalyticsManager,
            component.treasureHub.get() as TreasureHuntRepository,
            component.melriZoMediatorProvider.get() as MelriZoMediator,
            component.fiatWalletStore.get() as MetaRepository,
            component.authMediatorDelegate.get() as AuthMediator,
        ).withGraphMediators(component)
    }

    /** The hunt status sheet reads the same interactor. */
    val melriZoStatusInteractorProvider: Provider2<MelriZoInteractor> get() = melriZoInteractorProvider
}

/** The transactions screens' level: the transaction mediator of the main level's mediator graph. */
class SecondaryProviders(@JvmField val parent: AppComponent, mediatorComponent: MediatorComponent) {
    /** The transaction detail and sign-wallet screens' interactor. */
    val transactionInteractorProvider: Provider2<TransactionInteractor> = scoped {
        TransactionInteractor(
            parent.authMediatorDelegate.get() as AuthMediator,
            parent.fiatWalletStore.get() as MetaRepository,
            mediatorComponent.transactionMediator.get() as TransactionMediator,
        ).withGraphMediators(parent)
    }

    /** The sign-wallet screen reads the same interactor (its wallet link comes from the transaction mediator). */
    val walletUuidProvider: Provider2<TransactionInteractor> get() = transactionInteractorProvider
}

/** The phone sign-up screens' level: the country picker and the phone code's resend. */
class PhoneAuthComponent(@JvmField val parent: AppComponent) {
    /** The country picker's interactor: the countries and calling codes of the reference data. */
    val countryInteractorProvider: Provider2<CountryInteractor> = scoped {
        CountryInteractor(
            parent.authMediatorDelegate.get() as AuthMediator,
            parent.fiatWalletStore.get() as MetaRepository,
            parent.countryRepositoryProvider.get() as app.repository.MetaRepository,
        ).withGraphMediators(parent)
    }

    /** The phone code screen's interactor: resends the code through the profile mediator. */
    val resendOtpInteractorProvider: Provider2<ResendOtpViewModel> = scoped {
        ResendOtpViewModel(
            parent.authMediatorDelegate.get() as AuthMediator,
            parent.profileMediatorProvider.get() as ProfileMediator,
            parent.pushSettings.get() as ValidationManager,
            parent.fiatWalletStore.get() as MetaRepository,
        ).withGraphMediators(parent)
    }

    /**
     * The phone mediator (PhoneMediatorImpl_Factory): the graph's phone repository, the auth
     * source's country of the caller and the device's last known location.
     */
    val phoneMediatorProvider: Provider2<*> = SingleCheckProvider.ensureScoped(
        PhoneMediatorImpl_Factory.create(
            parent.dispatcherProvider,
            parent.phoneRepositoryProvider,
            parent.authRemoteRepositoryProvider,
            Provider2 { LocationProviderImpl(parent.contextProvider.get()) },
        )
    )

    /** The phone verification screen's interactor (kind 11): the phone data source of ObjectFactory 15 over the phone mediator. */
    val phoneDataSourceProvider: Provider2<BaseMediator> = scoped {
        ObjectFactory(
            parent.fiatWalletStore, parent.authMediatorDelegate, phoneMediatorProvider, parent.contextProvider,
            parent.dispatcherProvider, parent.authMediatorDelegate, parent.profileMediatorProvider,
            parent.transactionOnHoldMediatorProvider, 15,
        ).get() as BaseMediator
    }
}

/** The phone sign-up level's holder under the main holder (its getter phoneAuthFeature()). */
class PhoneAuthFeatureHolder(holder: ComponentHolder) : SessionState2(holder) {
    override fun create(parent: Any): Any = PhoneAuthComponent((parent as MediatorComponent).parent)

    private val verificationHolder by lazy { VerificationFeatureHolder(this) }

    /** The level below it that the screens' view-model factory reads (kinds 22, 24, 27). */
    fun verificationFeature(): VerificationFeatureHolder = verificationHolder
}

/**
 * The level the screens' view-model factory's kind 22 reads: the deposit flow (DepositActivity,
 * through app.challenge.DestinationFactory 19), whose interactor is the consent mediator's use
 * case (the fiat terms).
 */
class VerificationComponent(@JvmField val parent: AppComponent) {
    val verificationStartInteractorProvider: Provider2<ConsentUseCase> = scoped {
        ConsentUseCase(
            parent.fiatWalletStore.get() as MetaRepository,
            parent.authMediatorDelegate.get() as AuthMediator,
            parent.consentMediatorProvider.get() as ConsentMediator,
        ).withGraphMediators(parent)
    }
}

/** The holder of [VerificationComponent] under the phone sign-up level. */
class VerificationFeatureHolder(holder: ComponentHolder) : SessionState2(holder) {
    override fun create(parent: Any): Any = VerificationComponent((parent as PhoneAuthComponent).parent)
}

/** The agreements level's holder under the main holder (its getter agreementsFeature()). */
class AgreementsFeatureHolder(holder: ComponentHolder) : SessionState2(holder) {
    override fun create(parent: Any): Any = AgreementsComponent((parent as MediatorComponent).parent)
}

/** The transactions level's holder under the main holder (its getter transactionsFeature()). */
class TransactionsFeatureHolder(holder: ComponentHolder) : SessionState2(holder) {
    override fun create(parent: Any): Any =
        (parent as MediatorComponent).let { SecondaryProviders(it.parent, it.selfRef) }
}

/** The treasure hunt level's holder over the application graph (the graph's melriZoFeature()). */
class MelriZoFeatureHolder(graph: AppComponent) : SessionState2(ComponentHolder { graph }) {
    override fun create(parent: Any): Any = MelriZoComponent(parent as AppComponent)
}

/**
 * The sign-in start step's level over the application graph: the authenticated mediator
 * (app.factory.ServiceFactory 4, AuthenticatedMediator) the start screen's view model takes.
 */
class AuthStartLevel(@JvmField val appComponent: AppComponent) {
    @JvmField
    val authInteractor: Provider2<*> = SingleCheckProvider.ensureScoped(
        app.factory.ServiceFactory(
            appComponent.fiatWalletStore,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            4,
        )
    )
}

/** The auth screens' levels reached from the main holder (its lazyAuthComponent). */
class AuthFeatureLevels(private val graph: AppComponent) {
    private val authStart by lazy { AuthStartLevel(graph) }

    /** The sign-in start step's level, built once. */
    fun authStartComponent(): AuthStartLevel = authStart
}
