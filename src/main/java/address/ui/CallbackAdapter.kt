/*
 * Routes a one-argument callback to one of many handlers, chosen by the integer dispatchId fixed
 * at construction. invoke casts its argument and the bound receiver to the types that branch
 * expects, then acts on them. The branches cover several jobs: returning an edited contact as an
 * activity result, relaying navigation events, and pushing input text, flags and errors into view
 * models and edit layouts. Others notify invalidation observers, dismiss a host session, or turn
 * screen events into navigation, browser tabs and dialogs. Only branches 15 and 16 return the
 * receiver's result; every other path returns Unit.
 */
package address.ui

import app.coroutine.FailureHandler
import app.coroutine.launchJob

import app.auth.start.ConfirmEvent
import app.staking.confirm.ConfirmStakingFragment
import app.staking.confirm.ConfirmStakingViewModel
import app.staking.confirm.DoneDirection
import app.staking.confirm.DoneEvent
import app.staking.confirm.NavigateEvent
import app.staking.confirm.OpenLinkEvent
import app.staking.confirm.ValueDirection

import app.links.CloseEvent
import app.links.FirstOptionDirection
import app.links.LinkScreenEvent
import app.links.LinkScreenFragment
import app.links.OpenUrlEvent
import app.links.OptionEvent
import app.links.SecondOptionDirection
import app.links.UrlOpenedDirection

import app.staking.list.EntryDirection
import app.staking.list.ItemDirection
import app.staking.list.MyStakingEvent
import app.staking.list.MyStakingFragment
import app.staking.list.OpenEntryEvent
import app.staking.list.OpenFilterEvent
import app.staking.list.OpenItemEvent
import app.staking.list.PrimaryActionEvent
import app.staking.list.PrimaryDirection
import app.staking.list.SecondaryActionEvent
import app.staking.list.SecondaryDirection
import app.staking.list.ShowInfoEvent
import app.staking.list.StakingSelectedEvent
import app.staking.navigation.OpenPendingStakingAction
import app.staking.navigation.OpenStakingAction
import app.staking.navigation.ShowFilterAction

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.viewModelScope

import apl.AplEvent
import events.AplEventSource

import browser.TabIntentBuilder

import bundles.bundleOf

import callbacks.BoundCallback

import card.CardViewModel

import app.card.input.CardInputViewModel

import com.garvatro.address.ui.edit.AddressEditActivity
import com.garvatro.components.interfaces.model.contact.ContactData
import com.garvatro.components.rememberme.model.authentication.HintItem
import com.garvatro.components.ui.model.CardScheme
import com.jalronex.application.view.edit.layout.AppEditLayout
import com.jalronex.domain.entities.data.staking.Staking

import app.support.DialogPresenter

import contact.ContactFormState
import contact.ContactFormStore
import contact.ContactFormViewModel

import dialogs.TipDialog

import hints.DefaultHintRepository

import host.HostActivityEvent

import invalidation.ObserverEntry
import invalidation.ObserverRegistry

import jobs.ViewModelJobBlock

import navigation.AttachEvent
import app.ui.items.ItemEvent
import navigation.NavigationEvent
import navigation.NavigationRelay
import app.fiat.RefreshEvent

import app.feature.y9.RememberMeViewModel

import session.HostSession

import settings.RuntimeSettings

import status.StatusObserver

import tasks.QueuedRunnable

import threading.MainThreadInfo
import threading.NotMainThreadException

import toggle.ToggleViewModel

import validation.ValidResult

import kotlin.concurrent.withLock
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Extending FunctionReferenceImpl and implementing (Any?) -> Any? lets one instance stand wherever
 * a single-argument function is expected, while still carrying receiver, owner, name and
 * signature. dispatchId is the only extra state, and it alone decides which branch runs.
 */
class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val dispatchId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * dispatcher is simply the function's argument. Each branch casts it and the receiver before
     * doing anything, so a wrong pairing of id, argument or receiver fails with ClassCastException
     * before any side effect.
     */
    override fun invoke(dispatcher: Any?): Any? {
        when (dispatchId) {
            0 -> {
                val contactData = dispatcher as ContactData
                val activity = receiver as AddressEditActivity

                // The contact is returned under EXTRA_KEY_CONTACT_DATA with RESULT_OK. setResult
                // runs before finish so the caller receives the result.
                val intent = Intent()
                intent.putExtra("EXTRA_KEY_CONTACT_DATA", contactData)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            1 -> {
                val e = dispatcher as NavigationEvent
                val relay = receiver as NavigationRelay
                // The thread check runs only when enabled in the runtime settings and only once a
                // main thread id has been recorded. A mismatch is reported through onError rather
                // than thrown, so the event is still handled below.
                if (RuntimeSettings.current.mainThreadCheckEnabled) {
                    val mainThreadId = MainThreadInfo.threadId
                    if (mainThreadId.value != null) {
                        val id = Thread.currentThread().id
                        val value = mainThreadId.value
                        if (value == null || id != value) {
                            RuntimeSettings.current.onError.invoke(
                                NotMainThreadException(
                                    "Expected to be called on the main thread, but was " +
                                        (Thread.currentThread().name ?: "unknown")
                                )
                            )
                        }
                    }
                }
                // The when has no else, so navigation events other than these three kinds are
                // ignored.
                when (e) {
                    is ItemEvent -> {
                        val handler = relay.handler
                        if (handler != null) {
                            handler.handle(e.item)
                        } else {
                            // Until a handler attaches, items are buffered in arrival order and
                            // replayed by AttachEvent.
                            relay.pendingItems.add(e.item)
                        }
                    }
                    is RefreshEvent -> {
                        // A refresh is dropped, not queued, when there is no handler, no state
                        // provider, or the provider returns null.
                        val handler = relay.handler
                        if (handler != null) {
                            val loader = handler.holder
                            val emitter = handler.stateProvider
                            if (emitter != null) {
                                val newState = emitter.invoke()
                                if (newState != null) {
                                    // The old state is read before the swap so onStateChanged
                                    // receives both. Children are updated before current is
                                    // replaced.
                                    val oldState = loader.current
                                    loader.updateChildren(newState.children)
                                    loader.current = newState
                                    handler.onStateChanged(newState, oldState)
                                }
                            }
                        }
                    }
                    is AttachEvent -> {
                        val handler = e.handler
                        // Attaching replaces any earlier handler, then hands it every buffered
                        // item in insertion order. The buffer is cleared only after the loop.
                        relay.handler = handler
                        for (action in relay.pendingItems) {
                            handler.handle(action)
                        }
                        relay.pendingItems.clear()
                    }
                }
            }
            2 -> {
                val value = dispatcher as String
                (receiver as CardViewModel).onInputChanged(value)
            }
            3 -> {
                val it = dispatcher as CardScheme
                (receiver as CardViewModel).formState.cardScheme.update(it)
            }
            4 -> {
                val it = dispatcher as Boolean
                val v = (receiver as ToggleViewModel).store.enabled
                // The Boolean becomes the new enabled value; null is passed as updateState's first
                // argument.
                v.updateState(null, it)
            }
            5 -> {
                val text = dispatcher as String
                (receiver as AppEditLayout).setTextUnwatched(text)
            }
            6 -> {
                // Same handling as branch 5; branches 7 and 8 are likewise identical.
                val text = dispatcher as String
                (receiver as AppEditLayout).setTextUnwatched(text)
            }
            7 -> {
                val it = dispatcher as Boolean
                (receiver as AppEditLayout).setLoaderIsVisible(it)
            }
            8 -> {
                val it = dispatcher as Boolean
                (receiver as AppEditLayout).setLoaderIsVisible(it)
            }
            9 -> {
                val throwable = dispatcher as Throwable
                (receiver as FailureHandler).handleFailure(throwable)
            }
            10 -> {
                val invalidatedTableIds = dispatcher as Set<*>
                val asyncLoader = receiver as ObserverRegistry
                // The observer values are copied into a list under the lock, and notification runs
                // after the lock is released. Observers added or removed meanwhile do not affect
                // this pass.
                val observers = asyncLoader.lock.withLock { asyncLoader.observers.values.toList() }
                val iterator = observers.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as ObserverEntry).notifyByTableIds(invalidatedTableIds)
                }
            }
            11 -> {
                val event = dispatcher as LinkScreenEvent
                val fragment = receiver as LinkScreenFragment
                when (event) {
                    is CloseEvent -> fragment.close()
                    is OptionEvent -> {
                        // Options are matched by ordinal: 0 and 1 navigate to different
                        // directions, 2 does nothing, and any other ordinal throws
                        // NoWhenBranchMatchedException.
                        when (event.option.ordinal) {
                            0 -> fragment.navigate(FirstOptionDirection)
                            1 -> fragment.navigate(SecondOptionDirection)
                            2 -> {}
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    is OpenUrlEvent -> {
                        val url = event.url
                        // Navigation to UrlOpenedDirection happens even when url is null; only the
                        // browser tab launch is skipped.
                        fragment.navigate(UrlOpenedDirection)
                        if (url != null) {
                            TabIntentBuilder().build().launchUrl(fragment.requireContext(), Uri.parse(url))
                        }
                    }
                }
            }
            12 -> {
                // Any Number is accepted and truncated, e.g. 2.7 becomes 2 and sets statusTwoSeen.
                // Only 2 and 3 set flags, nothing here clears them, and branch 13 behaves the same
                // way.
                val state = (dispatcher as Number).toInt()
                val it = receiver as StatusObserver
                when (state) {
                    2 -> it.statusTwoSeen = true
                    3 -> it.statusThreeSeen = true
                }
            }
            13 -> {
                val state = (dispatcher as Number).toInt()
                val it = receiver as StatusObserver
                when (state) {
                    2 -> it.statusTwoSeen = true
                    3 -> it.statusThreeSeen = true
                }
            }
            14 -> {
                val lifecycleState = dispatcher as HostActivityEvent
                val session = receiver as HostSession
                // getAndSet(true) makes dismissal one-shot. The first lifecycle event wins, so
                // DESTROYED arriving after FINISHED is ignored.
                if (!session.dismissed.getAndSet(true)) {
                    // Used as an expression, this when must cover every HostActivityEvent value,
                    // so each enum constant needs a reason string here.
                    val reason = when (lifecycleState) {
                        HostActivityEvent.RECREATED -> "host_activity_recreated"
                        HostActivityEvent.FINISHED -> "host_activity_finished"
                        HostActivityEvent.DESTROYED -> "host_activity_destroyed"
                    }
                    val dismissed = session.formatter.format("dismissed", reason)
                    // The session is released first. The dismissed message is then posted to the
                    // main looper, so the QueuedRunnable runs later on the main thread, after this
                    // invoke has returned.
                    session.release()
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(QueuedRunnable(10, session, dismissed))
                }
            }
            15 -> {
                val apl = dispatcher as AplEvent
                val aplEventSource = receiver as AplEventSource
                // Returns whatever process yields instead of Unit; branch 16 does the same with
                // forward.
                return aplEventSource.process(apl)
            }
            16 -> {
                val apl = dispatcher as AplEvent
                val aplEventSource = receiver as AplEventSource
                return aplEventSource.forward(apl)
            }
            17 -> {
                val event = dispatcher as ConfirmEvent
                val fragment = receiver as ConfirmStakingFragment
                when (event) {
                    is NavigateEvent -> fragment.navigate(ValueDirection(event.value))
                    is OpenLinkEvent -> {
                        val url = event.url
                        val tabIntent = TabIntentBuilder().build()
                        (tabIntent.intent as Intent).setPackage(fragment.browserPackage())
                        tabIntent.launchUrl(fragment.requireContext(), Uri.parse(url))
                    }
                    is DoneEvent -> fragment.navigate(DoneDirection)
                }
            }
            18 -> {
                // Branches 18 through 22 all pass the throwable to handleError unchanged.
                val it = dispatcher as Throwable
                (receiver as ConfirmStakingViewModel).handleError(it)
            }
            19 -> {
                val it = dispatcher as Throwable
                (receiver as ConfirmStakingViewModel).handleError(it)
            }
            20 -> {
                val it = dispatcher as Throwable
                (receiver as ConfirmStakingViewModel).handleError(it)
            }
            21 -> {
                val it = dispatcher as Throwable
                (receiver as ConfirmStakingViewModel).handleError(it)
            }
            22 -> {
                val it = dispatcher as Throwable
                (receiver as ConfirmStakingViewModel).handleError(it)
            }
            23 -> {
                val response = dispatcher as MyStakingEvent
                val myStakingFragment = receiver as MyStakingFragment
                // Each event maps to one action. Navigation goes through the fragment, while
                // filter and staking actions go through its listener.
                when (response) {
                    is PrimaryActionEvent -> myStakingFragment.navigate(PrimaryDirection)
                    is OpenFilterEvent -> myStakingFragment.listener.onAction(ShowFilterAction)
                    is OpenItemEvent -> myStakingFragment.navigate(ItemDirection(response.item))
                    is OpenEntryEvent -> myStakingFragment.navigate(EntryDirection(response.entry))
                    is StakingSelectedEvent -> if (response.staking.status == Staking.Status.PENDING) {
                        // Pending stakings open through a separate action from all others; both
                        // actions carry only the uuid.
                        myStakingFragment.listener.onAction(OpenPendingStakingAction(response.staking.uuid))
                    } else {
                        myStakingFragment.listener.onAction(OpenStakingAction(response.staking.uuid))
                    }
                    is SecondaryActionEvent -> myStakingFragment.navigate(SecondaryDirection)
                    is ShowInfoEvent -> {
                        // Title and description are loaded from string resources and passed to the
                        // dialog under the title_string and desc_string keys.
                        val title = myStakingFragment.getString(2131886809)
                        val description = myStakingFragment.getString(2131886808)
                        val tipDialog = TipDialog()
                        tipDialog.arguments = bundleOf(
                            kotlin.Pair("title_string", title),
                            kotlin.Pair("desc_string", description)
                        )
                        val childFragmentManager = myStakingFragment.childFragmentManager
                        // The dialog is shown through the fragment's child fragment manager rather
                        // than the activity's.
                        DialogPresenter.show(tipDialog, childFragmentManager)
                    }
                }
            }
            24 -> {
                val it = dispatcher as Boolean
                // Only isLoading changes, because copy keeps every other field of the current
                // state.
                val v = (receiver as ContactFormViewModel).store.state
                var prevValue: ContactFormState
                // Retries until the state is swapped without a concurrent change.
                do {
                    prevValue = v.value
                } while (!v.compareAndSet(prevValue, prevValue.copy(isLoading = it)))
            }
            25 -> {
                val it = dispatcher as String
                val viewModel = receiver as ContactFormViewModel
                val store = viewModel.store
                // The email field is reset and given the new text before the job is touched. Any
                // running email job is then cancelled and replaced by one launched with the latest
                // input.
                val emailField = store.state.value.email.field
                ContactFormStore.resetFieldState(emailField)
                emailField.state.text.value = it
                viewModel.emailJob?.cancel(null)
                viewModel.emailJob = launchJob(
                    viewModel.viewModelScope,
                    viewModel.inputContext,
                    block = ViewModelJobBlock(viewModel, it, null, 7)
                )
            }
            26 -> {
                val it = dispatcher as String
                val store = (receiver as ContactFormViewModel).store
                val phoneField = store.state.value.phone.field
                ContactFormStore.resetFieldState(phoneField)
                // Unlike the email branch, a phone change starts no job.
                phoneField.state.text.value = it
            }
            27 -> {
                val it = dispatcher as HintItem
                val viewModel = receiver as RememberMeViewModel
                val hint = it.b
                val selectedHint = (viewModel.hintRepository as DefaultHintRepository).selectedHint
                // The compare-and-set loop always ends with selectedHint set to the new hint.
                // Retrying only covers a concurrent write between the read and the swap.
                do {
                    val current = selectedHint.value
                } while (!selectedHint.compareAndSet(current, hint))
                val uiState = viewModel.uiState
                // isLoading is set to true before the job starts. The previous hint job is
                // cancelled before the new one is stored in hintJob.
                uiState.updateState(null, uiState.value.copy(isLoading = true))
                viewModel.hintJob?.cancel(null)
                viewModel.hintJob = launchJob(
                    viewModel.viewModelScope,
                    block = ViewModelJobBlock(viewModel, it, null, 10)
                )
            }
            28 -> {
                val it = dispatcher as Boolean
                val mobileNumberField = (receiver as CardInputViewModel).fieldRepository
                val prevValue = mobileNumberField.getFlow().value
                // With no current value, newValue is null and that null is passed to update.
                val newValue = prevValue?.copy(isProgressVisible = it)

                mobileNumberField.update(newValue)
            }
            else -> {
                val mobileNumber = dispatcher as String
                val mobileNumberViewModel = receiver as CardInputViewModel
                val mobileNumberField = mobileNumberViewModel.numberInput
                // The callback is built up front but invoked only after validation succeeds.
                val updateCvv = BoundCallback(21, mobileNumberViewModel)
                val stateRepository = mobileNumberField.stateRepository

                // Non-digits are stripped first, e.g. "+1 (555) 01" becomes "155501". The field
                // therefore always holds digits only, whether or not validation passes.
                val numberValue = mobileNumber.filter { Character.isDigit(it) }
                stateRepository.state.number.input.text.value = numberValue
                // The error indicator is hidden on every change, before validation runs.
                mobileNumberField.setErrorShown(false)

                val validationResult = mobileNumberField.validate(numberValue)
                // Only a ValidResult passes the digits to the bound callback. On failure the
                // filtered text stays in the field and the error stays hidden.
                if (validationResult is ValidResult) {
                    stateRepository.state.number.input.text.value = numberValue
                    updateCvv.invoke(numberValue)
                }
            }
        }
        // Reached by every branch except 15 and 16, which return their receiver's result directly.
        return Unit
    }
}
