/*
 * Waits a fixed delay, then reads the view model's intent URI and picks one of three routes by
 * request code or path: sending crypto, opening a challenge, or opening a wallet. The routes are
 * tried in that order. Each route first requires either the view model's local authorization or
 * the event's local-auth flag; if neither holds, it emits ShowErrorEffect with that route's code.
 * Any failure inside the try is logged and replaced by AuthWelcomeEvent. Failures include a
 * missing intent, URI, path, query parameter or wallet, a failed interactor cast, or an unmatched
 * path.
 */
package app.deeplink

import logging.logError
import android.net.Uri
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import app.ui.deposit.DepositInstructions
import app.wallet.WalletServiceProvider
import effects.AuthWelcomeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.wallet2.CurrencyWalletFinder

class AppsFlyerDeeplinkHandler(
    private val viewModel: DeeplinkViewModel,
    private val params: HandleAppsFlyerDeeplinkEvent,
) {
    suspend fun handle(scope: CoroutineScope) {
        val interactor = viewModel.interactor
        // The delay runs before the try, so a cancellation while waiting leaves the method without
        // emitting AuthWelcomeEvent.
        delay(AF_DELAY_MS)
        try {
            val intent = viewModel.intent ?: throw IllegalStateException("No intent")
            val uri: Uri = intent.data ?: throw IllegalStateException("No uri")
            val path = uri.path ?: throw IllegalStateException("No path")
            // A null request code means a route can match only through the path.
            val requestCode: Int? = params.requestCode
            val localAuthPassed: Boolean = params.isLocalAuthPassed

            // The suffix match is case-sensitive, so "/x/send-crypto" matches but "/x/Send-Crypto"
            // does not.
            if (requestCode == 13 || path.endsWith("send-crypto", false)) {
                // Either source of authorization is enough: a false view model check is overridden
                // when the event reports that local auth already passed.
                if (!viewModel.isLocallyAuthorized() && !localAuthPassed) {
                    viewModel.emit(ShowErrorEffect(13))
                    return
                } else {
                    // Both currencyCode and address must be present; a missing one throws, and the
                    // catch below turns it into the welcome event.
                    val queryParameter: String = uri.getQueryParameter("currencyCode")
                        ?: throw IllegalStateException("No currencyCode")
                    val queryParameter2: String = uri.getQueryParameter("address")
                        ?: throw IllegalStateException("No address")

                    // Throws ClassCastException unless the interactor implements both interfaces,
                    // and the catch below handles that too.
                    val findWalletByCurrency =
                        interactor as WalletServiceProvider as CurrencyWalletFinder
                    // A currency with no wallet throws rather than opening an empty send screen.
                    val md: WalletData = findWalletByCurrency.findWalletByCurrency(CurrencyCode(queryParameter))
                        ?: throw IllegalStateException("No $queryParameter wallet")
                    viewModel.emit(StartSend(md, queryParameter2))
                    return
                }
            }

            // This is only reached when the send route did not match, so request code 13 with a
            // path ending in "challenges" still goes to send.
            if (requestCode == 14 || path.endsWith("challenges", false)) {
                if (!viewModel.isLocallyAuthorized() && !localAuthPassed) {
                    viewModel.emit(ShowErrorEffect(14))
                    return
                } else {
                    // challengeID is passed as-is and may be null.
                    viewModel.emit(
                        OpenMainWithActionEffect(
                            uri.getQueryParameter("challengeID"),
                        ),
                    )
                    return
                }
            } else {
                // Anything that is neither request code 12 nor a path containing "/wallet/"
                // throws, which ends in a log entry and the welcome event.
                if (!(requestCode == 12 || path.contains("/wallet/", false))) {
                    throw IllegalArgumentException("Unexpected path $path")
                } else if (!viewModel.isLocallyAuthorized() && !localAuthPassed) {
                    // With no return here, control falls through to the end of the method.
                    viewModel.emit(ShowErrorEffect(12))
                } else {
                    val queryParameter3: String? = uri.getQueryParameter("openDepositOnAppear")
                    // Only the exact lowercase "true" sets the deposit flag; "TRUE" or a missing
                    // parameter gives false.
                    val z: Boolean = queryParameter3 == "true"

                    val pathSegments: List<String> = uri.pathSegments
                    // The last segment is taken as the currency, e.g. "/wallet/BTC" gives "BTC";
                    // an empty segment list throws and is caught below.
                    val lastSegment = pathSegments.last()
                    val currencyCode = CurrencyCode(lastSegment)
                    val findWalletByCurrency2 =
                        interactor as WalletServiceProvider as CurrencyWalletFinder
                    // Only EUR's system code goes through the fiat lookup; every other code uses
                    // the crypto wallet lookup.
                    if (currencyCode.value == FiatCurrencyCode.EUR.systemCode) {
                        val wallet: FiatWalletData? = findWalletByCurrency2.findFiatWalletByCurrency(currencyCode)
                        // A missing fiat wallet still opens the fiat screen, using a Fake id built
                        // from the currency code.
                        if (wallet == null) {
                            viewModel.emit(
                                StartFiatWallet(
                                    FiatWalletId.Fake(currencyCode),
                                    z,
                                ),
                            )
                            return
                        } else {
                            viewModel.emit(
                                StartFiatWallet(
                                    FiatWalletId.Actual(wallet.uuid),
                                    z,
                                ),
                            )
                            return
                        }
                    } else {
                        val wallet2 = findWalletByCurrency2.findWalletByCurrency(currencyCode)
                        // A missing crypto wallet opens StartCryptoWallet with default arguments,
                        // so the deposit flag is dropped.
                        if (wallet2 == null) {
                            viewModel.emit(StartCryptoWallet())
                            return
                        } else {
                            viewModel.emit(
                                StartCryptoWallet(wallet2.uuid, z),
                            )
                            return
                        }
                    }
                }
            }
        } catch (th: Throwable) {
            scope.logError("Failed to handle AppFlyer deeplink data", th)
            viewModel.emitEffect(AuthWelcomeEvent)
        }
    }

    companion object {
        /**
         * Milliseconds to wait before the intent is read.
         */
        const val AF_DELAY_MS = 1_000L
    }
}
