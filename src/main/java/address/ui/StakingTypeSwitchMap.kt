/*
 * Routes each value emitted into one shared FlowCollector to one of many screen handlers, chosen
 * by the integer kind given at construction. The untyped target is cast on every emission to
 * whatever that kind expects, and so is the value. A kind paired with the wrong target or value
 * type therefore fails with a ClassCastException only when a value arrives, not at construction.
 * The handlers cover address and card forms, the pay button, wallet loading, messaging and article
 * screens, push open tracking, search paging and plain forwarding to other objects. Apart from its
 * two fields the collector keeps no state of its own: each branch writes into the target's state
 * holders or calls its methods.
 */
package address.ui

import Cq.D_2
import I0.h2_2
import activitylifecycle.ActivityLifecycleEvent
import addressform.AddressFormViewModel
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import articlerendering.ArticleRenderingUpdate
import articleviewer.ArticleContentRenderingUpdate
import articleviewer.ArticleContentState
import articleviewer.ArticleErrorState
import articleviewer.ArticleIdleState
import articleviewer.ArticleLoadingState
import articleviewer.ArticleViewerFragment
import app.guide.viewmodel.ArticleViewerState
import bottomsheet.BottomSheetState
import challenge.ChallengeHandler
import challengeevents.ChallengeEvent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.model.AddressField
import com.garvatro.components.interfaces.model.DisplayCvvConfiguration
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.rememberme.model.GetWalletResponse
import com.garvatro.components.ui.model.CardScheme
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.data.rate.RateData
import conversation.CancelJobEffect
import conversation.ConversationActionEffect
import conversation.ConversationEffect
import app.conversation2.ConversationFragment
import conversation.ConversationUiState
import conversation.EffectJobBlock
import conversation.LaunchJobEffect
import conversation.OpenFileEffect
import conversation.RenderingTask
import conversationlist.ConversationListFragment
import cvv.CvvViewModel
import cvvlength.CvvLengthViewModel
import cvvstyle.ContainerStyle
import cvvstyle.CvvStyle
import errors.IteratorErrors
import app.events10.ScreenEvent
import eventscreen.EventScreenFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import latest.LatestValueStore
import latest.StoredValue
import listeners.ListenerNotifier
import logging.Logger
import messagingscreen.ConversationDestination
import messagingscreen.MessagingScreenFailed
import messagingscreen.MessagingScreenLoading
import messagingscreen.MessagingScreenReady
import messagingscreen.MessagingScreenState
import messagingscreen.NavigationHandledAction
import messagingscreen.credentials
import metricevents.MetricType
import metrics.DeliveryMetric
import metrics.MetricsTracker
import metrics.TrackingEvent
import navigation.MessagingNavigator
import paybutton.PayButtonViewModel
import paymentevents.PaymentEvent
import paymentflow.PaymentFlowViewModel
import progress.ProgressBinding
import pushlifecycle.PushLifecycleHandler
import rates.ProfileViewModel
import rates.RatesViewModel
import remembermeform.RememberMeFormViewModel
import rendering.RenderingDispatcher
import savecard.SaveCardViewModel
import app.buy.ScreenNavigator
import search.SearchViewModel
import textinput.TextInputViewModel
import textstyle.TextFieldStyle
import threading.MainThreadExecutor
import validation.ValidationFailure
import validation.ValidationSuccess
import wallet.WalletLoader
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import java.util.Objects

// Each kind selects one of the collectors merged into this class; target is the object it works on.
class MultiFlowCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {
    /**
     * The scope argument is not stored; only the handler is kept as target, under kind 23, which
     * reacts to activity lifecycle events.
     */
    constructor(scope: D_2, handler: PushLifecycleHandler) : this(23, handler)

    /**
     * Kind 9 keeps the lambda as target, and emit calls it once per TrackingEvent, suspending
     * until it returns.
     */
    constructor(action: suspend (TrackingEvent) -> Unit) : this(9, action)

    /**
     * Reached only through kind 16, so the target must be a ConversationFragment; each of the four
     * effect types acts on that fragment.
     */
    suspend fun handleConversationEffect(effect: ConversationEffect) {
        val fragment = target as ConversationFragment
        when (effect) {
            is ConversationActionEffect -> {
                val conversationId = effect.conversationId
                // If the fragment has no id source the current id is null, so an action effect is
                // then performed only when its own conversation id is also null.
                val currentConversationId = fragment.conversationIdSource?.currentConversationId()
                // Only act on effects for the conversation that is shown
                if (conversationId == currentConversationId) {
                    fragment.performAction(effect.action, effect.argument)
                }
            }
            is OpenFileEffect -> {
                // The authority is the package name plus a fixed suffix, and
                // FileProvider.getUriForFile throws IllegalArgumentException unless a provider
                // with exactly this authority is declared.
                val authority = fragment.requireContext().packageName + ".zendesk.messaging.provider"
                val uri = FileProvider.getUriForFile(fragment.requireContext(), authority, effect.file)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, effect.mimeType)
                // The read grant lets whichever app handles ACTION_VIEW open the content URI even
                // though it cannot reach the file directly.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If no installed app can view this MIME type, startActivity throws
                // ActivityNotFoundException; it is caught here, so collection of later effects
                // goes on.
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Objects.toString(Uri.fromFile(effect.file))
                    Logger.level
                }
            }
            is LaunchJobEffect -> {
                val job = fragment.effectJob
                // A new job starts only when none exists or the previous one is no longer active,
                // so repeated launch effects never run two jobs at once.
                if (job == null || !job.isActive) {
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    // Launching in the view lifecycle scope ends the job when the fragment's view
                    // is destroyed; storing it in effectJob lets CancelJobEffect reach it later.
                    fragment.effectJob = viewLifecycleOwner.lifecycleScope.launch(block = EffectJobBlock(fragment, null))
                }
            }
            is CancelJobEffect -> {
                // The safe call makes a cancel effect that arrives before any launch a no-op.
                fragment.effectJob?.cancel(null)
            }
        }
    }

    /**
     * Kinds 0 to 27 have explicit branches, and any other kind falls through to the last branch,
     * which treats the value as RateData.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val country = value as Country
                val viewModel = target as AddressFormViewModel
                // The field text puts the display name and the emoji in an order set by
                // displayNameFirst, with two spaces between them; with the flag on the name comes
                // first and the emoji after it.
                viewModel.updateField(
                    AddressField.Companion.Name.Country,
                    if (viewModel.displayNameFirst) {
                        "${country.displayName()}  ${country.emoji()}"
                    } else {
                        "${country.emoji()}  ${country.displayName()}"
                    },
                )
            }
            1 -> {
                value as Unit
                val inputManager = target as C0.r_2
                // The Unit signal starts stylus handwriting only when SDK_INT is 34 or higher; on
                // earlier releases the emission does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    inputManager.m().startStylusHandwriting(inputManager.c as View)
                }
            }
            2 -> {
                val text = value as String
                val viewModel = target as RememberMeFormViewModel
                // The flag stays false when rememberMe or its current screen is null, so in those
                // cases the emitted text is copied as it is.
                var onRememberMeScreen = false
                val rememberMe = viewModel.rememberMe
                if (rememberMe != null) {
                    val screen = rememberMe.currentScreen()
                    if (screen != null &&
                        (screen == com.garvatro.components.rememberme.model.d_2 ||
                            screen == com.garvatro.components.rememberme.model.b_2)
                    ) {
                        onRememberMeScreen = true
                    }
                }
                // While one of the two matched screens is current, the input is cleared to the
                // empty string instead of taking the emitted text.
                viewModel.input.text.value = if (!onRememberMeScreen) text else ""
            }
            3 -> {
                val showCvv = value as Boolean
                val viewModel = target as CvvViewModel
                val configuration = viewModel.cvvSettings.displayCvvConfiguration()
                // A missing configuration counts as SHOW, and a true showCvv forces visibility, so
                // the field is hidden only when the configuration is set to something other than
                // SHOW and the emitted value is false.
                val visible = (configuration ?: DisplayCvvConfiguration.SHOW) == DisplayCvvConfiguration.SHOW || showCvv
                // The style is rebuilt from the current one, with only the container's text style
                // changed by the visible flag.
                val style = CvvStyle.withContainer(
                    viewModel.currentStyle(),
                    ContainerStyle.copyWith(
                        viewModel.currentStyle().container,
                        null,
                        null,
                        null,
                        TextFieldStyle.copyWith(viewModel.currentStyle().container.textStyle, 0, if (visible) 6 else 7, 119),
                        32639,
                    ),
                )
                // Replacing the whole style value is what lets collectors of styleState see the
                // change.
                viewModel.styleState.value = style
            }
            4 -> {
                val viewModel = target as TextInputViewModel
                // Validation runs only on a true value; a false value leaves any error already
                // shown as it is.
                if (value as Boolean) {
                    val text = viewModel.state().input.text.value as String
                    val result = viewModel.validate(text)
                    // Any result other than ValidationSuccess is cast to ValidationFailure for its
                    // message, except for blank text, which gets a fixed string resource instead.
                    if (result !is ValidationSuccess) {
                        if (text.isBlank()) {
                            viewModel.showError(viewModel.stringResolver.getString(2131886671))
                        } else {
                            viewModel.showError((result as ValidationFailure).error.message)
                        }
                    }
                }
            }
            5 -> {
                val viewModel = target as PayButtonViewModel
                val session = viewModel.session
                val isEnabled = viewModel.isEnabled
                val stringResolver = viewModel.stringResolver
                val buttonState = viewModel.buttonState
                // Default and Declined share one label and enable the button, while InProgress and
                // Completed disable it; only InProgress and Declined touch declineReason, clearing
                // it or setting it to the decline reason.
                when (val state = value as PaymentState) {
                    is PaymentState.Default -> {
                        buttonState.label.text.value = stringResolver.getString(2131886692)
                        isEnabled.value = true
                    }
                    is PaymentState.InProgress -> {
                        buttonState.label.text.value = stringResolver.getString(2131886695)
                        session.declineReason.update { "" }
                        isEnabled.value = false
                    }
                    is PaymentState.Declined -> {
                        buttonState.label.text.value = stringResolver.getString(2131886692)
                        session.declineReason.update { state.reason }
                        isEnabled.value = true
                    }
                    is PaymentState.Completed -> {
                        buttonState.label.text.value = stringResolver.getString(2131886694)
                        isEnabled.value = false
                    }
                }
            }
            6 -> {
                // The Boolean only signals when to act; what gets written depends on the save-card
                // checkbox alone.
                value as Boolean
                val viewModel = target as SaveCardViewModel
                val session = viewModel.session
                val rememberMe = viewModel.rememberMe
                // When the box is unchecked, the customer token slot holds the literal marker
                // "save_card_unchecked" instead of a token, so readers of customerToken must treat
                // that string as a separate case.
                if (rememberMe.isSaveCardChecked()) {
                    val customerJWTTokenOrShowError = rememberMe.getCustomerJWTTokenOrShowError()
                    session.customerToken.update { customerJWTTokenOrShowError }
                } else {
                    session.customerToken.update { "save_card_unchecked" }
                }
            }
            7 -> {
                // The allowed CVV lengths are replaced outright by the scheme's list, turned into
                // an IntArray, rather than merged with the old ones.
                val scheme = value as CardScheme
                (target as CvvLengthViewModel).state().input.allowedLengths.value = scheme.cvvLength.toIntArray()
            }
            8 -> {
                // Each event is handed straight to the tracker's processor, in the order it
                // arrives.
                val event = value as TrackingEvent
                (target as MetricsTracker).processor.process(event)
            }
            9 -> {
                val event = value as TrackingEvent
                (target as suspend (TrackingEvent) -> Unit).invoke(event)
            }
            // Emission suspends for as long as the send call does, so a slow receiver holds back
            // the upstream flow.
            10 -> {
                val scope = target as Eq.w_2
                // Nulls travel through the channel as a surrogate value
                (scope as Eq.v).d.send(value ?: Gq.c_2.b)
            }
            11 -> {
                val booleanValue = value as Boolean
                val notifier = target as ListenerNotifier
                val listeners: Map<Any?, Any?> = notifier.listeners
                if (booleanValue) {
                    Logger.level
                    for (key in listeners.keys) {
                        if (key != null) {
                            throw ClassCastException()
                        }
                        val entries = listeners[null] as List<*>?
                        if (entries != null) {
                            val iterator = entries.iterator()
                            if (iterator.hasNext()) {
                                throw IteratorErrors.failOnNext(iterator)
                            }
                        }
                    }
                } else {
                    Logger.level
                    for (key in listeners.keys) {
                        if (key != null) {
                            throw ClassCastException()
                        }
                        val entries = listeners[null] as List<*>?
                        if (entries != null) {
                            val iterator = entries.iterator()
                            if (!iterator.hasNext()) {
                                continue
                            }
                            if (iterator.next() == null) {
                                (notifier.clock.invoke() as Number).toLong()
                                throw NullPointerException()
                            }
                            throw ClassCastException()
                        }
                    }
                }
            }
            12 -> {
                val event = value as ChallengeEvent
                (target as ChallengeHandler).handle(event)
            }
            // The screen value is passed on to the navigator unchanged.
            13 -> {
                val screen = value as com.garvatro.components.rememberme.model.f_2
                (target as ScreenNavigator).show(screen)
            }
            14 -> {
                val loader = target as WalletLoader
                val screenRepository = loader.screenRepository
                // A Result is either a success or a failure, so exactly one of the two blocks
                // below does any work for a given value.
                val result = value as Result<GetWalletResponse>
                if (result.isSuccess) {
                    val response = result.getOrThrow()
                    // A successful response with an empty list emits the same screen as a failure
                    // does; only a non-empty list is stored and moves on to the other screen.
                    if (response.h.isNotEmpty()) {
                        // The response is stored before the screen is emitted, so whatever reacts
                        // to that screen finds the wallet already in the store.
                        loader.walletStore.update(response)
                        screenRepository.emit(com.garvatro.components.rememberme.model.d_2)
                    } else {
                        screenRepository.emit(com.garvatro.components.rememberme.model.a_2)
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // The request message appends the exception's message, which may be null and
                    // then shows as "null"; a copy of the loader's error context is attached.
                    val request = CheckoutError.Request(
                        "Could not fetch user's wallet. ${error.message}",
                        CheckoutErrorCode.SERVER_COMMUNICATION_ERROR,
                        loader.errorContext.copy(),
                    )
                    // The error callback is optional, but logging with the full stack trace and
                    // the fallback screen happen on every failure.
                    loader.onError?.invoke(request)
                    loader.errorLogger.log(request, error.stackTraceToString())
                    screenRepository.emit(com.garvatro.components.rememberme.model.a_2)
                }
            }
            15 -> {
                val sheetValue = value as h2_2
                (target as BottomSheetState).isExpanded.value = sheetValue == h2_2.Expanded
            }
            16 -> handleConversationEffect(value as ConversationEffect)
            17 -> {
                // The UI state is wrapped in a RenderingTask and handed to the dispatcher's
                // executor, so rendering runs there and not inline in emit.
                val uiState = value as ConversationUiState
                val dispatcher = target as RenderingDispatcher
                (dispatcher.executor as MainThreadExecutor).execute(RenderingTask(dispatcher, uiState, 0))
            }
            18 -> {
                value as Unit
                val store = target as M2.P_2
                if (store.h.k() !is M2.a0_2) {
                    M2.P_2.e(store, true)
                }
            }
            19 -> {
                val state = value as ArticleViewerState
                val fragment = target as ArticleViewerFragment
                // Loading and error states use the same update type with a different first
                // argument, content has its own update, and the idle state renders nothing.
                when (state) {
                    is ArticleLoadingState -> fragment.articleViewer.render(ArticleRenderingUpdate(7, fragment, state))
                    is ArticleErrorState -> fragment.articleViewer.render(ArticleRenderingUpdate(6, fragment, state))
                    is ArticleContentState -> fragment.articleViewer.render(ArticleContentRenderingUpdate(fragment, state))
                    is ArticleIdleState -> Unit
                }
            }
            20 -> {
                val state = value as MessagingScreenState
                val activity = target as MessagingActivity
                // While loading, a visible retry view is hidden first; the spinner is shown only
                // when activity.z() is true.
                if (state is MessagingScreenLoading) {
                    if (activity.retryErrorView.visibility == View.VISIBLE) {
                        activity.retryErrorView.visibility = View.GONE
                    }
                    if (activity.z()) {
                        activity.circularProgressIndicator.show()
                    }
                } else if (state is MessagingScreenReady) {
                    MessagingActivity.u
                    // A ready state switches fragments when z() is true or the state asks for
                    // navigation; either way the spinner is hidden and NavigationHandledAction is
                    // dispatched afterwards.
                    if (activity.z() || state.shouldNavigate) {
                        val navigator = activity.messagingNavigator
                        // The tag comes from the same destination check as the fragment class, so
                        // the two always match.
                        val tag = if (state.destination is ConversationDestination) "ConversationFragment" else "ConversationListFragment"
                        val destination = state.destination
                        val intent = activity.intent
                        // Credentials from the launching intent are handed to whichever fragment
                        // is built, under a key prefixed with that fragment's name.
                        val credentials = intent.credentials
                        val fragment: Fragment
                        if (destination is ConversationDestination) {
                            val conversationId = destination.conversationId
                            val notificationId = destination.notificationId
                            fragment = ConversationFragment()
                            val bundle = Bundle()
                            bundle.putString("ConversationFragment.ARG_CREDENTIALS", credentials)
                            bundle.putString("ConversationFragment.ARG_CONVERSATION_ID", conversationId)
                            // NOTIFICATION_ID is written only when the destination carries one, so
                            // the fragment finds the key missing instead of a default number.
                            if (notificationId != null) {
                                bundle.putInt("NOTIFICATION_ID", notificationId)
                            }
                            fragment.arguments = bundle
                        } else {
                            fragment = ConversationListFragment()
                            val bundle = Bundle()
                            bundle.putString("ConversationListFragment.ARG_CREDENTIALS", credentials)
                            fragment.arguments = bundle
                        }
                        // The navigator shows the new fragment under the tag chosen above.
                        MessagingNavigator.show(navigator, fragment, tag)
                    }
                    activity.circularProgressIndicator.hide()
                    activity.messagingScreenViewModel.dispatch(NavigationHandledAction)
                } else if (state is MessagingScreenFailed) {
                    // On failure the spinner is always hidden, but the retry view is shown and
                    // rendered only when z() is true.
                    activity.circularProgressIndicator.hide()
                    if (activity.z()) {
                        activity.retryErrorView.visibility = View.VISIBLE
                        activity.retryErrorView.render(activity.t)
                    }
                }
            }
            21 -> {
                val event = value as ScreenEvent
                (target as EventScreenFragment).onEvent(event)
            }
            22 -> {
                // Each stored value overwrites the previous one, so the store only ever holds the
                // latest.
                val stored = value as StoredValue
                (target as LatestValueStore).latest.set(stored)
            }
            23 -> {
                val lifecycleEvent = value as ActivityLifecycleEvent
                // Only ON_CREATE is handled; every other lifecycle event is ignored.
                when (lifecycleEvent.event) {
                    Lifecycle.Event.ON_CREATE -> {
                        val handler = target as PushLifecycleHandler
                        // Any exception thrown while reading extras or tracking is caught by
                        // runCatching and dropped, so one bad event does not stop the collector.
                        runCatching {
                            val activity: Activity? = lifecycleEvent.activity.get()
                            // This return leaves emit entirely, since runCatching is inline,
                            // whenever the activity is gone or its intent has no extras.
                            val extras = activity?.intent?.extras ?: return
                            val metricsHandler = handler.metricsHandler
                            val deliveryId = extras.getString("CIO-Delivery-ID")
                            val deliveryToken = extras.getString("CIO-Delivery-Token")
                            // An Opened delivery metric is tracked only when both the delivery id
                            // and the delivery token are present in the extras.
                            if (deliveryId != null && deliveryToken != null) {
                                val tracker = metricsHandler.tracker
                                val metric = DeliveryMetric(MetricType.Opened, deliveryId, deliveryToken)
                                (tracker as MetricsTracker).track(metric)
                            }
                        }
                    }
                    else -> Unit
                }
            }
            24 -> {
                val query = value as String
                val viewModel = target as SearchViewModel
                val primaryPager = viewModel.primaryPager
                // A shorter query than the last one starts the results over
                if (primaryPager.query.length > 0 && query.length < primaryPager.query.length) {
                    primaryPager.reset()
                }
                // The secondary pager is checked against its own last query, so either pager can
                // reset without the other.
                val secondaryPager = viewModel.secondaryPager
                if (secondaryPager.query.length > 0 && query.length < secondaryPager.query.length) {
                    secondaryPager.reset()
                }
            }
            25 -> {
                val event = value as PaymentEvent
                (target as PaymentFlowViewModel).onPaymentEvent(event)
            }
            26 -> {
                // Any Number is accepted and turned into a Float before it reaches the progress
                // state.
                val floatValue = (value as Number).toFloat()
                (target as ProgressBinding).state.update(floatValue)
            }
            27 -> {
                // The profile data replaces the value held in the view model's profile state.
                val data = value as ProfileData
                (target as ProfileViewModel).profileState.data.update(data)
            }
            else -> {
                // This branch also catches every kind number without a branch of its own, so such
                // a kind needs a RatesViewModel target and RateData values.
                val data = value as RateData
                (target as RatesViewModel).rateRepository.save(data)
            }
        }
    }
}
