package forgotpassword

/*
 * The settings forgot-password flow's messages, as RecoveryViewModel and ForgotPasswordFragment
 * name them. The screen's actions are one set (KycNavigator): the names both sides share stand for
 * the same action, and the view model's other names are the fragment's remaining cases, matched by
 * what each side does with them.
 */

/** Verification needs clarification or the token is missing: the flow is dismissed. */
object BackEvent2 : KycNavigator

/** The liveness check asked to finish elsewhere (result 3): the screen is left. */
object AgreementsRequestEvent : KycNavigator

/** An unknown error of the password confirmation: the screen goes back. */
object ClearErrorEvent : KycNavigator

/** The new password was confirmed: the mobile-auth result screen. */
object ShowMobileAuthResult : KycNavigator

/** The profile is verified: the next step (the liveness check) opens. */
typealias ShowNextStep = ChallengesEvent

/** Too many liveness attempts: the upload-ID result screen, then support. */
object ShowUploadIdResult : KycNavigator

/** The view model's name for [ShowUploadIdResult]. */
typealias ConfigHandler = ShowUploadIdResult

/** No KYC yet, or the liveness check passed: the new password is asked for. */
object RequestPasswordEvent : KycNavigator

/** The view model's name for [RequestPasswordEvent]. */
typealias BalanceRepository = RequestPasswordEvent

/** The liveness check starts with its token. */
typealias ConfirmCoroutine = StartSumsubLiveness

/** The flow starts: the KYC status is checked. */
object BalanceTypeAValue : SumsubResultEventType

/** The view model's name for [BalanceTypeAValue]. */
typealias BackdropArgs = BalanceTypeAValue

/** The permanently-denied result was confirmed: a new liveness token is fetched. */
object DeniedResultConfirmed : SumsubResultEventType

/** The view model's name for [DeniedResultConfirmed]. */
typealias OfferHolder = DeniedResultConfirmed

/** A new code / token was asked for (the screen's resend): the fragment sends ForgotPasswordAction's companion. */
internal typealias ComposeDelegate = ForgotPasswordAction.Companion
