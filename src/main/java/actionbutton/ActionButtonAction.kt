/*
 * Gathers eleven unrelated no-argument actions behind one function type. Each branch casts the
 * receiver to the type it expects and makes one call on it, so a receiver of the wrong type throws
 * ClassCastException. Case 0 routes an ActionButtonView click to the URL or action-id callbacks
 * held in that view's config. Other cases send a pending intent, send a settings event, start
 * repository refresh flows, read a node's cache or submit a stored card.
 */
package actionbutton

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import android.webkit.URLUtil
import tasks.ClaimRewardContinuation
import app.flow3.IndexedFlow
import app.rates2.ChallengeRepository
import app.repository.FiatWalletRepository
import app.rates2.FiatWalletsStoreCoroutine
import app.rates2.SuspendRefreshAction
import settings.AsyncEvent
import app.settings.security.SettingsSecurityFragment
import app.support2.WorkDatabaseHelper
import com.garvatro.components.wallet.WalletComponent
import streams.BooleanFlow
import nodes.AttachableNode
import storedcard.StoredCardComponent
import storedcard.StoredCardController
import storedcard.StoredCardSubmitAction
import pelvaVex.StartOnceFlow
import com.ixrevan.sns.internal.features.presentation.prooface.session.ImageGatheringInteractor
import work.WorkManagerHolder

/**
 * A no-argument action; [caseIndex] selects which action runs on [receiver].
 */
class ActionButtonAction(
    val caseIndex: Int,
    val receiver: Any
) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        0 -> with(receiver as ActionButtonView) {
            val s = state.state

            when {
                // The branches are checked in order. A non-empty URI whose source is anything
                // other than WEBVIEW_MESSAGE_ACTION goes to onUrlSource without any URL
                // validation.
                !s.uri.isNullOrEmpty() && s.urlSource != null && s.urlSource !=
                        "WEBVIEW_MESSAGE_ACTION" -> state.onUrlSource(s.uri, s.urlSource)

                // The webview-message source is handled only for a valid URL. For example, uri "x"
                // with that source and actionId "a" fails here and falls through to
                // onActionIdClick.
                !s.uri.isNullOrEmpty() && s.urlSource == "WEBVIEW_MESSAGE_ACTION" && URLUtil.isValidUrl(s.uri) -> state.urlHandler(
                    s.uri, s.size, s.urlSource
                )

                // Reached only when no URI branch matched; if actionId is also null or empty, the
                // click does nothing.
                !s.actionId.isNullOrEmpty() -> {
                    state.onActionIdClick(s.actionId, s.text)
                }
            }
            // Case 0 always yields Unit, whichever callback ran or none.
            Unit
        }
        1 -> (receiver as ClaimRewardContinuation).compute()

        2 -> (receiver as ImageGatheringInteractor).close()

        3 -> with(receiver as RemoteAction) {
            val pendingIntent = actionIntent
            // On API 34 and above, the intent is sent with basic ActivityOptions. A cancelled
            // intent is logged rather than thrown.
            try {
                if (Build.VERSION.SDK_INT >= 34) {
                    // The basic options are passed as a Bundle through the wrapper call.
                    pendingIntent.send(kotlin.reflect.jvm.internal.a_2.c(ActivityOptions.makeBasic()).toBundle())
                } else {
                    pendingIntent.send()
                }
            } catch (e: PendingIntent.CanceledException) {
                Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
            }
            Unit
        }

        // Delegates to the static helper on WalletComponent with the receiver as its argument.
        4 -> WalletComponent.b(receiver as WalletComponent)

        5 -> {
            (receiver as SettingsSecurityFragment).sendEvent(AsyncEvent)
            Unit
        }

        // Builds a StartOnceFlow from the challenge cache flow, the repository scope and a refresh
        // action bound to the repository, then starts it.
        6 -> StartOnceFlow(
            (receiver as ChallengeRepository).challengeCache.flow,
            (receiver as ChallengeRepository).scope,
            SuspendRefreshAction(receiver, null)
        ).startFlow()

        7 -> StartOnceFlow(
            (receiver as FiatWalletRepository).let {
                // The fiat wallet cache flow is wrapped first in BooleanFlow, then in IndexedFlow,
                // each given the argument 2, before being handed to StartOnceFlow.
                IndexedFlow(
                    BooleanFlow(
                        it.fiatWalletCache.flow,
                        2
                    ),
                    2
                )
            },
            (receiver as FiatWalletRepository).scope,
            FiatWalletsStoreCoroutine(receiver, null)
        ).startFlow()

        // Returns the filtered cache only while the node is attached; otherwise it returns the
        // shared fallback from WorkManagerHolder.
        8 -> (receiver as AttachableNode).let { node -> if (node.isAttached) WorkDatabaseHelper.buildFilteredCache(node) else WorkManagerHolder.fallback }

        9 -> with(receiver as StoredCardController) {
            // When no selection listener is set, the call is skipped.
            onSelectionChanged?.invoke()
            Unit
        }

        else -> with(receiver as StoredCardComponent) {
            // Any index not matched above, negative ones included, lands here; the submit action
            // is built with the view model, null and 0.
            viewModel.submit(StoredCardSubmitAction(viewModel, null, 0), "stored_card_new_card")
            Unit
        }
    }
}
