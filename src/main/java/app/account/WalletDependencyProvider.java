/*
 * Builds a new FiatWalletViewModel on each get call from eighteen providers held since
 * construction. get reads fifteen of them in field order, casts each value to the type the view
 * model constructor takes, and passes them in that order. It then reads the three late providers
 * and overwrites the view model's auth, profile and transaction-on-hold mediator fields before
 * returning it. Each provider's get is called once per call, so whether instances are shared
 * depends on what each provider returns.
 */
package app.account;

import app.analytics2.FiatWalletEventSenderFactory;

import app.di5.DelegateProvider;
import app.di5.Provider2;

import app.rates2.DataSourceHolder;
import app.rates2.MetaRepository;

import app.repository.ConsentRepository;
import app.repository.ExchangeRepository;
import repositories.FeatureToggleRepository;

import app.validation.ValidationSource;

import com.jalronex.domain.mediators.AmlMediator;
import com.jalronex.domain.mediators.AuthMediator;
import com.jalronex.domain.mediators.ConsentMediator;
import com.jalronex.domain.mediators.CurrencyMediator;
import com.jalronex.domain.mediators.FiatTransactionMediator;
import com.jalronex.domain.mediators.FiatWalletMediator;
import com.jalronex.domain.mediators.ProfileMediator;
import com.jalronex.domain.mediators.RateMediator;
import com.jalronex.domain.mediators.TransactionOnHoldMediator;

public final class WalletDependencyProvider implements Provider2 {
    /**
     * The fields hold providers, not values, and nothing is resolved until get runs.
     */
    public final Provider2 sessionSource;
    public final Provider2 authSource;
    public final Provider2 amlSource;
    public final Provider2 configSource;
    public final Provider2 profileSource;
    public final Provider2 fiatWalletSource;
    public final Provider2 fiatTransactionSource;
    public final Provider2 rateSource;
    public final Provider2 currencySource;
    public final Provider2 fnGSource;
    public final Provider2 hnSource;
    public final Provider2 rgSource;
    public final Provider2 consentSource;
    public final Provider2 f1Source;
    public final Provider2 fnHSource;
    public final Provider2 lateAuthSource;
    public final Provider2 lateProfileSource;
    public final Provider2 lateTransactionOnHoldSource;

    /**
     * authSource and lateAuthSource must be DelegateProviders, while the others may be any
     * Provider2. Arguments are stored without null checks, so a null provider only fails when get
     * calls it.
     */
    public WalletDependencyProvider(
            Provider2 sessionSource,
            DelegateProvider authSource,
            Provider2 amlSource,
            Provider2 configSource,
            Provider2 profileSource,
            Provider2 fiatWalletSource,
            Provider2 fiatTransactionSource,
            Provider2 rateSource,
            Provider2 currencySource,
            Provider2 fnGSource,
            Provider2 hnSource,
            Provider2 rgSource,
            Provider2 consentSource,
            Provider2 f1Source,
            Provider2 fnHSource,
            DelegateProvider lateAuthSource,
            Provider2 lateProfileSource,
            Provider2 lateTransactionOnHoldSource) {
        this.sessionSource = sessionSource;
        this.authSource = authSource;
        this.amlSource = amlSource;
        this.configSource = configSource;
        this.profileSource = profileSource;
        this.fiatWalletSource = fiatWalletSource;
        this.fiatTransactionSource = fiatTransactionSource;
        this.rateSource = rateSource;
        this.currencySource = currencySource;
        this.fnGSource = fnGSource;
        this.hnSource = hnSource;
        this.rgSource = rgSource;
        this.consentSource = consentSource;
        this.f1Source = f1Source;
        this.fnHSource = fnHSource;
        this.lateAuthSource = lateAuthSource;
        this.lateProfileSource = lateProfileSource;
        this.lateTransactionOnHoldSource = lateTransactionOnHoldSource;
    }

    @Override
    public final Object get() {
        // If a provider returns the wrong type, the cast throws ClassCastException before the view
        // model is built.
        MetaRepository metaRepository = (MetaRepository) sessionSource.get();
        AuthMediator authMediator = (AuthMediator) authSource.get();
        AmlMediator amlMediator = (AmlMediator) amlSource.get();
        // configSource supplies the ConsentRepository, so its field name does not match the type.
        // Likewise fnGSource, hnSource, rgSource, f1Source and fnHSource map to the types cast on
        // their lines.
        ConsentRepository consentRepository = (ConsentRepository) configSource.get();
        ProfileMediator profileMediator = (ProfileMediator) profileSource.get();
        FiatWalletMediator fiatWalletMediator = (FiatWalletMediator) fiatWalletSource.get();
        FiatTransactionMediator fiatTransactionMediator = (FiatTransactionMediator) fiatTransactionSource.get();
        RateMediator rateMediator = (RateMediator) rateSource.get();
        CurrencyMediator currencyMediator = (CurrencyMediator) currencySource.get();
        ExchangeRepository exchangeRepository = (ExchangeRepository) fnGSource.get();
        ValidationSource validationSource = (ValidationSource) hnSource.get();
        FiatWalletEventSenderFactory eventSenderFactory = (FiatWalletEventSenderFactory) rgSource.get();
        ConsentMediator consentMediator = (ConsentMediator) consentSource.get();
        DataSourceHolder dataSourceHolder = (DataSourceHolder) f1Source.get();
        FeatureToggleRepository featureToggleRepository = (FeatureToggleRepository) fnHSource.get();
        // The argument order must match the FiatWalletViewModel constructor's parameter order.
        FiatWalletViewModel viewModel = new FiatWalletViewModel(
                metaRepository,
                authMediator,
                amlMediator,
                consentRepository,
                profileMediator,
                fiatWalletMediator,
                fiatTransactionMediator,
                rateMediator,
                currencyMediator,
                exchangeRepository,
                validationSource,
                eventSenderFactory,
                consentMediator,
                dataSourceHolder,
                featureToggleRepository
        );
        // The late values are read only after construction and replace whatever the constructor
        // put in these fields. The view model therefore ends up with lateAuthSource's mediator,
        // not the one from authSource passed above.
        viewModel.authMediator = (AuthMediator) lateAuthSource.get();
        ((app.base.MediatorFields) viewModel).profileMediator = (ProfileMediator) lateProfileSource.get();
        // TransactionOnHoldMediator is not a constructor argument, so this field is set only here.
        viewModel.transactionOnHoldMediator = (TransactionOnHoldMediator) lateTransactionOnHoldSource.get();
        // A new view model is returned on every call, and this class keeps no reference to it.
        return viewModel;
    }
}
