/*
 * Builds the account screens' providers from the application graph and the mediator component,
 * then hands some of them out through getters. The constructor assigns eight providers, each a
 * factory wrapped by SingleCheckProvider.ensureScoped. assetRepository and depositMediator also
 * read fields of the MediatorComponent, so that component must be fully built before this
 * constructor runs. Several getters return the same field under different names, so those callers
 * share one provider object. No field is reassigned after construction.
 */
package app.di;

import app.exchange.flow.MediatorProvider;
import app.auth.session.DependencyProvider;
import app.auth.session.ObjectFactory;
import app.di5.SingleCheckProvider;
import app.di5.Provider2;

public final class AccountFeatureComponent {
    public final AppComponent parent;
    public final Provider2 assetRepository;
    public final Provider2 depositMediator;
    public final Provider2 withdrawMediator;
    public final Provider2 conversionMediator;
    public final Provider2 rewardMediator;
    public final Provider2 cashbackMediator;
    public final Provider2 referralMediator;
    public final Provider2 profileMediator;

    /**
     * Every factory below gets parent.fiatWalletStore first and ends with
     * parent.authMediatorDelegate, parent.profileMediatorProvider and
     * parent.transactionOnHoldMediatorProvider, then an integer. As a result, authMediatorDelegate
     * reaches each factory at least twice. Within one factory class here the trailing integers
     * differ.
     */
    public AccountFeatureComponent(AppComponent appComponent, MediatorComponent mediatorComponent) {
        this.parent = appComponent;
        // assetRepository is the only provider here that takes both transferMediator and
        // transactionMediator from the mediator component. No getter returns it, so outside code
        // reaches it through the public field.
        this.assetRepository = SingleCheckProvider.ensureScoped(new ObjectFactory(
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.featureToggles,
                mediatorComponent.transferMediator,
                mediatorComponent.transactionMediator,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                3));
        // depositMediator is the only provider built with app.exchange.flow.MediatorProvider. It
        // is also the only one that takes amlMediator, transferMediator and validationMediator
        // from the mediator component.
        this.depositMediator = SingleCheckProvider.ensureScoped(new MediatorProvider(
                appComponent.fiatWalletStore,
                mediatorComponent.amlMediator,
                appComponent.consentManagerProvider,
                appComponent.authMediatorDelegate,
                appComponent.currencyMediatorProvider,
                appComponent.rateMediatorProvider,
                mediatorComponent.transferMediator,
                mediatorComponent.validationMediator,
                appComponent.profileMediatorProvider,
                appComponent.deviceStore,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                1));
        // getTransferProvider returns withdrawMediator, and getReviewProvider returns it through
        // that getter, so both names resolve to this one provider object.
        this.withdrawMediator = SingleCheckProvider.ensureScoped(new ObjectFactory(
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.currencyMediatorProvider,
                appComponent.rateMediatorProvider,
                appComponent.consentManagerProvider,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                2));
        this.conversionMediator = SingleCheckProvider.ensureScoped(new ObjectFactory(
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.fiatWalletMediatorProvider,
                appComponent.featureFlagsMediator,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                16));
        // getWithdrawProvider and getInputMarkerProvider both return rewardMediator, so their
        // readers share this single scoped provider.
        this.rewardMediator = SingleCheckProvider.ensureScoped(new ObjectFactory(
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.fiatWalletMediatorProvider,
                appComponent.rateMediatorProvider,
                appComponent.notificationsTracker,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                18));
        // cashbackMediator and profileMediator both end with 17, but one is an ObjectFactory and
        // the other a DependencyProvider with different inputs. They are two separate provider
        // objects.
        this.cashbackMediator = SingleCheckProvider.ensureScoped(new ObjectFactory(
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.rateMediatorProvider,
                appComponent.fiatWalletMediatorProvider,
                appComponent.notificationsTracker,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                17));
        // referralMediator and profileMediator take identical arguments except the trailing
        // integer, 22 versus 17. Each is a separate DependencyProvider, wrapped on its own.
        this.referralMediator = SingleCheckProvider.ensureScoped(new DependencyProvider(
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.fiatWalletMediatorProvider,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                22));
        // This profileMediator field belongs to this component. The appComponent.profileMediatorProvider
        // passed into it is the parent's provider.
        this.profileMediator = SingleCheckProvider.ensureScoped(new DependencyProvider(
                appComponent.fiatWalletStore,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.fiatWalletMediatorProvider,
                appComponent.authMediatorDelegate,
                appComponent.profileMediatorProvider,
                appComponent.transactionOnHoldMediatorProvider,
                17));
    }

    /** DependencyProvider 17: AccountWalletViewModel (the withdrawal IBANs screen), under its reader's name. */
    public final Provider2 getIbansProvider() {
        return profileMediator;
    }

    /** ObjectFactory 2: the transfer review's use case (TransferInteractor), under its reader's name (authgate ViewModelFactory). */
    public final Provider2 getTransferProvider() {
        return withdrawMediator;
    }

    /** The transfer review's interactor: the same TransferInteractor slot as transferProvider (authgate case 12). */
    public final Provider2 getReviewProvider() {
        // Delegating ties this result to getTransferProvider, so changing the field that getter
        // returns changes both.
        return getTransferProvider();
    }

    /** exchange.flow.MediatorProvider 1: MediatorHub (the send screen's use case, a ScreenState), under its reader's name. */
    public final Provider2 getScreenStateProvider() {
        return depositMediator;
    }

    /** ObjectFactory 18: the fiat withdrawal's use case (FiatWithdrawalViewModel, a FiatWithdrawInteractor), under its reader's name. */
    public final Provider2 getWithdrawProvider() {
        return rewardMediator;
    }

    /** ObjectFactory 18 again: FiatWithdrawalViewModel is also the withdrawal confirmation's InputMarker (authgate ViewModelFactory). */
    public final Provider2 getInputMarkerProvider() {
        return rewardMediator;
    }

    /** The application graph this level is built over, under the name the exchange screens' factory reads it. */
    public final AppComponent getAccountBaseComponent() {
        return parent;
    }
}
