/*
 * Packs many unrelated no-argument actions into one Function0. The constructor fixes a branch
 * number and an object, and each invoke casts that object to the type its branch expects and acts
 * on it. Branches that act only by side effect, such as opening a custom tab, sending an adapter
 * event or dismissing a dialog, return Unit. Other branches return what they build or read, such
 * as a component, a Bundle, a String or a list of roots. Only the two constructor values are kept
 * between calls, and any index above 28 falls through to the else branch.
 */
package staking

import app.analytics.plugins.AnalyticsPlugin
import analytics.ButtonClickListenerFactory
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.viewModelScope
import app.authentication.state.ChallengeResult as ChallengeChannel
import rememberme.config.Hint
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.google.firebase.messaging.RemoteMessage
import com.jalronex.application.ui.main.sellcrypto.success.SellSuccessActivity
import deeplink.DeeplinkViewModel
import drawable.callback.DrawableCallbackAdapter
import effects.AuthWelcomeEvent
import events.Scenario
import events.StakingTypeSwitchMap
import app.navigation2.ParentChildMapper
import app.withdraw.ibanpicker.IbanPickerDialog
import component.state.InputFieldState
import com.ixrevan.sns.internal.features.presentation.prooface.session.ImageGatheringInteractor
import io.customer.messaginginapp.ui.InlineInAppMessageView
import kotlinx.coroutines.launch
import layout.Bounds
import intent.receiver.ParentToChildMapper
import app.support.createComponentContext
import navigation.rememberChildStack
import observers.DispatchingObserver
import otpstatus.Submitting
import passcode.PasscodeEnterComponent
import passcode.PasscodeInstanceCallState
import push.AsyncEvent
import sellsuccess.ChildConfig
import app.ui.initialstate.Initial
import stakingdi.StakingComponent
import app.address.picker.StatePickerViewModel
import app.ui.termsconditions.FiatConfirmNetworkBottomSheet
import ui.MarketOrderBottomSheetContent
import util.findCustomTabsPackage
import app.otp.VerificationViewModel
import app.otp.verify.ChallengeViewModel
import app.otp.verify.OtpVerifyCoroutine
import app.wallet.ui.WalletCardAdapter
import app.binding.WithdrawStateReducer
import zendesk.ui.android.common.button.ButtonView
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView
import zendesk.ui.android.common.retryerror.RetryErrorView
import java.io.File
import java.net.URI
import java.util.Collections

// Runs one of several small callbacks, chosen by [index], against [target].
class LazyDispatcher(val index: Int, val target: Any) : Function0<Any?> {
    /**
     * Each branch casts target with as, so pairing an index with an object of another type throws
     * ClassCastException at call time instead of returning null.
     */
    override fun invoke(): Any? {
        return when (index) {
            // Builds a new StakingComponent on every call; nothing here caches it, unlike
            // StakingRouter.stakingComponent.
            0 -> {
                val router = target as StakingRouter
                StakingComponent(router)
            }
            1 -> {
                val sheet = target as FiatConfirmNetworkBottomSheet
                // Reads the current value of the state flow once; a null tcUrl makes this branch a
                // no-op that still returns Unit.
                val url = sheet.viewModel.uiState.flow.value.tcUrl
                if (url != null) {
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    val activity = sheet.requireActivity()
                    // The package looked up from the activity is set on the intent before
                    // launchUrl, because the package has to be on the intent when it is launched.
                    val customTabsPackage = findCustomTabsPackage(activity)
                    customTabsIntent.intent.setPackage(customTabsPackage)
                    customTabsIntent.launchUrl(sheet.requireContext(), Uri.parse(url))
                }
                Unit
            }
            2 -> {
                val activity = target as SellSuccessActivity
                // Passes the activity's router, the ChildConfig serializer, Initial and
                // activity::createChild to rememberChildStack and returns whatever it yields.
                rememberChildStack(
                    createComponentContext(activity),
                    activity.router,
                    ChildConfig.serializer(),
                    Initial,
                    true,
                    activity::createChild)
            }
            3 -> {
                // Branches 3 and 4 differ only in the event sent to the adapter's listener:
                // Scenario here, StakingTypeSwitchMap in branch 4.
                val adapter = target as WalletCardAdapter
                val listener = adapter.listener
                listener.sendEvent(Scenario)
                Unit
            }
            4 -> {
                val adapter = target as WalletCardAdapter
                val listener = adapter.listener
                listener.sendEvent(StakingTypeSwitchMap)
                Unit
            }
            5 -> {
                val plugin = target as AnalyticsPlugin
                // Each call adds a fresh DispatchingObserver, so invoking this branch twice
                // registers two observers on the plugin's lifecycle.
                val observer = DispatchingObserver(2, plugin)
                plugin.lifecycleOwner.lifecycle.addObserver(observer)
                Unit
            }
            6 -> {
                val factory = target as ButtonClickListenerFactory
                // Returns the listener itself without calling it, leaving it to the caller to
                // decide when to call it.
                val listener = factory.listener
                listener
            }
            7 -> {
                val rememberMe = target as CheckoutKMPRememberMe
                CheckoutKMPRememberMe.d(rememberMe)
            }
            8 -> {
                val painter = target as pb.a_2
                DrawableCallbackAdapter(1, painter)
            }
            9 -> {
                // Branches 9 and 14 only check the type: they return target unchanged, or throw if
                // the cast fails.
                target as Bounds
            }
            10 -> {
                val node = target as r0.b_2
                val checked = node.L
                node.M.invoke(!checked)
                Unit
            }
            11 -> {
                val viewModel = target as DeeplinkViewModel
                viewModel.emitEffect(AuthWelcomeEvent)
                Unit
            }
            12 -> {
                val buttonView = target as ButtonView
                buttonView.c.a.invoke()
                Unit
            }
            13 -> {
                val messageView = target as InlineInAppMessageView
                InlineInAppMessageView.b(messageView)
            }
            14 -> {
                target as ImageGatheringInteractor
            }
            15 -> {
                val source = target as g0.p0_2
                t0.y0_2(source, 0.0f)
            }
            16 -> {
                val source = target as t0.W_2
                source.d()
            }
            17 -> {
                val source = target as V1.k_2
                V1.j_2(source.c())
            }
            18 -> {
                val mainComponentHolder = target as ParentChildMapper
                ParentToChildMapper(mainComponentHolder)
            }
            19 -> {
                val bannerView = target as ConnectionBannerView
                bannerView.a.a.invoke()
                Unit
            }
            20 -> {
                val sheetContent = target as MarketOrderBottomSheetContent
                sheetContent.dismiss()
                Unit
            }
            21 -> {
                val asyncEvent = target as AsyncEvent
                val bundle = Bundle()
                // The message is cast to RemoteMessage, and each entry of its data map is copied
                // as a string pair into a fresh Bundle, which is returned; a message with no data
                // yields an empty Bundle.
                val iterator = (asyncEvent.message as RemoteMessage).data.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    bundle.putString(entry.key, entry.value)
                }
                bundle
            }
            22 -> {
                val viewModel = target as VerificationViewModel
                viewModel.showTimeLeft(0L)
                Unit
            }
            23 -> {
                val retryErrorView = target as RetryErrorView
                retryErrorView.a.a.invoke()
                Unit
            }
            24 -> {
                val fieldState = target as InputFieldState
                // Returns the field's current text; the value is cast to String, so a value of any
                // other type throws instead of being converted.
                fieldState.text.value as String
            }
            25 -> {
                val component = target as PasscodeEnterComponent
                component.onCallState(PasscodeInstanceCallState)
                Unit
            }
            26 -> {
                val dialog = target as IbanPickerDialog
                dialog.dismiss()
                Unit
            }
            27 -> {
                val viewModel = target as StatePickerViewModel
                val filterQuery = ""
                viewModel.filterStates(filterQuery)
                Unit
            }
            28 -> {
                val viewModel = target as ChallengeViewModel
                val authInfo = viewModel.authRepository
                val otpValue = authInfo.otp.flow.value as String
                // An OTP of length 0 is treated as absent: it becomes null, and the branch returns
                // Unit before any state changes.
                val savedOtp = if (otpValue.length <= 0) null else otpValue
                // These early returns leave invoke entirely, so a missing OTP, channel or matching
                // hint ends the call with Unit and no UI update.
                if (savedOtp == null) return Unit
                val otpChannelRepository = viewModel.challengeRepository
                val channel = otpChannelRepository.selectedChannel.flow.value as ChallengeChannel?
                if (channel == null) return Unit
                val hints = authInfo.hints.flow.value as Iterable<*>
                // The hint is matched to the selected channel by reference identity (===), not by
                // equals, and the first match wins.
                val hint = hints.firstOrNull { (it as Hint).channel === channel } as Hint?
                if (hint == null) return Unit
                val hintId = hint.id
                val uiState = viewModel.uiState
                // The loop reads the state, copies it with Submitting, true and null, and writes
                // it only if no other update landed in between; otherwise it rereads and tries
                // again, so concurrent changes to uiState are not overwritten.
                while (true) {
                    val old = uiState.value
                    val updated = old.copy(Submitting, true, null)
                    if (uiState.compareAndSet(old, updated)) {
                        break
                    }
                }
                val pendingJob = viewModel.pendingJob
                // Any job still held in pendingJob is cancelled before the new one replaces it, so
                // only the latest verification started here keeps running.
                pendingJob?.cancel(null)
                viewModel.pendingJob = viewModel.viewModelScope.launch(
                    block = OtpVerifyCoroutine(viewModel, hintId, savedOtp))
                Unit
            }
            else -> {
                val resourceFileSystem = target as xr.f_2
                val classLoader = resourceFileSystem.c
                val systemFileSystem = resourceFileSystem.d
                // Takes every root the class loader reports for the empty resource name and keeps
                // only those with the file protocol, pairing each with the system file system and
                // a value built from its File.
                val resources = Collections.list(classLoader.getResources(""))
                val fileRoots = ArrayList<Pair<wr.v, wr.y_2>>()
                val iterator = resources.iterator()
                while (iterator.hasNext()) {
                    val url = iterator.next()
                    val pair =
                            if (url.protocol == "file") {
                                val uri = url.toURI()
                                Pair(systemFileSystem, app.util2.B_2.f(File(uri)))
                            } else null
                    if (pair != null) {
                        fileRoots.add(pair)
                    }
                }
                val manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<wr.J_2, wr.y_2>>()
                val manifestIterator = manifests.iterator()
                while (manifestIterator.hasNext()) {
                    val url = manifestIterator.next()
                    val origin = url.toString()
                    // Jar roots are found through their manifests, for example
                    // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF. The URL is cut at the first '!',
                    // and substring(4, ...) drops the leading "jar:", which leaves
                    // file:/libs/a.jar.
                    val pair =
                            if (origin.startsWith("jar:file:")) {
                                val separatorIndex = origin.indexOf("!")
                                // A jar URL without '!' is skipped rather than failing.
                                if (separatorIndex == -1) null
                                else {
                                    val uri = URI.create(origin.substring(4, separatorIndex))
                                    val zipFileSystem = xr.j_2.c(
                                            app.util2.B_2.f(File(uri)), systemFileSystem, WithdrawStateReducer(7))
                                    Pair(zipFileSystem, xr.f_2.f)
                                }
                            } else null
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                // File roots come first and jar roots after them in the returned list; a class
                // loader with no matching resources yields an empty list.
                fileRoots + jarRoots
            }
        }
    }
}
