/*
 * Runs the dashboard's main screen by keeping a MainState and sending one-off effects to the
 * screen as UI events. At construction it dispatches six start events and starts collecting the
 * swap-in-nav-bar toggle and the crypto-to-crypto pairs into state. handleEvent then takes each
 * event to one of three outcomes: an effect emitted at once, a state update, or a launched
 * coroutine whose result becomes an effect or a further event. Some events lead to others:
 * ConsentsReadyEvent leads to CheckTermsEvent and CheckLanguageChooserEvent, and
 * StartTioOnboardingEvent leads to CheckTioResultEvent. Every state update casts the current state
 * to MainState.
 */
package app.convert

import app.viewmodel5.execute
import com.jalronex.application.ui.base.events.BaseEvent
import android.content.Context
import app.flow.continuations3.OnboardingStateChecker
import app.viewmodel5.BaseViewModel
import app.viewmodel5.collectAction
import app.viewmodel5.collectEach
import com.appsflyer.AppsFlyerLib
import com.jalronex.domain.enums.analytics.AnalyticType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.dispatchers.AppDispatchers
import app.viewmodel5.onResult
import app.convert.lambda.ScreenEventHandler
import com.jalronex.domain.entities.data.terms.Agreement
import com.jalronex.domain.enums.Language
import com.jalronex.domain.mediators.isSwapInNavBarEnabled
import com.jalronex.domain.mediators.setDontShowLanguageChooserOnLogin
import com.jalronex.domain.mediators.setLanguage
import com.jalronex.domain.mediators.syncProfile
import com.jalronex.domain.mediators.setTioEventFinishedShown
import kotlinx.coroutines.flow.StateFlow

/**
 * Preference key for the change-name dot. A missing value reads as true, so the dot shows until
 * opening the profile from the name title stores false.
 */
private const val SHOW_CHANGE_NAME_DOT = "show_change_name_dot"

/**
 * Starts with the profile's initials and a hidden toolbar title, so no title shows until
 * BackEvent2 picks one.
 */
class DashboardViewModel(
    private val appContext: Context,
    dispatchers: AppDispatchers,
    override val interactor: OnboardingStateChecker,
) : BaseViewModel(
    dispatchers = dispatchers,
    interactor = interactor,
    initState = MainState(
        interactor.profileMediator.initials,
        HiddenToolbarTitle,
        false,
        false,
        null,
        false,
        false,
        false,
    ),
) {

    /**
     * The start events are dispatched before the two flows are collected, so the first state
     * updates arrive after the sync and collector actions have been started.
     */
    init {
        // Each event here has a branch in handleEvent: the card scheme load, the AppsFlyer token,
        // the default currency sync, the profile sync, the hunt collectors and the wallet sync.
        listOf(
            CardItem,
            ComposeDelegate,
            DefaultCurrencyEvent,
            BalanceRepository,
            ConfirmCoroutine,
            CurrencyRepository,
        ).forEach(::dispatchEvent)

        interactor.transactionOnHoldMediator.subscribe()
        // Copies each emitted value into state, so the nav bar follows the toggle for as long as
        // the flow emits.
        interactor.featureToggleMediator
            .isSwapInNavBarEnabled()
            .collectWithErrorDispatch { isEnabled ->
                updateState { (it as MainState).copy(isSwapInNavBarEnabled = isEnabled) }
            }
        interactor.exchangeMediator
            .hasCryptoToCryptoTradingPairs()
            .collectWithErrorDispatch { hasPairs ->
                updateState { (it as MainState).copy(hasCryptoToCryptoTradingPairs = hasPairs) }
            }
    }

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is mainscreen.KycOnboardingVerifyEvent -> {
                // The onboarding-closed effect goes out before the Sumsub effect.
                emitEffect(mainscreen.KycOnboardingClosedEffect)
                emitEffect(mainscreen.SumsubOpenEffect)
            }
            is mainscreen.KycOnboardingLaterEvent -> emitEffect(mainscreen.KycOnboardingClosedEffect)
            // The tabs stay hidden until the start checks have run (MainActivity shows them on ConfirmEvent).
            // The agreements come first (AgreementLoader): several to sign replace the main screen with the terms
            // to accept; the consents screen, or the one agreement's terms (CheckTermsEvent), open over it.
            is mainscreen.ConsentsReadyEvent -> launchCoroutine(event) {
                // When the loader reports several agreements, the block returns the terms effect
                // at once, so the language chooser check and the start effect are both skipped.
                when (val agreements = AgreementLoader(this@DashboardViewModel)(this)) {
                    MultipleAgreements -> return@launchCoroutine mainscreen.ShowTermsToAcceptEffect
                    AgreementsPending -> emitEffect(mainscreen.ConsentsOpenEffect)
                    is SingleAgreement -> dispatchEvent(CheckTermsEvent)
                }
                dispatchEvent(CheckLanguageChooserEvent)
                // Otherwise the block's result is the interactor's start effect, which onResult
                // passes to sendEffect.
                interactor.getStartEffect()
            }.apply { enabled = false }.onResult { effect: Effect -> sendEffect(effect) }
            // Back from the passcode check (a new login): the login's checks run again.
            is mainscreen.AuthResultEvent -> listOf(CheckLanguageChooserEvent, CheckTaxRemediationEvent).forEach(::dispatchEvent)
            is CheckLanguageChooserEvent -> launchCoroutine(event) {
                // A null result means no chooser is shown; a pair gives the two languages to
                // offer.
                interactor.getLanguagesToChoose()
            }.apply { enabled = false }.onResult { languages: Pair<Language, Language>? ->
                languages?.let { (left, right) -> emitEffect(ShowLanguageChooser(left, right)) }
            }
            is ClassSelector -> emitEffect(OpenProfileEffect(false))
            is ContentState -> when (state.value.toolbarTitleState) {
                is StaticToolbarTitle -> emitEffect(BalanceClickedEffect)
                is ExchangeAction -> {
                    // Storing false here keeps the dot off in later BalanceTypeAValue and
                    // BackEvent2 updates.
                    interactor.preferenceStorage.putBoolean(SHOW_CHANGE_NAME_DOT, false)
                    emitEffect(OpenProfileEffect(true))
                }
                is HiddenToolbarTitle, is NoToolbarTitle -> Unit
            }
            is CardItem -> interactor.cardSchemeMediator.load()
            is CheckTermsEvent -> launchCoroutine(event) {
                // A null agreement means nothing is left to accept, so no effect is sent.
                interactor.getUnacceptedAgreement()
            }.apply { enabled = false }.onResult { agreement: Agreement? ->
                agreement?.let { emitEffect(TermsEffect(it)) }
            }
            is BalanceRepository -> launchCoroutine(event) {
                // The result of the sync is discarded, because execute is used instead of
                // onResult.
                interactor.profileMediator.syncProfile()
            }.apply { enabled = false }.execute()
            is DefaultCurrencyEvent -> launchCoroutine(event) {
                interactor.currencyMediator.syncDefaultCurrencySetting()
            }.apply { enabled = false }.execute()
            is CurrencyRepository -> launchCoroutine(event) {
                interactor.walletMediator.syncWallets()
            }.apply { enabled = false }.execute()
            is ConfigHandler ->
                interactor.profileMediator.setDontShowLanguageChooserOnLogin(
                    event.isChecked,
                )
            is SelectLanguageEvent -> launchCoroutine(event) {
                interactor.profileMediator.setLanguage(event.language)
            }.execute()
            is BalanceTypeAValue -> {
                val profileMediator = interactor.profileMediator
                val initials = profileMediator.initials
                val toolbarTitleState = state.value.toolbarTitleState
                if (toolbarTitleState is ExchangeAction) {
                    // With no stored value the dot shows, just as in BackEvent2.
                    val isShowDot = interactor.preferenceStorage.getBoolean(SHOW_CHANGE_NAME_DOT) ?: true
                    // An empty nickname falls back to the first name: nickname "" and first name
                    // "Ann" give "Ann".
                    val name = profileMediator.nickname.ifEmpty { profileMediator.firstName }
                    updateState {
                        (it as MainState).copy(
                            toolbarTitleState = toolbarTitleState.copy(name = name),
                            showChangeNameDot = isShowDot,
                        )
                    }
                }
                // The initials are updated whatever kind of title is shown.
                updateState { (it as MainState).copy(userInitials = initials) }

                val isTreasureHuntActiveFlow =
                    interactor.treasureHuntRepository.observeStatus().map { status -> status.isActive }
                val isEventActiveFlow = interactor.melriZoMediator.subscribeIsEventActive()
                // Both flows must emit before anything is computed. After that, each emission
                // recomputes the flag, which is true only when both inputs are true: hunt active
                // true with event active false gives false.
                collectAction(
                    event,
                    combine(isTreasureHuntActiveFlow, isEventActiveFlow) { isActive, isEventActive ->
                        isActive to isEventActive
                    }.map { (isActive, isEventActive) -> isActive && isEventActive },
                ).apply { enabled = false }.collectEach { isTioEventVisible ->
                    updateState { (it as MainState).copy(isTioEventVisible = isTioEventVisible) }
                }
            }
            is BackEvent2 -> {
                val nickname = interactor.profileMediator.nickname.ifEmpty {
                    interactor.profileMediator.firstName
                }
                // The balance title wins over the nickname; without either no title is shown
                val toolbarTitleState = if (event.isNavBarClick && !event.balance.isBlank()) {
                    StaticToolbarTitle(event.balance)
                } else if (!nickname.isBlank()) {
                    ExchangeAction(nickname)
                } else {
                    NoToolbarTitle
                }
                // The dot needs a name title and a stored value other than false. A balance title
                // gives false even when the preference is true.
                val changeNameDot = toolbarTitleState is ExchangeAction &&
                    (interactor.preferenceStorage.getBoolean(SHOW_CHANGE_NAME_DOT) ?: true)
                updateState {
                    (it as MainState).copy(toolbarTitleState = toolbarTitleState, showChangeNameDot = changeNameDot)
                }
            }
            is ConfirmCoroutine -> {
                // Runs two collectors: one for the hunt's active flag, and one for the progress
                // triple used by the Tio widgets.
                val melriZoMediator = interactor.melriZoMediator
                collectAction(
                    event,
                    interactor.treasureHuntRepository.observeStatus().map { status -> status.isActive },
                ).apply { enabled = false }.collectEach { isActive ->
                    updateState { (it as MainState).copy(isTreasureHuntActive = isActive) }
                }

                val isEventActiveFlow = melriZoMediator.subscribeIsEventActive()
                val isFinishedFlow =
                    interactor.treasureHuntRepository.observeStatus().map { status -> status.isFinished }
                // Counts the true entries in the found list: [true, false, true] gives 2.
                val collectedCountFlow =
                    melriZoMediator.subscribeTioFoundList().map { foundList -> foundList.count { it } }
                // The nested combine pairs the active and finished flags, then adds the count. For
                // example, event active, not finished and 2 found gives (true, false, 2).
                collectAction(
                    event,
                    combine(
                        combine(isEventActiveFlow, isFinishedFlow) { isEventActive, isFinished ->
                            isEventActive to isFinished
                        },
                        collectedCountFlow,
                    ) { (isEventActive, isFinished), collectedCount ->
                        Triple(isEventActive, isFinished, collectedCount)
                    },
                ).apply { enabled = false }.collectEach { tioProgress ->
                    updateState { (it as MainState).copy(tioProgress = tioProgress) }
                }
            }
            is ToggleSettingEvent -> launchCoroutine(event) {
                // A null effect from the toggle sends nothing.
                interactor.toggleSetting(event.isEnabled)
            }.onResult { effect: Effect? -> effect?.let(::sendEffect) }
            is InitialState -> interactor.melriZoMediator.setTioEventFinishedShown(true)
            // The main screen's start (or the onboarding's link): the hunt's onboarding while it is due, else its result once it has ended.
            is StartTioOnboardingEvent -> launchCoroutine(event) {
                // True shows the hunt's onboarding; false goes on to the result check.
                interactor.shouldShowTreasureHunt(event.isDeeplink)
            }.apply { enabled = false }.onResult { show: Boolean ->
                if (show) emitEffect(mainscreen.ShowTioOnboardingEffect) else dispatchEvent(CheckTioResultEvent)
            }
            // The hunt's (activated, event active) pair goes to the dashboard's kind 4, which loads its result once it has ended.
            is CheckTioResultEvent -> launchCoroutine(event) {
                // Takes only the first value of each flow at this moment, so later changes to the
                // status do not trigger the check again.
                interactor.treasureHuntRepository.observeStatus().first().activated to interactor.melriZoMediator.subscribeIsEventActive().first()
            }.apply { enabled = false }.onResult { tio: Pair<Boolean, Boolean> -> ScreenEventHandler(this@DashboardViewModel, 4)(tio) }
            is CheckTaxRemediationEvent -> launchCoroutine(event) {
                // A null effect means no modal is due.
                interactor.getTaxRemediationModal()
            }.apply { enabled = false }.onResult { effect: ShowTaxRemediationModalEffect? ->
                effect?.let(::sendEffect)
            }
            is OfferHolder -> launchCoroutine(event) {
                // The fetched token starts the Sumsub flow.
                interactor.profileMediator.getTaxRemediationToken()
            }.onResult { token: String ->
                emitEffect(StartTaxRemediationSumsubEffect(token))
            }
            is StakingHolder -> {
                // The analytics event name depends on whether the tap came from the nav bar or the
                // dashboard button. It is tracked with empty parameters and Firebase-only types.
                val eventName = if (event.isNavBarClick) {
                    "navigation_bar_exchange_tap"
                } else {
                    "dashboard_exchange_button_tap"
                }
                interactor.analyticsManager.track(
                    emptyMap<String, String>(),
                    eventName,
                    AnalyticType.firebaseOnlyTypes,
                )
            }
            is ComposeDelegate -> {
                // A null AppsFlyer UID means no token is sent.
                val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)
                if (appsFlyerUid != null) {
                    launchCoroutine(event) {
                        interactor.appsFlyerMediator.sendAppsFlyerToken(appsFlyerUid)
                    }.apply { enabled = false }.execute()
                }
            }
        }
    }

    /** The screen's state, read as the main screen's. */
    @Suppress("UNCHECKED_CAST")
    private val state: StateFlow<MainState> get() = stateFlow as StateFlow<MainState>

    /** Sends a one-off effect to the screen (the dashboard's name for emitEffect). */
    fun sendEffect(effect: Effect) = emitEffect(effect)

    /** The main screen's effects go to MainActivity.handleState, as its UiEvents (the common effects flow has no case for them). */
    private fun emitEffect(effect: Effect) = emitUiEvent(effect)
}
