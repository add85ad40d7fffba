package app.convert

/*
 * The dashboard view model's names for the main screen's title states and events (the classes
 * the compiled screen declares them under).
 */

/** No title: the state the main screen starts in. */
typealias HiddenToolbarTitle = EmptyTitleState

/** Neither a balance nor a name to show. */
typealias NoToolbarTitle = AppTitleState

/** The balance as the title. */
typealias StaticToolbarTitle = BalanceTitleState

/** The user's name as the title. */
typealias ExchangeAction = WelcomeTitleState

/** "Don't show the language chooser again" checked or unchecked. */
typealias ConfigHandler = DontShowLanguageAgainEvent

/** A language picked in the chooser. */
typealias SelectLanguageEvent = LanguageSelectedEvent

/** The exchange (swap) button tapped, on the dashboard or in the nav bar. */
typealias StakingHolder = SwapClickedEvent

/** The main activity's popup actions' events: Idle, the tio result popup was closed (its result was shown). */
object Scenario {
    val Idle: mainscreen.InitialState get() = mainscreen.InitialState
}

/** The dashboard view model under the name its coroutine pieces give it. */
typealias DashboardState = DashboardViewModel

/** The last-activity date, formatted, under the profile loader's name for it. */
suspend fun app.flow.continuations3.OnboardingStateChecker.formattedLastDate(): String = getFormattedLastDate()

/** The required agreements under the start check's name for them (AgreementLoader). */
suspend fun app.rates2.ConsentRepositoryImpl.getRequiredSignUpAgreements() = getRequiredAgreements()

/** The start's agreements check ([AgreementLoader]): the terms and privacy policy wait for acceptance (the consents screen). */
object AgreementsPending

/** One required agreement to sign (its own terms screen). */
data class SingleAgreement(val agreement: com.jalronex.domain.entities.data.terms.Agreement)

/** Several required agreements to sign (the terms to accept). */
object MultipleAgreements

/** The profile mediator, under the name the login's language check (syncLanguage) reads it by. */
val app.flow.continuations3.OnboardingStateChecker.mediator: com.jalronex.domain.mediators.ProfileMediator
    get() = profileMediator

/** The language chooser, under the login's language check's name for it. */
typealias ShowPlaceOnboardingEffect = ShowLanguageChooser

/** Sends a one-off effect to the screen (the language check's name for sendEffect). */
fun DashboardViewModel.setValue(effect: Effect) = sendEffect(effect)
