/*
 * Runs one no-argument action, chosen by an integer code, against a receiver object. An
 * ActionInvoker is built with a code and a receiver. When invoke runs, it matches the code, casts
 * the receiver to the type that branch expects, does one step with it, and returns a new object, a
 * Boolean, a computed value or Unit. Codes 0 through 28 each have their own branch, and any other
 * code treats the receiver as a ClickableItem. The only state is the two constructor fields, so
 * calling the same instance again repeats its side effect.
 */
package app.events

import android.content.Context
import android.icu.text.NumberFormat
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import app.coroutines.ActionLambda
import articles.ArticleLoadState
import app.state2.CancelBuyFragment
import challenge.AcsChallengeRunner
import challenge.ChallengeBackPressedCallback
import claimreward.ClaimRewardDialogFragment
import clicks.ClickableItem

import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.jalronex.application.R
import com.jalronex.application.view.button.square.AppSquareButton
import com.jalronex.domain.enums.melrizo.MelriZoType

import compass.BasePopup
import compass.CompassView
import consent.ConsentSnapshot
import consent.ConsentState
import databinding.QrScannerBinding
import decompose.core.EventDispatcher
import injection.InjectionTarget
import invalidation.ComposeScopeHelper
import listeners.ImageOnClickListener
import loading.SpinLoadingAdapter
import logging.LogSettings
import modules.ModuleDescriptor
import nodes.AnimatedVisibilityNode
import nodes.ViewportHint
import app.payment.ui.FlowComponentViewModel
import payments.MethodSelectionHandler
import references.BoundMethodReference
import registry.RegistryOwner
import registry.RegistryRestorer
import app.events2.QrScannerFragment
import app.events2.ScanSession
import signals.DefaultSignal
import app.staking.confirm.ShowInfoBottomSheet
import app.staking.confirm.StakingConfirmViewModel
import app.core4.EncryptedPrefsStore
import app.keyboard.StringResource
import textinput.ComposeInputConnection
import textinput.ComposeInputMethodManager
import app.selnerio.MelriZoOverlay
import app.exchange.trading.ExchangeTradingFragment
import app.exchange.trading.TradingObserver
import app.vpn.VpnRestrictedFragment

import java.util.concurrent.Callable

import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

/**
 * The receiver must have the type that the arity's branch casts to, otherwise invoke throws
 * ClassCastException. Nothing checks this pairing when the object is built.
 */
class ActionInvoker(@JvmField val arity: Int, @JvmField val receiver: Any?) : () -> Any? {
    /**
     * The result type depends on the branch: a String, a newly built object, a Boolean true,
     * whatever a delegated call returns, or Unit.
     */
    override fun invoke(): Any? = when (arity) {
        0 -> {
            val withdrawSuccess = receiver as WithdrawSuccess
            // Formats with the default locale's number format, so separators follow the device.
            // For example, a fee of 1234.5 under US English becomes 1,234.5, followed by a space
            // and the upper-cased currency code.
            val formatter = NumberFormat.getNumberInstance().format(withdrawSuccess.fee)
            val code = withdrawSuccess.currency.code.uppercase()
            "$formatter $code"
        }

        1 -> {
            val fragment = receiver as QrScannerFragment
            // The !! throws if the fragment's binding is null, so this branch may only run while
            // the fragment's view exists.
            val binding = fragment.binding!! as QrScannerBinding
            val previewView = binding.previewView
            // Each call builds a new ScanSession on the current preview view, and the caller
            // receives that session.
            ScanSession(previewView)
        }

        2 -> {
            val view = receiver as ArticleContentView
            if (view.d != null) {
                view.a.c.invoke()
                view.f()
            } else {
                LogSettings.level
                view.e()
                view.a.b.invoke(ArticleLoadState.FAILED)
            }
            Unit
        }


        3 -> {
            // Returns the system InputMethodManager found through the context of the manager's
            // view. The cast throws if the service lookup returns null.
            val composeInputMethodManager = receiver as ComposeInputMethodManager
            (composeInputMethodManager.view as View).context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        }

        4 -> {
            val composeInputConnection = receiver as ComposeInputConnection
            // Passes fullEditor as false, so the connection is not reported to the input method as
            // a full text editor for this view.
            BaseInputConnection(composeInputConnection.view, false)
        }

        5 -> {
            val viewModelModule = receiver as EventDispatcher
            // Sends the shared DefaultSignal object and returns Unit instead of any dispatch
            // result.
            viewModelModule.dispatch(DefaultSignal)
            Unit
        }

        6 -> {
            val skeetPattern = receiver as MethodSelectionHandler
            // The bound reference points back at handleMethodSelected on this same handler. Method
            // selections from the new view model therefore reach the handler it was built from,
            // which is also passed as the last argument.
            FlowComponentViewModel(
                skeetPattern.configuration,
                BoundMethodReference(
                    1,
                    skeetPattern,
                    MethodSelectionHandler::class.java,
                    "handleMethodSelected",
                    "handleMethodSelected\$core_standardRelease(Lcom/garvatro/components/interfaces/api/PaymentMethodComponent;)V",
                    0,
                    27
                ),
                skeetPattern
            )
        }

        7 -> {
            val viewportHint = receiver as ViewportHint
            // The pending field is cleared before the three invalidations, so any pass they
            // trigger sees null. The branch always returns true.
            viewportHint.pendingHint = null
            ComposeScopeHelper.invalidateSize(viewportHint)
            ComposeScopeHelper.invalidateLayout(viewportHint)
            ComposeScopeHelper.invalidateContent(viewportHint)
            true
        }

        8 -> {
            val animatedVisibility = receiver as AnimatedVisibilityNode
            // Same steps as the viewport branch: clear the pending value, invalidate size, layout
            // and content, then return true.
            animatedVisibility.pendingState = null
            ComposeScopeHelper.invalidateSize(animatedVisibility)
            ComposeScopeHelper.invalidateLayout(animatedVisibility)
            ComposeScopeHelper.invalidateContent(animatedVisibility)
            true
        }

        9 -> {
            val runnable = receiver as Runnable
            // Returns whatever run yields, which is Unit for a Kotlin call on a Runnable.
            runnable.run()
        }

        10 -> {
            (receiver as Callable<*>).call()
        }

        11 -> {
            val cryptoAppUpdate = receiver as ModuleDescriptor
            // Delegates to compute and returns its result directly.
            cryptoAppUpdate.compute()
        }

        12 -> {
            val claimRewardDialogFragment = receiver as ClaimRewardDialogFragment

            // Puts the overlay over the activity's decor view. requireActivity throws if the
            // fragment is not attached. The overlay's action is another ActionLambda built around
            // the same fragment.
            MelriZoOverlay(
                claimRewardDialogFragment.requireActivity().window.decorView as ViewGroup,
                MelriZoType.HUNT_ITEM_5,
                ActionLambda(
                    21,
                    claimRewardDialogFragment
                )
            )
        }


        13 -> {
            val consentState = receiver as ConsentState
            // Builds a fresh ConsentState from the receiver's items and leaves the receiver itself
            // unchanged.
            ConsentState(kotlin.collections.CollectionsKt.D(consentState.items))
        }

        14 -> {
            val consentSnapshot = receiver as ConsentSnapshot
            // Builds a ConsentState from a snapshot's entries, so this code converts a snapshot
            // into a state.
            ConsentState(kotlin.collections.x_2.c(consentSnapshot.entries))
        }

        15 -> {
            val savedCardRowItem = receiver as SavedCardRowItem
            // Fires the row's click callback with no arguments and discards its result.
            savedCardRowItem.onClick.invoke()
            Unit
        }

        16 -> {
            val vpnRestrictedFragment = receiver as VpnRestrictedFragment
            vpnRestrictedFragment.performAction()
            Unit
        }


        17 -> {
            val encryptedPrefsStore = receiver as EncryptedPrefsStore
            // Returns whatever open yields for the ":memory:" argument.
            encryptedPrefsStore.open(":memory:")
        }

        18 -> {
            val oBackPressedCallback = receiver as ChallengeBackPressedCallback
            // Disabling first stops the callback from handling back presses right away. It is then
            // removed from its dispatcher.
            oBackPressedCallback.setEnabled(false)
            oBackPressedCallback.remove()
            Unit
        }

        19 -> {
            val acsChallengeRunner = receiver as AcsChallengeRunner
            val result =
                acsChallengeRunner.resultFormatter.format("dismissed", "renderer_gone")
            acsChallengeRunner.onResult.invoke(result)
            acsChallengeRunner.finish()
            Unit
        }

        20 -> {
            val crashFragment = receiver as ExchangeTradingFragment

            // Same overlay pattern as the reward branch, but with HUNT_ITEM_3 and a
            // TradingObserver tied to this fragment.
            MelriZoOverlay(
                crashFragment.requireActivity().window.decorView as ViewGroup,
                MelriZoType.HUNT_ITEM_3,
                TradingObserver(crashFragment, 6)
            )
        }

        21 -> {
            val appSquareButton = receiver as AppSquareButton
            val imageOnClickListener: ImageOnClickListener? = appSquareButton.imageClickListener
            // The safe call makes this a no-op when no image listener is set.
            imageOnClickListener?.run()
            Unit
        }

        22 -> {
            val spinLoadingAdapter = receiver as SpinLoadingAdapter
            // The listener receives the adapter itself as its argument.
            spinLoadingAdapter.listener.invoke(spinLoadingAdapter)
            Unit
        }

        23 -> {
            val compassView = receiver as CompassView
            val mutableState = compassView.toggleState
            // Flips the stored flag, for example from false to true. The cast throws if the value
            // is null or not a Boolean.
            mutableState.value = !(mutableState.value as Boolean)
            Unit
        }

        24 -> {
            val basePopup = receiver as BasePopup
            // Only content is invalidated here; size and layout are left as they are, unlike the
            // viewport and visibility branches.
            ComposeScopeHelper.invalidateContent(basePopup)
            Unit
        }

        25 -> {
            val startReferralFragment = receiver as CancelBuyFragment
            startReferralFragment.dismiss()
            Unit
        }

        26 -> {
            val injectTz = receiver as InjectionTarget
            val showingState = injectTz.controller.isShowing
            // Retry until the flag is atomically reset to false
            do {
                // If the value was already false, the first compareAndSet succeeds and changes
                // nothing. If another thread changes it between the read and the swap, the loop
                // reads again.
                val current = showingState.value
            } while (!showingState.compareAndSet(current, false))
            Unit
        }

        27 -> {
            val modelStore = receiver as StakingConfirmViewModel

            // Both strings take no format arguments. The body is passed before the title to
            // ShowInfoBottomSheet, so keep that order.
            val body = StringResource(R.string.staking_option_tip_body, *emptyArray())
            val title = StringResource(R.string.staking_option_tip_title, *emptyArray())

            modelStore.sendEvent(
                ShowInfoBottomSheet(body, title)
            )
            Unit
        }

        28 -> {
            val qrScanner = receiver as RegistryOwner
            // Registers a RegistryRestorer built from the same owner with that owner's lifecycle.
            qrScanner.lifecycle.a(RegistryRestorer(qrScanner))
            Unit
        }

        else -> {
            (receiver as ClickableItem).config.onClick.invoke()
            // Any code outside 0 through 28, including negative ones, falls here and must have a
            // ClickableItem receiver.
            Unit
        }
    }
}
