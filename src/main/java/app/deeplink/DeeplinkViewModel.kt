/*
 * Turns an incoming intent into a screen route or a follow-up event. An IntentEvent is checked
 * against the referral code, host and scheme. It either sets an effect at once or dispatches
 * another event back into handleEvent. There, DeeplinkSelectionEvent kinds map to routes, and
 * request events launch handler classes built on this view model. Route effects (DeeplinkEffect)
 * leave through setEffect as UI events and the rest through emitEffect. The resume flag and the
 * lateinit uri are state shared by later steps.
 */
package app.deeplink

import com.jalronex.application.ui.base.events.BaseEvent
import android.content.Intent
import android.net.Uri
import app.buildinfo.EnvironmentProvider
import app.wallet2.CurrencyWalletFinder
import app.flow.CoroutineEventHandler
import effects.UiEffect
import kotlinx.coroutines.CoroutineScope
import app.defaults.DeeplinkHolder
import app.defaults.ZendeskMessageDeeplink
import app.dispatchers.AppDispatchers
import com.jalronex.domain.enums.Environment as ServerEnvironment
import app.viewmodel5.BaseViewModel
import app.wallet.WalletServiceProvider
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.jalronex.application.ui.base.events.GeneralEvent
import effects.AuthWelcomeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeeplinkViewModel(
    override val interactor: WalletServiceProvider,
    dispatchers: AppDispatchers,
    private val deeplinksHolder: DeeplinkHolder,
) : BaseViewModel(
    dispatchers = dispatchers,
    interactor = interactor,
    initState = DeeplinkState
) {

    /**
     * Read by selection kinds 2, 7 and 18 (handleReferenceLink); reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var uri: Uri
    /**
     * Makes isLocallyAuthorized false, so confirmations and the messenger refuse after a long
     * stop.
     */
    private var appWasInBackground = false
    /**
     * Holds the intent of the latest IntentEvent and is overwritten by each new one.
     */
    internal var intent: Intent? = null

    override fun handleGeneralEvent(event: GeneralEvent) {
        if (event is GeneralEvent.ApplicationResumedEvent) {
            // The threshold is 2 * 60 * 1000 = 120000, so a stoppedTime of 120001 sets the flag
            // and 120000 clears it. Every resume overwrites the flag, so a short stop after a long
            // one clears it again.
            appWasInBackground = event.stoppedTime > 2 * 60 * 1000
        } else {
            // Only the resume event is handled here; every other general event keeps the base
            // handling.
            super.handleGeneralEvent(event)
        }
    }

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is IntentEvent -> {
                intent = event.intent
                val data = intent?.data
                // The intent extra wins; the deep_link_sub1 query parameter is used only when the
                // extra is absent.
                val screen = intent?.getStringExtra("extra_referral_code")
                    ?: data?.getQueryParameter("deep_link_sub1")

                // Read anew for each intent, but only the stage-host branch uses it.
                val serverEnvironment = EnvironmentProvider.current()

                // Branches are tried in order and the first match wins. A non-blank referral code
                // beats every host, so "exampleapp.example?deep_link_sub1=abc" becomes
                // ReferralDeeplinkEvent("abc"). A blank code such as "  " falls through to the
                // host checks.
                when {
                    screen != null && screen.isNotBlank() -> dispatchEvent(ReferralDeeplinkEvent(screen))

                    "dl.exampleapp.example" == data?.host -> requestLaunch(event)

                    "exampleapp.example" == data?.host -> {
                        // Hands the intent to handleAuthorizedIntent, which checks authorization
                        // before routing the URI.
                        handleAuthorizedIntent(event)
                    }

                    "stage-exampleapp.example" == data?.host && serverEnvironment == ServerEnvironment.DEV -> {
                        // In any other environment the stage host falls through to the scheme
                        // check, and from there to CloseEffect unless the scheme matches.
                        handleAuthorizedIntent(event)
                    }

                    "links.exampleapp.example" == data?.host -> {
                        // Carries a null kind and a false flag, unlike the selection kinds 12 to
                        // 14, which pass their kind and true.
                        dispatchEvent(HandleAppsFlyerDeeplinkEvent(null, false))
                    }

                    "exampleapp" == data?.scheme -> {
                        // A custom-scheme link needs full authorization; without it the welcome
                        // flow is shown.
                        if (!interactor.authRepository.isAuthorized()) {
                            emitEffect(AuthWelcomeEvent)
                        } else {
                            val parsedIntent = intent?.data
                                ?: return

                            val deeplink =
                                deeplinksHolder.deeplinks
                                    .find { parsedIntent.scheme == "exampleapp" && parsedIntent.host == "zendesk-message" && parsedIntent.path?.startsWith("/message") == true }

                            // Any other result, including null, sets no effect at all.
                            if (deeplink is ZendeskMessageDeeplink) {
                                if (isLocallyAuthorized()) {
                                    setEffect(OpenMessengerEffect)
                                } else {
                                    // Refuses when local authorization is missing or the app was
                                    // stopped for over two minutes.
                                    setEffect(ShowErrorEffect(8))
                                }
                            }
                        }
                    }

                    else -> setEffect(CloseEffect)
                }
            }

            is DeeplinkSelectionEvent -> {
                // Kinds outside 2..19 match no branch and do nothing, because this when has no
                // else.
                when (event.kind) {
                    16 -> dispatchEvent(WalletTransactionEvent)

                    15 -> dispatchEvent(TransactionDeeplinkEvent)

                    18 -> handleReferenceLink()

                    17 -> dispatchEvent(PaymentTransactionEvent)

                    // The second path segment is the currency code, so a path /wallet/BTC gives
                    // "BTC". A missing segment gives "", which WalletDeeplinkEvent turns into a
                    // default StartCryptoWallet.
                    7 -> dispatchEvent(WalletDeeplinkEvent(uri.pathSegments.getOrElse(1) { "" }))

                    11 -> dispatchEvent(ChallengeDeeplinkEvent)

                    // These kinds pass their own number and true, so the handler can tell them
                    // apart from the links-host case.
                    14, 13, 12 ->
                        dispatchEvent(HandleAppsFlyerDeeplinkEvent(event.kind, true))

                    5 -> setEffect(OpenMainWithDataEffect)

                    // Missing query parameters become empty strings. Unlike
                    // TRANSACTION_CONFIRMATION in handleVerificationUri, no local-authorization
                    // check comes first.
                    2 -> setEffect(
                        StartTransferConfirmation(
                            uri.getQueryParameter("code").orEmpty(),
                            uri.getQueryParameter("otpUuid").orEmpty(),
                            uri.getQueryParameter("walletUuid").orEmpty(),
                            uri.getQueryParameter("processUuid").orEmpty()
                        )
                    )

                    4 -> setEffect(OpenMainWithTransactionEffect)

                    6 -> setEffect(OpenMainWithPopupEffect)

                    8 -> setEffect(OpenMessengerEffect)

                    3 -> setEffect(OpenMainEffect)

                    10 -> setEffect(OpenMainOnlyEffect)

                    9 -> setEffect(OpenPaymentEffect)

                    19 -> setEffect(OpenResultEffect)
                }
            }

            is HandleAppsFlyerDeeplinkEvent -> {
                // Unlike the other request events, enabled is left at its default before launch.
                requestWithEvent(
                    event = event,
                    handler = { AppsFlyerDeeplinkHandler(this@DeeplinkViewModel, event).handle(this) }
                ).launch()
            }

            is ReferralDeeplinkEvent -> {
                // A referral code is dropped for users who are already authorized, and the screen
                // closes.
                if (interactor.authRepository.isAuthorized()) {
                    setEffect(CloseEffect)
                } else {
                    requestWithEvent(
                        event = event,
                        handler = { ReferralCodeHandler(this@DeeplinkViewModel, event).handle() }
                    ).apply { enabled = false }.launch()
                }
            }

            is WalletDeeplinkEvent -> {
                // An empty code opens the crypto wallet with an empty uuid and openDepositOnAppear
                // false.
                if (event.currencyCode.isEmpty()) {
                    setEffect(StartCryptoWallet())
                } else {
                    // The interactor must also implement CurrencyWalletFinder, or the cast throws
                    // ClassCastException. The lookup result is handled by DeeplinkUriHandler
                    // instances 0 and 1 passed to launchWithErrorHandler.
                    requestWithEvent(
                        event = event,
                        handler = { (interactor as CurrencyWalletFinder).findWalletUuidByCurrency(event.currencyCode) }
                    ).launchWithErrorHandler(
                        DeeplinkUriHandler(this, 0),
                        DeeplinkUriHandler(this, 1)
                    )
                }
            }

            is ChallengeDeeplinkEvent -> {
                // The challenge, transaction, wallet-transaction and payment-transaction events
                // share this shape: a handler given this view model, with enabled set to false
                // before launch.
                requestWithEvent(
                    event = event,
                    handler = { ChallengeDeeplinkHandler(this@DeeplinkViewModel).handle() }
                ).apply { enabled = false }.launch()
            }

            is TransactionDeeplinkEvent -> {
                requestWithEvent(
                    event = event,
                    handler = { TransactionDeeplinkHandler(this@DeeplinkViewModel).handle() }
                ).apply { enabled = false }.launch()
            }

            is WalletTransactionEvent -> {
                requestWithEvent(
                    event = event,
                    handler = { WalletTransactionHandler(this@DeeplinkViewModel).handle() }
                ).apply { enabled = false }.launch()
            }

            is PaymentTransactionEvent -> {
                requestWithEvent(
                    event = event,
                    handler = { PaymentTransactionHandler(this@DeeplinkViewModel).handle() }
                ).apply { enabled = false }.launch()
            }
        }
    }

    /**
     * Returns true when the type is one of the two handled here and false otherwise, so the caller
     * can try other routes; a missing type counts as "". Example: type=EMAIL_VERIFICATION&code=123
     * with a stored OTP uuid sets StartAuth("123").
     */
    internal fun handleVerificationUri(uri: Uri): Boolean =
        when (uri.getQueryParameter("type") ?: "") {
            "EMAIL_VERIFICATION" -> {
                // Without a stored OTP uuid, the welcome flow is shown instead of StartAuth.
                if (interactor.authRepository.hasOtpUuid()) {
                    setEffect(
                        StartAuth(
                            uri.getQueryParameter("code").orEmpty()
                        )
                    )
                } else {
                    emitEffect(AuthWelcomeEvent)
                }
                true
            }

            "TRANSACTION_CONFIRMATION" -> {
                // After more than two minutes in the background this shows error 2 even for a
                // locally authorized user.
                if (isLocallyAuthorized()) {
                    setEffect(
                        StartTransferConfirmation(
                            uri.getQueryParameter("code").orEmpty(),
                            uri.getQueryParameter("otpUuid").orEmpty(),
                            uri.getQueryParameter("walletUuid").orEmpty(),
                            uri.getQueryParameter("processUuid").orEmpty()
                        )
                    )
                } else setEffect(ShowErrorEffect(2))
                true
            }

            else -> {
                false
            }
        }

    internal fun isLocallyAuthorized(): Boolean {
        // Both parts must hold, so a three-minute stop gives false even when the repository
        // reports local authorization.
        return !appWasInBackground && interactor.authRepository.isAuthorizedLocal()
    }

    /**
     * For an authorized user, the intent's URI goes to DeeplinkUriHandler instance 2. Every
     * missing piece (no authorization, null intent, null data) ends at AuthWelcomeEvent.
     */
    private fun handleAuthorizedIntent(event: IntentEvent) {
        when {
            !interactor.authRepository.isAuthorized() -> {
                emitEffect(AuthWelcomeEvent)
            }

            else -> event.intent?.also {
                DeeplinkUriHandler(this, 2)(
                    it.data ?: run {
                        emitEffect(AuthWelcomeEvent)
                        // This non-local return leaves handleAuthorizedIntent without calling the
                        // handler.
                        return
                    }
                )
            } ?: run {
                // Reached only when event.intent is null, because also otherwise returns its
                // non-null receiver.
                emitEffect(AuthWelcomeEvent)
            }
        }
    }

    internal fun handleReferenceLink() {
        // Takes the second path segment, so a path /ref/ABC gives "ABC"; a missing or blank
        // segment leads to the welcome flow.
        val referenceId = uri.pathSegments.getOrNull(1).orEmpty()
        if (referenceId.isNotBlank()) {
            setEffect(StartPaymentVerification(referenceId))
        } else {
            emitEffect(AuthWelcomeEvent)
        }
    }

    private fun requestLaunch(event: IntentEvent) {
        // Runs in a coroutine so the 1300 ms wait does not block event handling; the message
        // effect is sent before the wait.
        scope.launch {
            setEffect(ShowOrangeMessageEffect())
            delay(1300L)
            val intent = event.intent
            val actionSuccess = DeeplinkUriHandler(this@DeeplinkViewModel, 3)
            // One fallback is shared by a null intent, a null link, a failure and a cancellation.
            val actionFailure = { emitEffect(AuthWelcomeEvent) }
            if (intent == null) {
                actionFailure()
            } else {
                // Resolve the Firebase dynamic link carried by the intent
                FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener { linkData ->
                        val link = linkData?.link
                        // A success whose link data or link is null still counts as a failure.
                        if (link != null) actionSuccess(link) else actionFailure()
                    }
                    .addOnFailureListener { actionFailure() }
                    .addOnCanceledListener { actionFailure() }
            }
        }
    }

    /** Effects of the link handlers: a route (DeeplinkEffect) goes to the screen as setEffect sends it. */
    fun emit(effect: UiEffect) = if (effect is DeeplinkEffect) setEffect(effect) else emitEffect(effect)

    /** A route for the screen: DeeplinkActivity.handleState receives it among its UI events (emitEffect's flow only has the common effects). */
    private fun setEffect(effect: DeeplinkEffect) = emitUiEvent(effect)

    /** A request whose handler runs when the returned handler is launched. */
    private fun requestWithEvent(
        event: BaseEvent,
        handler: suspend CoroutineScope.() -> Any?
    ): CoroutineEventHandler = event.request(request = handler)
}
