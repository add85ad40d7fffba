/*
 * Builds the view model for one screen, picked by the integer screenKind given at construction,
 * for use as an androidx ViewModelProvider.Factory. Most branches of create follow the same path.
 * They look up a feature component through AppComponentHolder and cast it to a concrete component
 * type. They take an interactor, and usually dispatchers, from it and construct the view model
 * with a starting state. They then assign analyticsManager and errorManager from the component's
 * parent or its component property. Some branches dispatch one or two events on the new instance
 * before those managers are set. The requested modelClass is never read; screenKind alone chooses
 * the branch, and the closing cast to T is unchecked.
 */
package app.ui.binding

import agreements.LoadTermsEvent
import agreements.TermsToAcceptState
import agreements.TermsToAcceptViewModel
import androidx.fragment.app.FragmentManagerViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.details.AccountDetailsState
import app.account.details.AccountDetailsViewModel
import app.account.details.LoadAccountDetails
import app.account.settings.AccountSettingsState
import app.account.settings.AccountSettingsViewModel
import app.actions2.SpareChangeState
import app.actions2.SpareChangeViewModel
import app.auth4.AuthLocalPresenter
import app.auth4.AuthLocalState
import app.buycrypto2.BuyCryptoState
import app.buycrypto2.BuyCryptoViewModel
import app.buycrypto2.di.BuyCryptoComponentHolder
import app.component.AppComponentHolder
import app.consent.ConsentSource
import app.consent.ConsentViewModel
import app.country.CountryPickerViewModel
import app.di.AccountComponent
import app.di.AgreementsComponent
import app.di.AuthLocalLevel as AuthLocalComponent
import app.di.authFeature
import app.di.BuyCryptoComponent
import app.di.CoreProviders
import app.di.EvneLorComponent
import app.di.PhoneAuthComponent
import app.di.SecondaryProviders
import app.di.StartupComponent
import app.di.MelriZoComponent
import app.di.VerificationComponent
import app.di.WalletFeatureComponent
import app.di.walletMediator
import app.di.zenriRexInteractorProvider
import app.di.spareChangeInteractorProvider
import app.di.sellBankAccountsInteractorProvider
import app.di.verificationFormInteractorProvider
import app.di.verificationResultInteractorProvider
import app.di.newViewModel
import app.di.tioOnboardingInteractorProvider
import app.event.TransactionDetailSource
import app.event.TransactionDetailViewModel
import app.events7.NotificationState
import app.evnelor.EvneLorInit
import app.evnelor.EvneLorStart
import app.evnelor.EvneLorState
import app.evnelor.EvneLorViewModel
import app.evnelor.di.EvneLorComponentHolder
import app.welrazo.DepositInfoViewModel
import app.hunt.events.MelriZoEventHandler
import app.hunt.events.MelriZoInit
import app.hunt.events.MelriZoStatusState
import app.hunt.events.TreasureHuntStatus2
import app.keyboard.EmptyText
import app.mediasession.MelriZoViewModel
import app.mediasession.TioOnboardingInfoState
import app.mediasession.TioOnboardingViewModel
import app.phone.verify.PhoneVerificationState
import app.phone.verify.PhoneVerificationViewModel
import app.zenrirex.ZenriRexDraft
import app.zenrirex.ZenriRexState
import app.zenrirex.ZenriRexViewModel
import app.retained.RetainedViewModel
import app.screen.OtpState
import app.screen.OtpViewModel
import app.storage.PreferenceStorage
import app.sellbankaccounts.SellBankAccountsState
import app.sellbankaccounts.SellBankAccountsViewModel
import ui.transaction.TransactionSignWalletViewModel
import app.startup.StartupState
import app.startup.StartupViewModel
import app.startup.di.StartupComponentHolder
import app.ui.screens3.InviteFriendsInit
import app.ui.screens3.InviteFriendsState
import app.ui.screens3.SyreBexViewModel
import androidx.compose.ui.text.buildAnnotatedString
import app.util.Strings
import app.verification.form.VerificationFormState
import app.verification.form.VerificationFormViewModel
import app.verification.result.VerificationResultViewModel
import depositstate.DepositFlowState as VerificationStartState
import depositstate.DepositViewModel as VerificationStartViewModel
import app.wallet.usecases.ZenriRexUseCase
import com.jalronex.application.ui.base.events.GeneralEvent
import counterparty.CounterpartyViewModel
import counterparty.TransactionCounterpartyState
import counterparty.TransactionCounterpartyWallet

/**
 * screenKind is fixed for the life of the factory, so every create call on one instance runs the
 * same branch. Kinds 0 to 28 have their own branches, and any other value, negatives included,
 * goes to the else branch. JvmField exposes it to Java callers as a plain public field instead of
 * through a getter.
 */
class ScreenViewModelFactory(@JvmField val screenKind: Int) : ViewModelProvider.Factory {
    /**
     * The suppression covers the trailing cast to T. Generic types are erased at runtime, so that
     * cast checks nothing here. If a caller asks for a class that does not match what screenKind
     * builds, the ClassCastException surfaces where the caller uses the result, not inside create.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (screenKind) {
            // Kind 0 reaches the agreements feature of the wallet graph. The cast to
            // AgreementsComponent throws ClassCastException if component() returns another type,
            // and create then fails before any view model exists.
            0 -> {
                val agreementsComponent = AppComponentHolder.instance.getWalletComponent().agreementsFeature()
                    .component() as AgreementsComponent
                // Kind 26 draws its interactor from this same termsInteractorProvider.
                val interactor = agreementsComponent.termsInteractorProvider.get()

                // Empty styled text: a text builder's result with no spans (Compose's public builder)
                val styledText = buildAnnotatedString { }

                // Every field of the starting state is blank or off: empty title and version, the
                // span-free styled text, EmptyText as caption and a disabled button.
                TermsViewModel(
                    interactor = interactor,
                    state = TermsState(
                        title = "",
                        version = "",
                        content = styledText,
                        caption = EmptyText,
                        isButtonEnabled = false,
                    ),
                ).also { created ->
                    with(agreementsComponent.parent) {
                        // Both managers come from the agreements component's parent through
                        // analyticsSink and endpointConfig. Kinds 5, 6, 9, 10, 11, 14 and 23 take
                        // this same pair from their own parents, and kinds 3 and 4 take it from a
                        // component property. Most other kinds use screenTrackerProvider and
                        // analyticsSessionProvider instead.
                        created.analyticsManager = analyticsSink.get()
                        created.errorManager = endpointConfig.get()
                    }
                }
            }
            1 -> {
                // evneLorComponent is held as a Kotlin Lazy. Reading value creates the holder
                // on first use and returns that same holder afterwards. Both casts throw
                // ClassCastException if the graph supplies another type.
                val depositComponent = ((AppComponentHolder.instance.getWalletComponent()
                    .evneLorComponent as Lazy<*>).value as EvneLorComponentHolder).component() as EvneLorComponent
                // parent supplies the app-level providers. Dispatchers and both managers in this
                // branch come from it, while the interactor comes from the feature component
                // itself.
                val appComponent = depositComponent.parent
                val dispatchers = appComponent.dispatcherProvider.get()
                val interactor = depositComponent.evneLorInteractorProvider.get()

                // Events dispatched inside create fire once per retained instance.
                // ViewModelProvider calls create only when its store has no view model for the
                // key, so a configuration change does not dispatch them again. EvneLorInit
                // goes out before EvneLorStart, and both go out before analyticsManager and
                // errorManager are assigned.
                EvneLorViewModel(
                    dispatchers,
                    interactor,
                    EvneLorState(null, "", EmptyText, null, null, null, null, emptyList())
                ).also { created ->
                    created.dispatchEvent(EvneLorInit)
                    created.dispatchEvent(EvneLorStart)

                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            // Kind 2 resolves the EvneLor holder through the same Lazy as kind 1, so both kinds
            // work from the one holder that the Lazy creates on its first read.
            2 -> {
                val depositComponent = ((AppComponentHolder.instance.getWalletComponent()
                    .evneLorComponent as Lazy<*>).value as EvneLorComponentHolder).component() as EvneLorComponent
                val appComponent = depositComponent.parent
                val dispatchers = appComponent.dispatcherProvider.get()
                val interactor = depositComponent.depositInfoInteractorProvider.get()
                // depositInfoArgs is a plain property of the component, not a provider. The view
                // model receives whatever value the component holds at the moment create runs.
                val depositInfoArgs = depositComponent.depositInfoArgs

                // Unlike kind 1, this branch dispatches no event at creation.
                DepositInfoViewModel(dispatchers, interactor, depositInfoArgs).also { created ->
                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            // Kinds 3, 4, 10, 12 and 14 go through getComponent(), where most other kinds go
            // through getWalletComponent(). Kinds 3, 4 and 12 then cast the same MelriZo feature
            // component, and each takes a different interactor from it.
            3 -> {
                val mediaSessionProviders = AppComponentHolder.instance.getComponent().melriZoFeature()
                    .component() as MelriZoComponent
                val interactor = mediaSessionProviders.melriZoInteractorProvider.get()

                // The interactor comes from mediaSessionProviders itself. melriZoMediator and both
                // managers come from its component property, not from a parent.
                MelriZoViewModel(
                    interactor = interactor,
                    melriZoMediator = mediaSessionProviders.component.melriZoMediator.get()
                ).also { created ->
                    with(mediaSessionProviders.component) {
                        created.analyticsManager = analyticsSink.get()
                        created.errorManager = endpointConfig.get()
                    }
                }
            }
            // Kind 4 takes the onboarding interactor from the MelriZo component and passes it
            // under the constructor parameter named application.
            4 -> {
                val mediaSessionProviders = AppComponentHolder.instance.getComponent().melriZoFeature()
                    .component() as MelriZoComponent
                val inviteFriendsInteractor = mediaSessionProviders.tioOnboardingInteractorProvider.get()

                // The starting state carries a single empty string.
                TioOnboardingViewModel(
                    application = inviteFriendsInteractor,
                    initialState = TioOnboardingInfoState("")
                ).also { created ->
                    with(mediaSessionProviders.component) {
                        created.analyticsManager = analyticsSink.get()
                        created.errorManager = endpointConfig.get()
                    }
                }
            }
            // Kind 5 uses the same agreements lookup as kinds 0, 7, 8 and 26, but takes the
            // consent interactor from it.
            5 -> {
                val agreementsComponent = AppComponentHolder.instance.getWalletComponent().agreementsFeature()
                    .component() as AgreementsComponent
                val consentInteractor = agreementsComponent.consentInteractorProvider.get()
                // ConsentSource is used as a value with no constructor call, so every
                // ConsentViewModel built here receives that one instance.
                val consentSource = ConsentSource

                ConsentViewModel(
                    consentInteractor = consentInteractor,
                    consentSource = consentSource
                ).also { created ->
                    with(agreementsComponent.parent) {
                        created.analyticsManager = analyticsSink.get()
                        created.errorManager = endpointConfig.get()
                    }
                }
            }
            // Kinds 6, 9 and 11 share the phone auth feature. Each takes dispatchers from the
            // parent and a different interactor from the component, and each takes its managers
            // from the parent's analyticsSink and endpointConfig.
            6 -> {
                val authWalletProviders = AppComponentHolder.instance.getWalletComponent().phoneAuthFeature()
                    .component() as PhoneAuthComponent
                val dispatchers = authWalletProviders.parent.dispatcherProvider.get()
                val interactor = authWalletProviders.countryInteractorProvider.get()

                CountryPickerViewModel(
                    dispatchers = dispatchers,
                    interactor = interactor
                ).also { created ->
                    with(authWalletProviders.parent) {
                        created.analyticsManager = analyticsSink.get()
                        created.errorManager = endpointConfig.get()
                    }
                }
            }
            // Kinds 7 and 8 evaluate the same expression, so both get whatever newViewModel builds
            // on the agreements component. newViewModel is an extension imported from app.di. This
            // branch assigns no managers and dispatches no events itself.
            7 -> (AppComponentHolder.instance.getWalletComponent().agreementsFeature()
                .component() as AgreementsComponent).newViewModel()
            // Identical to kind 7. Editing only one of the two makes these screen kinds behave
            // differently.
            8 -> (AppComponentHolder.instance.getWalletComponent().agreementsFeature()
                .component() as AgreementsComponent).newViewModel()
            // Kind 9 takes the resend interactor from the phone auth feature.
            9 -> {
                val authWalletProviders = AppComponentHolder.instance.getWalletComponent().phoneAuthFeature()
                    .component() as PhoneAuthComponent
                val dispatchers = authWalletProviders.parent.dispatcherProvider.get()
                val interactor = authWalletProviders.resendOtpInteractorProvider.get()

                // The starting state leaves the phone number and its formatted form empty, turns
                // resend and focus off, and sets showPhoneInput to true. Kind 11 starts the other
                // way, with the input hidden.
                OtpViewModel(
                    dispatchers = dispatchers,
                    interactor = interactor,
                    inState = OtpState(
                        caption = EmptyText,
                        phoneNumber = "",
                        formattedPhoneNumber = "",
                        focusRequest = false,
                        resendEnable = false,
                        showPhoneInput = true
                    )
                ).also { created ->
                    with(authWalletProviders.parent) {
                        created.analyticsManager = analyticsSink.get()
                        created.errorManager = endpointConfig.get()
                    }
                }
            }
            // Kind 10 goes through the auth feature of getComponent() and a Lazy startupComponent.
            // As with kind 1, the Lazy returns the same holder on each read, and each of the two
            // casts throws ClassCastException on a mismatched type.
            10 -> {
                val startupComponent = ((AppComponentHolder.instance.getComponent().authFeature()
                    .startupComponent as Lazy<*>).value as StartupComponentHolder).component() as StartupComponent
                val interactor = startupComponent.startupInteractorProvider.get()

                // StartupState is built from its default arguments. CheckVersionEvent goes out
                // only from here, on the fresh instance, before the managers are assigned.
                StartupViewModel(interactor, StartupState()).also { created ->
                    created.dispatchEvent(GeneralEvent.CheckVersionEvent)

                    with(startupComponent.parent) {
                        created.analyticsManager = analyticsSink.get()
                        created.errorManager = endpointConfig.get()
                    }
                }
            }
            11 -> {
                val authWalletProviders = AppComponentHolder.instance.getWalletComponent().phoneAuthFeature()
                    .component() as PhoneAuthComponent
                val dispatchers = authWalletProviders.parent.dispatcherProvider.get()
                // The phone data source is passed to the view model as its analytics argument.
                val inviteFriendsInteractor = authWalletProviders.phoneDataSourceProvider.get()

                // caption starts as null here, where kind 9 uses EmptyText. The phone input starts
                // hidden and the error message empty.
                PhoneVerificationViewModel(
                    dispatchers = dispatchers,
                    analytics = inviteFriendsInteractor,
                    initialState = PhoneVerificationState(
                        caption = null,
                        phoneNumber = "",
                        errorMessage = "",
                        showPhoneInput = false
                    )
                ).also { created ->
                    with(authWalletProviders.parent) {
                        created.analyticsManager = analyticsSink.get()
                        created.errorManager = endpointConfig.get()
                    }
                }
            }
            12 -> {
                val tegroViewModelProviders = AppComponentHolder.instance.getComponent().melriZoFeature()
                    .component() as MelriZoComponent
                // In the state below, revealedHintPuzzle starts as six false entries and puzzle as
                // six nulls, so both lists have length six. status starts as NOT_VERIFIED, the
                // three text fields start empty, and bgId is a fixed integer.
                val inviteFriendsInteractor = tegroViewModelProviders.melriZoStatusInteractorProvider.get()

                // MelriZoInit is dispatched at creation, before the managers are assigned below.
                MelriZoEventHandler(
                    analyticsTracker = inviteFriendsInteractor,
                    baseState = MelriZoStatusState(
                        status = TreasureHuntStatus2.NOT_VERIFIED,
                        revealedHintPuzzle = List(6) { false },
                        puzzle = arrayOfNulls<Int>(6).toList(),
                        challengeNumbers = "",
                        mobileNumber = "",
                        address = "",
                        bgId = 2131886922,
                    )
                ).also { created ->
                    created.dispatchEvent(MelriZoInit)

                    // Managers here come from the component property of the MelriZo component, as
                    // in kinds 3 and 4.
                    created.analyticsManager = tegroViewModelProviders.component.screenTrackerProvider.get()
                    created.errorManager = tegroViewModelProviders.component.analyticsSessionProvider.get()
                }
            }
            // Kind 13 constructs the androidx FragmentManagerViewModel directly with true. It does
            // no component lookup, assigns no managers and dispatches no events.
            13 -> FragmentManagerViewModel(true)
            14 -> {
                // Kind 14 casts the auth feature's component() directly, with no Lazy, to the
                // AuthLocalLevel type that is imported here as AuthLocalComponent.
                val authLocalComponent = AppComponentHolder.instance.getComponent().authFeature()
                    .component() as AuthLocalComponent
                val authLocalInteractor = authLocalComponent.authLocalInteractorProvider.get()

                // AuthLocalState() uses its defaults, and the interactor goes in as
                // analyticsTracker.
                AuthLocalPresenter(
                    analyticsTracker = authLocalInteractor,
                    initialState = AuthLocalState()
                ).also { created ->
                    with(authLocalComponent.parent) {
                        created.analyticsManager = analyticsSink.get()
                        created.errorManager = endpointConfig.get()
                    }
                }
            }
            // Kind 15 reads the invite feature. Dispatchers and both managers come from the
            // component property of CoreProviders, not from a parent.
            15 -> {
                val coreProviders = AppComponentHolder.instance.getWalletComponent().inviteFeature()
                    .component() as CoreProviders
                val dispatchers = coreProviders.component.dispatcherProvider.get()
                // This cast throws ClassCastException if settingsProvider yields anything other
                // than an AnalyticsTracker, and create then fails before the view model exists.
                val inviteFriendsInteractor = coreProviders.settingsProvider.get() as app.analytics.AnalyticsTracker

                // referralCode starts as null and referralLinkError as 0. InviteFriendsInit is
                // dispatched once on the new instance, before the managers are assigned.
                SyreBexViewModel(
                    dispatchers = dispatchers,
                    analyticsTracker = inviteFriendsInteractor,
                    initialState = InviteFriendsState(
                        referralLink = "",
                        referralCode = null,
                        referralLinkError = 0,
                        errorMessage = "",
                        focusRequest = false,
                        address = "",
                    )
                ).also { created ->
                    created.dispatchEvent(InviteFriendsInit)

                    created.analyticsManager = coreProviders.component.screenTrackerProvider.get()
                    created.errorManager = coreProviders.component.analyticsSessionProvider.get()
                }
            }
            // Kind 16 uses the wallet feature. walletMediator is an extension imported from
            // app.di, and its value serves both as the analyticsTracker and as the source of the
            // profile name set below.
            16 -> {
                val walletComponent = AppComponentHolder.instance.getWalletComponent()
                    .walletFeature().component() as WalletFeatureComponent
                val dispatchers = walletComponent.parent.dispatcherProvider.get()
                val counterpartyInteractor = walletComponent.walletMediator.get()

                // The state is built positionally, so the argument order must match the
                // TransactionCounterpartyState constructor. Swapping two arguments of the same
                // type, such as two EmptyText or two Boolean slots, still compiles but changes
                // what the state holds.
                CounterpartyViewModel(
                    dispatchers = dispatchers,
                    analyticsTracker = counterpartyInteractor,
                    initialState = TransactionCounterpartyState(
                        true,
                        EmptyText,
                        EmptyText,
                        null,
                        "",
                        "",
                        emptyList(),
                        EmptyText,
                        EmptyText,
                        "",
                        "",
                        EmptyText,
                        true,
                        TransactionCounterpartyWallet(
                            contactName = EmptyText,
                            isShowContactName = true,
                            isShowTags = false
                        ),
                        false,
                        false,
                        true
                    )
                ).also { created ->
                    val profileMediator = counterpartyInteractor.profileMediator
                    // customWalletName is built by passing the profile's first name, a single
                    // space and the last name, in that order, to Strings.concat.
                    created.customWalletName = Strings.concat(profileMediator.firstName, " ", profileMediator.lastName)
                    // These fields are set on the instance after construction, not through the
                    // starting state. Both name inputs start empty and the save option starts
                    // checked.
                    created.inputName = ""
                    created.customName = ""
                    created.isSaveChecked = true

                    val appComponent = walletComponent.parent
                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            // Kind 17 builds RetainedViewModel with no arguments, no component lookup and no
            // managers.
            17 -> RetainedViewModel()
            // Kind 18 reads the ZenriRex interactor from the wallet feature and uses a stored flag
            // to choose the starting notification state.
            18 -> {
                val walletComponent = AppComponentHolder.instance.getWalletComponent()
                    .walletFeature().component() as WalletFeatureComponent
                val appComponent = walletComponent.parent
                val dispatchers = appComponent.dispatcherProvider.get()
                val zenriRexInteractor = walletComponent.zenriRexInteractorProvider.get()
                // The interactor must be a ZenriRexUseCase whose preferences object is a
                // PreferenceReader. Otherwise either cast throws ClassCastException and create
                // fails.
                val notifyRequested = ((zenriRexInteractor as ZenriRexUseCase).preferences as PreferenceStorage)
                    .readBoolean("rec_buy")
                // A null read counts as false. A stored true gives NotificationState.Done, while
                // false or null gives NotifyMe. This branch reads the key rec_buy through
                // readBoolean; kind 20 reads spr_chg through getBoolean.
                val notifyState = if (notifyRequested ?: false) NotificationState.Done else NotificationState.NotifyMe

                // The starting state holds an empty list, a count of 0, a draft with both values
                // null and the notification state chosen above.
                ZenriRexViewModel(
                    dispatchers,
                    zenriRexInteractor,
                    ZenriRexState(emptyList(), 0, ZenriRexDraft(null, null), notifyState)
                ).also { created ->
                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            // Kind 19 resolves buyCryptoComponent through a Lazy and a holder, as kinds 1 and 10
            // do, and builds BuyCryptoState from its defaults.
            19 -> {
                val buyCryptoComponent = ((AppComponentHolder.instance.getWalletComponent()
                    .buyCryptoComponent as Lazy<*>).value as BuyCryptoComponentHolder).component() as BuyCryptoComponent
                val appComponent = buyCryptoComponent.parent
                val dispatchers = appComponent.dispatcherProvider.get()
                val interactor = buyCryptoComponent.buyCryptoInteractorProvider.get()

                BuyCryptoViewModel(dispatchers, interactor, BuyCryptoState()).also { created ->
                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            20 -> {
                val walletComponent = AppComponentHolder.instance.getWalletComponent()
                    .walletFeature().component() as WalletFeatureComponent
                val appComponent = walletComponent.parent
                val dispatchers = appComponent.dispatcherProvider.get()
                val spareChangeInteractor = walletComponent.spareChangeInteractorProvider.get()
                // Only the preferences are cast here; the interactor type already exposes them,
                // unlike kind 18. A preferences object of any other type throws
                // ClassCastException.
                val notifyRequested = (spareChangeInteractor.preferences as PreferenceStorage).getBoolean("spr_chg")
                // The rule is the same as in kind 18: only a stored true yields Done, and false or
                // a null read yields NotifyMe.
                val notifyState = if (notifyRequested ?: false) NotificationState.Done else NotificationState.NotifyMe

                SpareChangeViewModel(dispatchers, spareChangeInteractor, SpareChangeState(notifyState)).also { created ->
                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            // Kinds 21 and 23 and the else branch all read the transactions feature and cast it to
            // SecondaryProviders.
            21 -> {
                val secondaryProviders = AppComponentHolder.instance.getWalletComponent().transactionsFeature()
                    .component() as SecondaryProviders
                val appComponent = secondaryProviders.parent
                val dispatchers = appComponent.dispatcherProvider.get()
                val interactor = secondaryProviders.sellBankAccountsInteractorProvider.get()

                // The starting state is null, two empty strings and an empty list.
                SellBankAccountsViewModel(
                    dispatchers,
                    interactor,
                    SellBankAccountsState(null, "", "", emptyList())
                ).also { created ->
                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            // Kinds 22, 24 and 27 reach the verification feature nested under the phone auth
            // feature, and each takes a different interactor from it.
            22 -> {
                val verificationComponent = AppComponentHolder.instance.getWalletComponent().phoneAuthFeature()
                    .verificationFeature().component() as VerificationComponent
                val appComponent = verificationComponent.parent
                val dispatchers = appComponent.dispatcherProvider.get()
                val interactor = verificationComponent.verificationStartInteractorProvider.get()

                // VerificationStartViewModel and VerificationStartState are aliases for
                // DepositViewModel and DepositFlowState. The state is passed as a value, not
                // constructed.
                VerificationStartViewModel(dispatchers, interactor, VerificationStartState).also { created ->
                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            23 -> {
                val secondaryProviders = AppComponentHolder.instance.getWalletComponent().transactionsFeature()
                    .component() as SecondaryProviders
                val dispatchers = secondaryProviders.parent.dispatcherProvider.get()
                val transactionInteractor = secondaryProviders.transactionInteractorProvider.get()

                // TransactionDetailSource is passed as the starting state value itself.
                TransactionDetailViewModel(
                    dispatchers = dispatchers,
                    analyticsTracker = transactionInteractor,
                    initialState = TransactionDetailSource
                ).also { created ->
                    with(secondaryProviders.parent) {
                        // Kind 23 takes its managers through analyticsSink and endpointConfig.
                        // Kind 21, on the same component type, uses screenTrackerProvider and
                        // analyticsSessionProvider.
                        created.analyticsManager = analyticsSink.get()
                        created.errorManager = endpointConfig.get()
                    }
                }
            }
            24 -> {
                val verificationComponent = AppComponentHolder.instance.getWalletComponent().phoneAuthFeature()
                    .verificationFeature().component() as VerificationComponent
                val appComponent = verificationComponent.parent
                val dispatchers = appComponent.dispatcherProvider.get()
                val interactor = verificationComponent.verificationFormInteractorProvider.get()

                // The form state starts with EmptyText.
                VerificationFormViewModel(dispatchers, interactor, VerificationFormState(EmptyText)).also { created ->
                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            // Kinds 25 and 28 share the account feature, and only kind 25 dispatches an event at
            // creation.
            25 -> {
                val accountComponent = AppComponentHolder.instance.getWalletComponent().accountFeature()
                    .component() as AccountComponent
                val appComponent = accountComponent.parent
                val dispatchers = appComponent.dispatcherProvider.get()
                val interactor = accountComponent.accountDetailsInteractorProvider.get()

                // The details start as null. LoadAccountDetails goes out once, right after
                // construction and before the managers are assigned.
                AccountDetailsViewModel(dispatchers, interactor, AccountDetailsState(null)).also { created ->
                    created.dispatchEvent(LoadAccountDetails)

                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            // Kind 26 reads the same terms interactor as kind 0 but builds TermsToAcceptViewModel.
            // It starts from two empty lists and dispatches LoadTermsEvent once before the
            // managers are set.
            26 -> {
                val agreementsComponent = AppComponentHolder.instance.getWalletComponent().agreementsFeature()
                    .component() as AgreementsComponent
                val appComponent = agreementsComponent.parent
                val dispatchers = appComponent.dispatcherProvider.get()
                val interactor = agreementsComponent.termsInteractorProvider.get()

                TermsToAcceptViewModel(
                    dispatchers,
                    interactor,
                    TermsToAcceptState(emptyList(), emptyList())
                ).also { created ->
                    created.dispatchEvent(LoadTermsEvent)

                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            27 -> {
                val verificationComponent = AppComponentHolder.instance.getWalletComponent().phoneAuthFeature()
                    .verificationFeature().component() as VerificationComponent
                val appComponent = verificationComponent.parent
                val dispatchers = appComponent.dispatcherProvider.get()
                val interactor = verificationComponent.verificationResultInteractorProvider.get()

                // VerificationResultViewModel takes no starting state argument.
                VerificationResultViewModel(dispatchers, interactor).also { created ->
                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            28 -> {
                val accountComponent = AppComponentHolder.instance.getWalletComponent().accountFeature()
                    .component() as AccountComponent
                val appComponent = accountComponent.parent
                val dispatchers = appComponent.dispatcherProvider.get()
                val interactor = accountComponent.accountSettingsInteractorProvider.get()

                // AccountSettingsState is passed as a value, not constructed.
                AccountSettingsViewModel(dispatchers, interactor, AccountSettingsState).also { created ->
                    created.analyticsManager = appComponent.screenTrackerProvider.get()
                    created.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            else -> {
                // Any screenKind not matched above, including negatives and values over 28, lands
                // here. It builds TransactionSignWalletViewModel from the wallet UUID provider.
                val secondaryProviders = AppComponentHolder.instance.getWalletComponent().transactionsFeature()
                    .component() as SecondaryProviders
                val walletUuidDelegate = secondaryProviders.walletUuidProvider.get()

                TransactionSignWalletViewModel(interactor = walletUuidDelegate)
                    .also { created ->
                        val appComponent = secondaryProviders.parent
                        created.analyticsManager = appComponent.screenTrackerProvider.get()
                        created.errorManager = appComponent.analyticsSessionProvider.get()
                    }
            }
        } as T
}
