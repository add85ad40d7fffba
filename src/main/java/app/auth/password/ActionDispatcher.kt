/*
 * Turns one numeric action id into one no-argument callback on a bound receiver, so that a single
 * function-reference class can serve many UI, payment, connection, challenge and focus handlers.
 * Each branch casts the receiver to the type it expects. It then calls a method on it, updates its
 * state flows, or launches a coroutine in its view-model scope. Several branches update
 * MutableStateFlow values with compare-and-set retry loops. The final branch takes every id not
 * matched by 0 to 28: it sends the pending focus events of a focus scope, then empties that
 * scope's pending sets.
 */
package app.auth.password

import android.os.Looper
import androidx.lifecycle.viewModelScope
import address.edit.AddressEditViewModel
import app.address.fields.AddressFieldUtils
import app.address.picker.StatePickerViewModel
import app.auth.state.LaunchEffectAction
import app.auth.events.LaunchOptions
import app.auth.events.LaunchRequest
import app.auth.state.ScreenLoadCoroutine
import app.auth.state.StateSyncCoroutine
import app.feature.n9.AuthChallengeViewModel
import app.feature.m9.ChallengeViewModel
import app.challenge.state.AuthChallengeViewState
import com.jalronex.domain.enums.challenge.ChallengeStatus
import app.authentication.state.ChallengeViewState
import app.rememberme.PaymentChallengeStoreImpl
import app.checkout.card.ButtonViewModel
import app.checkout.card.CardCallbacks
import app.checkout.error.LogDetailsImpl
import app.checkout.form.CardFormUtils
import app.flow2.PaymentSuspendLambda
import card.token.CardTokenRequest
import app.connection.ConnectionController
import app.coroutine.CoroutineBuilders
import app.executors.FirebaseThreadChecker
import forgotpassword.ForgotPasswordComponent
import forgotpassword.ForgotPasswordFragment
import app.convert.MainTab
import app.convert.NavigationEvent
import app.feature.y9.RememberMeViewModel
import app.feature.z9.SaveCardViewModel
import app.feature.z9.SaveCardViewState
import app.feature.ha.ScreenViewModel
import app.selnerio.MelriZoOverlay
import app.ui.focus.FocusEventNode
import app.ui.focus.FocusScope
import app.ui.focus.FocusStateKind
import app.ui.layout.LayoutNodeUtils
import app.ui.layout.LayoutTreeNode
import app.ui.modifier.ModifierChainNode
import app.ui.util.ComposeAssertions
import app.util.StringUtils
import app.card.result.Failure
import app.kyc2.VerificationNavigator
import com.garvatro.address.model.AddressEditState
import com.garvatro.address.model.AddressFieldItem
import com.garvatro.address.model.State
import com.garvatro.components.card.CardComponent
import com.garvatro.components.interfaces.component.PaymentButtonAction
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.model.AddressField
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.contact.Address
import com.garvatro.components.interfaces.model.contact.ContactData
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.interfaces.model.contact.Name
import com.garvatro.components.interfaces.model.contact.Phone
import com.garvatro.components.interfaces.model.extensions.isInProgressOrCompleted
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.main.MainActivity
import kotlin.jvm.internal.FunctionReferenceImpl as o_2

/**
 * A function reference whose first six constructor arguments go unchanged to o_2, and whose
 * actionId picks the branch that invoke runs. Implementing Function0 lets an instance be passed
 * wherever a () -> Any? callback is accepted. The receiver given at construction is the object the
 * branches act on, so actionId and receiver type must match or invoke throws ClassCastException.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int,
) : o_2(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Most branches end with Unit, but ids 7, 8 and 11 to 13 return a value from the receiver or a
     * Boolean, so a caller reading the result must know which id it holds.
     */
    override fun invoke(): Any? = when (this.actionId) {
        0 -> {
            (this.receiver as CameraConfig).onCloseClicked()
            Unit
        }
        1 -> {
            (this.receiver as StatePickerViewModel).onSearchQueryChange("")
            Unit
        }
        2 -> {
            // Validates every non-country address field and marks errors on each field's state,
            // then saves the collected contact data only if no field failed.
            val adv = this.receiver as AddressEditViewModel
            val listOfStates = adv.editState
            val fields = adv.fields
            val initialState = fields.iterator()
            var itemCount = 0
            // Stays 1 while fields pass; one failure sets it to 0 and blocks the save below, but
            // the loop still runs to the end so every field gets its error flags.
            var invalidField = 1
            while (initialState.hasNext()) {
                val first = initialState.next()
                val i = itemCount + 1
                val pattern = first as AddressFieldItem
                // Country fields are not validated here; the country comes from addressCountry
                // when the Address is built below.
                if (pattern.field !is AddressField.Country) {
                    // The field's current text; the cast throws if the held value is not a String.
                    val field = pattern.state.a.a.value as String
                    // ZIP fields of the ZIP+4 country are validated in their extended form
                    val aVar = adv.validator.validateField(
                        if (pattern.field is AddressField.Zip && (adv.countryState.value == AddressFieldUtils.zipPlusFourCountry)) {
                            AddressField.Zip(pattern.field.isOptional, true)
                        } else {
                            pattern.field
                        },
                        field
                    )
                    // Only a Failure result counts as invalid; any other result is treated as
                    // valid.
                    val z = aVar is Failure
                    val failure =
                        if (aVar is Failure) aVar else null
                    var stringBuilder1 =
                        failure?.error?.message ?: ""
                    // Both error flags are written for every validated field, so a field that now
                    // passes has its flags cleared.
                    pattern.state.a.e.value = z
                    pattern.state.b.c.value = z
                    // The message is replaced only when the failure carries text; a passing field
                    // keeps its previous message text while its flags are cleared.
                    if (stringBuilder1.length > 0) {
                        pattern.state.b.a.value = stringBuilder1
                    }
                    if (z) {
                        invalidField = 0
                        itemCount = i
                        continue
                    }
                }
                itemCount = i
            }
            // Reached only when no field failed, so invalidField is still 1.
            if (invalidField != 0) {
                // Field texts come from the lazily built map; fieldValues must be a Lazy holding a
                // Map, or the casts throw.
                val map = (adv.fieldValues as Lazy<*>).value as Map<*, *>
                val py = adv.phoneCountryCode.value as Country
                val state = adv.addressCountry.value as Country
                val state2 = adv.selectedState.value as State?

                val string = AddressFieldUtils.fieldValue(map, AddressField.Companion.Name.FirstName)
                val string2 = AddressFieldUtils.fieldValue(map, AddressField.Companion.Name.LastName)
                // A Name is built only when both first and last name are present; either one alone
                // gives null.
                val name = if (string != null && string2 != null) {
                    Name(string, string2)
                } else {
                    null
                }
                val string3 = AddressFieldUtils.fieldValue(map, AddressField.Companion.Name.Email)
                val addr1 = AddressFieldUtils.fieldValue(map, AddressField.Companion.Name.AddressLine1)
                val addr2 = AddressFieldUtils.fieldValue(map, AddressField.Companion.Name.AddressLine2)
                val city = AddressFieldUtils.fieldValue(map, AddressField.Companion.Name.City)
                // Countries in the state-picker set take the picked state's code, which is null
                // when nothing is picked; other countries take the typed State field text.
                val stateField = if ((AddressFieldUtils.countriesWithStatePicker.value as Set<*>).contains(state)) {
                    state2?.code
                } else {
                    AddressFieldUtils.fieldValue(map, AddressField.Companion.Name.State)
                }
                val rawZip = AddressFieldUtils.fieldValue(map, AddressField.Companion.Name.Zip)
                // ZIP+4 codes are stored as "12345-6789"
                val zip = if (rawZip == null || state != AddressFieldUtils.zipPlusFourCountry) {
                    rawZip
                } else if (rawZip.length > 5) {
                    StringUtils.concat(rawZip.substring(0, 5), "-", rawZip.substring(5))
                } else {
                    rawZip
                }

                val address = Address(state, addr1, addr2, stateField, city, zip)
                val string7 = AddressFieldUtils.fieldValue(map, AddressField.Companion.Name.Phone)

                // A Phone needs the number text, which is paired with phoneCountryCode; the
                // country code alone gives null.
                val phone = if (string7 != null) {
                    Phone(py, string7)
                } else {
                    null
                }
                val snapshot = ContactData(address, phone, name, string3)
                // Retries until the copy carrying the new prefilledData is stored against the
                // exact value it was built from, so fields changed by another writer in between
                // are kept.
                while (true) {
                    val value = listOfStates.value
                    if (listOfStates.compareAndSet(
                            value,
                            (value as AddressEditState).copy(prefilledData = snapshot)
                        )
                    ) {
                        break
                    }
                }
                // The callback receives the prefilledData read back from the flow after the
                // update, and is skipped when onAddressSaved is null.
                adv.onAddressSaved?.invoke((listOfStates.value as AddressEditState).prefilledData)
            }
            Unit
        }

        3 -> {
            val b = ((this.receiver as ForgotPasswordComponent).host as AuthActivity)
            b.resultLauncher.launch(LaunchRequest(0), LaunchOptions.DEFAULT)
            Unit
        }
        4 -> {
            (this.receiver as ForgotPasswordFragment).parentFragmentManager.T()
            Unit
        }
        5 -> {
            // Card submit: blocks repeat taps, marks the form submitted, then either starts
            // tokenization or reports why it cannot.
            val buttonVM = this.receiver as ButtonViewModel
            val buttonState = buttonVM.isButtonEnabled
            val flowModel = buttonVM.cardForm
            val paymentState = flowModel.paymentState
            val optional = flowModel.saveCardConsent

            // Nothing happens while a payment is in progress or completed, or while the button is
            // already disabled.
            if (!(paymentState.value as PaymentState).isInProgressOrCompleted() && buttonState.value as Boolean) {
                // Disabling the button first makes a second tap fail the check above until the
                // button is re-enabled.
                buttonState.value = false
                val isSheetVisible = flowModel.isSubmitted
                // isSubmitted becomes true whether or not the form turns out to be valid.
                while (true) {
                    val value = isSheetVisible.value
                    if (isSheetVisible.compareAndSet(value, true)) {
                        break
                    }
                }
                if (buttonVM.formValidity.isValid.value as Boolean) {
                    buttonVM.onSubmitStarted.invoke()
                    // Consent counts as given for any non-null value other than
                    // "save_card_unchecked"; null or that value gives false.
                    val h = CardFormUtils.buildCardDetails(
                        flowModel,
                        (if (optional.value == "save_card_unchecked") null else optional.value as String?) != null
                    )
                    // The three CardCallbacks differ only by index 0, 1 and 2, and the raw consent
                    // string is passed alongside them unchanged.
                    val lambda = CardTokenRequest(
                        h,
                        CardCallbacks(buttonVM, 0),
                        CardCallbacks(buttonVM, 1),
                        CardCallbacks(buttonVM, 2),
                        optional.value as String?
                    )
                    // Tokenization runs in the view-model scope, so it ends if that scope is
                    // cancelled.
                    CoroutineBuilders.launch(
                        buttonVM.viewModelScope,
                        null,
                        null,
                        PaymentSuspendLambda(buttonVM, lambda, null, 1),
                        3
                    )
                } else {
                    // An invalid form is reported as rejected, together with whether the action is
                    // TOKENIZE, and the button is enabled again so the user can retry.
                    buttonVM.onSubmitRejected(buttonVM.buttonAction == PaymentButtonAction.TOKENIZE)
                    buttonState.value = true
                    // An error is sent only when invalid fields are found and an onError handler
                    // is set; componentDetails must be a LogDetailsImpl, or the cast throws.
                    if (CardFormUtils.hasInvalidFields(flowModel)) {
                        buttonVM.onError?.let { onError ->
                            val details = buttonVM.componentDetails as LogDetailsImpl
                            onError.invoke(
                                CheckoutError.Submit(
                                    "One or more card fields are invalid",
                                    CheckoutErrorCode.COMPONENT_INVALID,
                                    CheckoutErrorDetails.Submit(
                                        details.componentName,
                                        details.componentType,
                                        details.componentId
                                    ),
                                )
                            )
                        }
                    }
                }
            }
            Unit
        }
        6 -> {
            (this.receiver as CardComponent).triggerOnChange()
            Unit
        }
        // Returns the receiver's tokenization flag instead of Unit.
        7 -> (this.receiver as CardComponent).isTokenizationInProgress()
        // Returns the current card metadata value itself.
        8 -> (this.receiver as CardComponent).currentCardMetadata
        9 -> {
            // Tears down the connection in this order: cancel the controller's scope, disconnect,
            // then close the connection held by the connection manager.
            val fa = this.receiver as ConnectionController
            val concurrentWalletOperationsConfig = fa.coroutineScope
            CoroutineBuilders.cancel(concurrentWalletOperationsConfig, null)
            fa.disconnect()
            val wSConnectionManager = fa.connectionManager
            wSConnectionManager.connection.close()
            Unit
        }
        10 -> {
            val ab = this.receiver as MainActivity
            val mutableStateFlow = ab.selectedTab
            val tab = mutableStateFlow.value
            // The navigation event is sent only while HOME is the selected tab; on any other tab
            // nothing happens.
            if (tab == MainTab.HOME) {
                ab.dispatchEvent(NavigationEvent)
            }
            Unit
        }
        11 -> {
            (this.receiver as FirebaseThreadChecker)
            // True when the current thread name starts with the background prefix; the receiver is
            // cast but not otherwise used.
            Thread.currentThread().name.startsWith("Firebase Background Thread #")
        }
        12 -> {
            (this.receiver as FirebaseThreadChecker)
            // Makes the same check against the blocking-thread name prefix.
            Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
        }
        13 -> {
            (this.receiver as FirebaseThreadChecker)
            // True on any thread other than the main looper's thread.
            !Looper.getMainLooper().isCurrentThread
        }
        14 -> {
            val rmViewModel = this.receiver as RememberMeViewModel
            // Starts the state sync coroutine in the view model's scope and returns at once
            // without waiting for it.
            CoroutineBuilders.launch(
                rmViewModel.viewModelScope,
                null,
                null,
                StateSyncCoroutine(rmViewModel, null, 0),
                3
            )
            Unit
        }
        15 -> {
            val rmViewModel = this.receiver as RememberMeViewModel
            // Starts the same coroutine as id 14.
            CoroutineBuilders.launch(
                rmViewModel.viewModelScope,
                null,
                null,
                StateSyncCoroutine(rmViewModel, null, 0),
                3
            )
            Unit
        }
        16 -> {
            // Moves the challenge UI to CHALLENGE status, then clears the stored challenge and its
            // result.
            val c9Vm = this.receiver as ChallengeViewModel
            val challengeStoreB = c9Vm.challengeStore
            val challengeUIState = c9Vm.uiState
            while (true) {
                val value = challengeUIState.value
                if (challengeUIState.compareAndSet(
                        value,
                        ChallengeViewState.copyWithStatus(value as ChallengeViewState, ChallengeStatus.CHALLENGE)
                    )
                ) {
                    break
                }
            }
            val challengeStoreM = challengeStoreB as PaymentChallengeStoreImpl
            challengeStoreM.updateChallenge(null)
            val c = challengeStoreM.result
            while (true) {
                val value3 = c.value
                // Retries until null is stored against the value just read.
                if (c.compareAndSet(value3, null)) break
            }
            Unit
        }
        17 -> {
            val sc9Vm = this.receiver as SaveCardViewModel
            val sc9UI = sc9Vm.store.state
            // Stores a copy built by copyWith from false, null and 31743; which fields change is
            // decided by copyWith.
            while (true) {
                val value = sc9UI.value
                if (sc9UI.compareAndSet(
                        value,
                        SaveCardViewState.copyWith(value as SaveCardViewState, false, null, 31743)
                    )
                ) {
                    break
                }
            }
            Unit
        }
        18 -> {
            val sc9Vm = this.receiver as SaveCardViewModel
            // Makes the same update as id 17, except that copyWith receives 30719 as its last
            // argument.
            val sc9UI = sc9Vm.store.state
            while (true) {
                val value3 = sc9UI.value
                if (sc9UI.compareAndSet(
                        value3,
                        SaveCardViewState.copyWith(value3 as SaveCardViewState, false, null, 30719)
                    )
                ) {
                    break
                }
            }
            Unit
        }
        19 -> {
            // Cancels any running challenge job and turns loading off, then clears the result and
            // the stored challenge, in the reverse order from id 16.
            val aa = this.receiver as AuthChallengeViewModel
            val challengeStoreB = aa.challengeStore
            val challengeController = aa.challengeJob
            challengeController?.cancel(null)
            val challengeState = aa.uiState
            // Uses a plain read-then-set, not the retry loop used for the other flows.
            challengeState.value =
                AuthChallengeViewState.copyWithLoading(challengeState.value as AuthChallengeViewState, false)
            val challengeStoreM = challengeStoreB as PaymentChallengeStoreImpl
            val c2 = challengeStoreM.result
            while (true) {
                val value3 = c2.value
                if (c2.compareAndSet(value3, null)) break
            }
            challengeStoreM.updateChallenge(null)
            Unit
        }
        20 -> {
            val vm = this.receiver as ScreenViewModel
            // Launches the screen load coroutine in the view model's scope; the trailing 2 goes to
            // ScreenLoadCoroutine unchanged.
            CoroutineBuilders.launch(
                vm.viewModelScope,
                null,
                null,
                ScreenLoadCoroutine(vm, null, 2),
                3
            )
            Unit
        }
        21 -> {
            (this.receiver as MelriZoOverlay).hide()
            Unit
        }
        22 -> {
            (this.receiver as AuthActivity).dispatchEvent(LaunchEffectAction)
            Unit
        }
        23 -> {
            (this.receiver as AuthActivity).submitOtp()
            Unit
        }
        24 -> {
            (this.receiver as AuthActivity).dispatchEvent(LaunchEffectAction)
            Unit
        }
        25 -> {
            (this.receiver as AuthActivity).onClose()
            Unit
        }
        26 -> {
            (this.receiver as VerificationNavigator).navigate()
            Unit
        }
        27 -> {
            (this.receiver as VerificationNavigator).navigate()
            Unit
        }
        28 -> {
            // The owner's listener must be a MainActivity, or the cast throws; the EARN tab is
            // then selected with the flag set to true.
            val activity = (this.receiver as VerificationNavigator).owner.listener as MainActivity
            activity.selectTab(MainTab.EARN, true)
            Unit
        }
        else -> {
            // Any other id lands here: pending focus events in the scope are delivered, then
            // targetNodes and eventNodes are emptied and the schedule flag is reset.
            val focusScope = this.receiver as FocusScope
            val targetNodes = focusScope.targetNodes
            val eventNodes = focusScope.eventNodes
            val focusOwner = focusScope.owner
            val activeTarget = focusOwner.activeTarget
            if (activeTarget == null) {
                // No focused target: every pending event node becomes inactive
                val elements = eventNodes.elements
                val metadata = eventNodes.metadata
                // Each metadata Long covers eight elements, one byte per element; only words up to
                // index size - 2 are read.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // Skips a word when each of its eight bytes has the top bit set and the
                        // lowest bit clear; any other word is scanned byte by byte.
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives eight bytes for every word before the last one read and seven
                            // for that one; with lastIndex 1, index 0 gives 8 - 0 = 8 and index 1
                            // gives 8 - 1 = 7.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (offset in 0 until count) {
                                // A byte below 128 marks a present element at index*8 + offset;
                                // the shift after it brings the next byte into the low eight bits.
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(index shl 3) + offset] as FocusEventNode).onFocusEvent(FocusStateKind.Inactive)
                                }
                                slot = slot shr 8
                            }
                            // Only the last word scans fewer than eight bytes, so the scan ends
                            // here.
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
            } else if (activeTarget.isAttached) {
                // An attached active target that is itself pending is invalidated before its state
                // is read. A non-null target that is detached sends no events, but the sets are
                // still cleared below.
                if (targetNodes.contains(activeTarget)) {
                    activeTarget.invalidateFocus()
                }
                val activeState = activeTarget.currentFocusState()
                // Throws when the target's own modifier node is not attached; the check above is
                // on activeTarget itself.
                if (!activeTarget.node.isAttached) {
                    ComposeAssertions.throwIllegalState("visitAncestors called on an unattached node")
                }
                // The walk starts at the target's own node and climbs parent links, then continues
                // from the tail of each ancestor layout node.
                var node: ModifierChainNode? = activeTarget.node
                var layoutNode: LayoutTreeNode? = LayoutNodeUtils.requireLayoutNode(activeTarget)
                var focusTargetCount = 0
                // Walk up through focus target and focus event nodes of all ancestors
                while (layoutNode != null) {
                    // Layout nodes with none of the 0x1400 kind bits in their aggregate set are
                    // skipped whole.
                    if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                        while (node != null) {
                            val kindSet = node.kindSet
                            if ((kindSet and 0x1400) != 0) {
                                // Nodes with bit 0x400 raise focusTargetCount. The target's own
                                // node is counted first, so a count of 1 means no other such node
                                // has been passed.
                                if ((kindSet and 0x400) != 0) {
                                    focusTargetCount++
                                }
                                if (node is FocusEventNode && eventNodes.contains(node)) {
                                    // Example: an event node between the active target and the
                                    // next counted node up sees a count of 1 and gets activeState;
                                    // an event node above that sees 2 and gets ActiveParent.
                                    if (focusTargetCount <= 1) {
                                        node.onFocusEvent(activeState)
                                    } else {
                                        node.onFocusEvent(FocusStateKind.ActiveParent)
                                    }
                                    // Removing the node keeps it out of the Inactive pass below,
                                    // and the contains check stops it from being notified twice.
                                    eventNodes.remove(node)
                                }
                            }
                            node = node.parent
                        }
                    }
                    layoutNode = layoutNode.parent()
                    // Moving to the parent layout node restarts the modifier walk at its tail; a
                    // null parent ends the loop.
                    node = layoutNode?.nodes?.tail
                }
                // Event nodes not reached from the active target become inactive
                val elements = eventNodes.elements
                val metadata = eventNodes.metadata
                // Runs the same byte scan as above, now only over the event nodes that the
                // ancestor walk did not remove.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (offset in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(index shl 3) + offset] as FocusEventNode).onFocusEvent(FocusStateKind.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
            }
            // Focus is cleared when there is no active target or when the root reports Inactive.
            if (focusOwner.activeTarget == null || focusOwner.rootNode.currentFocusState() == FocusStateKind.Inactive) {
                focusOwner.clearFocus()
            }
            // Both sets are emptied and the flag is reset, so a later change can schedule a new
            // pass. Events still pending for a detached target are dropped here.
            targetNodes.clear()
            eventNodes.clear()
            focusScope.isInvalidationScheduled = false
            Unit
        }
    }
}
