/*
 * Acts as one callable that serves several view model callbacks, chosen by kind. Kind 2 stores the
 * incoming URI, lets verification handling claim it first, then routes by the first path segment
 * to an event dispatch or a screen effect. Each route is gated by local authorization, with its
 * own ShowErrorEffect code. Kinds 1 and 0 open the crypto wallet screen. Any other kind stores the
 * URI and falls back to the welcome effect unless verification handles it.
 */
package app.deeplink

import android.net.Uri
import app.wallet.WalletServiceProvider
import effects.AuthWelcomeEvent
import app.wallet2.CurrencyWalletFinder

/**
 * Implementing Function1 lets an instance be passed wherever a (Any?) -> Unit callback is
 * expected.
 */
class DeeplinkUriHandler(
    private val viewModel: DeeplinkViewModel,
    // Selects which of the view model's callbacks this instance serves.
    private val kind: Int,
) : Function1<Any?, Unit>
{

    /**
     * The type of obj depends on kind: a Uri for 2 and the default branch, a Throwable for 1, and
     * a nullable String for 0. A mismatched type throws ClassCastException, and nothing here
     * catches it.
     */
    public override fun invoke(obj: Any?) {
        when (kind) {
            2 -> {
                val uri: Uri = obj as Uri
                // The URI is stored before any check, so later readers of viewModel.uri see this
                // link even when verification consumes it.
                viewModel.uri = uri
                // If verification handling accepts the URI, no path routing happens.
                if (viewModel.handleVerificationUri(uri)) {
                    return
                }
                val interactor = viewModel.interactor
                // Only the first segment selects the route, e.g. "/wallet/ETH" gives "wallet", and
                // matching is exact and case-sensitive.
                val str: String? = uri.pathSegments.firstOrNull()
                if (str != null) {
                    when (str) {
                        "buy-order-executed" -> {
                            // Unlike the delayed handler, only the view model's own authorization
                            // check counts here.
                            if (viewModel.isLocallyAuthorized()) {
                                // The dispatched event carries no parameters of its own.
                                viewModel.dispatchEvent(TransactionDeeplinkEvent)
                                return
                            } else {
                                viewModel.emit(ShowErrorEffect(15))
                                return
                            }
                        }
                        "quick-sell-exchange-done" -> {
                            if (viewModel.isLocallyAuthorized()) {
                                viewModel.dispatchEvent(WalletTransactionEvent)
                                return
                            } else {
                                viewModel.emit(ShowErrorEffect(16))
                                return
                            }
                        }
                        "quick-sell-withdrawal-done" -> {
                            if (viewModel.isLocallyAuthorized()) {
                                viewModel.dispatchEvent(PaymentTransactionEvent)
                                return
                            } else {
                                viewModel.emit(ShowErrorEffect(17))
                                return
                            }
                        }
                        "payment-success" -> {
                            if (viewModel.isLocallyAuthorized()) {
                                viewModel.handleReferenceLink()
                                return
                            } else {
                                viewModel.emit(ShowErrorEffect(18))
                                return
                            }
                        }
                        "payment-error" -> {
                            if (viewModel.isLocallyAuthorized()) {
                                viewModel.emit(OpenResultEffect)
                                return
                            } else {
                                viewModel.emit(ShowErrorEffect(19))
                                return
                            }
                        }
                        "christmas-tio" -> {
                            // The action is read before the authorization check because both
                            // branches depend on it.
                            val queryParameter: String? = uri.getQueryParameter("action")
                            if (viewModel.isLocallyAuthorized()) {
                                // Only "start" and "stop" trigger anything; any other or missing
                                // action returns without an effect.
                                if (queryParameter == "start") {
                                    viewModel.emit(OpenPaymentEffect)
                                    return
                                } else {
                                    // "stop" clears isTioEventFinishedShown on melriZoMediator
                                    // before main opens.
                                    if (queryParameter == "stop") {
                                        (interactor as WalletServiceProvider as CurrencyWalletFinder).melriZoMediator.isTioEventFinishedShown = false
                                        viewModel.emit(OpenMainOnlyEffect)
                                        return
                                    }
                                    return
                                }
                            } else {
                                // Without authorization, "start" only shows error 9, while "stop"
                                // still clears the mediator flag before showing error 10.
                                if (queryParameter == "start") {
                                    viewModel.emit(ShowErrorEffect(9))
                                    return
                                } else if (queryParameter == "stop") {
                                    (interactor as WalletServiceProvider as CurrencyWalletFinder).melriZoMediator.isTioEventFinishedShown = false
                                    viewModel.emit(ShowErrorEffect(10))
                                    return
                                } else {
                                    return
                                }
                            }
                        }
                        "challenges" -> {
                            if (viewModel.isLocallyAuthorized()) {
                                viewModel.dispatchEvent(ChallengeDeeplinkEvent)
                                return
                            } else {
                                viewModel.emit(ShowErrorEffect(11))
                                return
                            }
                        }
                        "dashboard" -> {
                            if (viewModel.isLocallyAuthorized()) {
                                viewModel.emit(OpenMainEffect)
                                return
                            } else {
                                viewModel.emit(ShowErrorEffect(3))
                                return
                            }
                        }
                        "exchange" -> {
                            if (viewModel.isLocallyAuthorized()) {
                                viewModel.emit(OpenMainWithDataEffect)
                                return
                            } else {
                                viewModel.emit(ShowErrorEffect(5))
                                return
                            }
                        }
                        "earn" -> {
                            if (viewModel.isLocallyAuthorized()) {
                                viewModel.emit(OpenMainWithTransactionEffect)
                                return
                            } else {
                                viewModel.emit(ShowErrorEffect(4))
                                return
                            }
                        }
                        "settings" -> {
                            if (viewModel.isLocallyAuthorized()) {
                                viewModel.emit(OpenMainWithPopupEffect)
                                return
                            } else {
                                viewModel.emit(ShowErrorEffect(6))
                                return
                            }
                        }
                        "wallet" -> {
                            if (viewModel.isLocallyAuthorized()) {
                                // The second segment becomes the currency code, e.g. "/wallet/ETH"
                                // gives "ETH" and "/wallet" gives an empty string.
                                viewModel.dispatchEvent(WalletDeeplinkEvent(if (uri.getPathSegments().size >= 2) uri.getPathSegments().get(1) else ""))
                                return
                            } else {
                                viewModel.emit(ShowErrorEffect(7))
                                return
                            }
                        }
                        else -> {
                            // Any first segment not listed above falls back to the welcome effect.
                            viewModel.emitEffect(AuthWelcomeEvent)
                            return
                        }
                    }
                } else {
                    // A URI with no path segments also falls back to the welcome effect.
                    viewModel.emitEffect(AuthWelcomeEvent)
                    return
                }
            }
            1 -> {
                // The cast only asserts the type; the error itself is ignored and a default
                // StartCryptoWallet is emitted.
                obj as Throwable
                viewModel.emit(StartCryptoWallet())
            }
            0 -> {
                // A null string is replaced with an empty one.
                val str3 = obj as String?
                viewModel.emit(StartCryptoWallet(str3 ?: ""))
            }
            else -> {
                // Behaves like kind 2 but without path routing: the URI is stored, and anything
                // verification rejects leads to the welcome effect.
                val uri = obj as Uri
                viewModel.uri = uri
                if (!viewModel.handleVerificationUri(uri)) {
                    viewModel.emitEffect(AuthWelcomeEvent)
                }
            }
        }
    }
}
