/*
 * A single no-argument function object that performs one of many unrelated UI actions, chosen by
 * selector, with receiver and argument as that action's two inputs. invoke casts both values to
 * the types the selected branch expects, so the three values must be paired correctly at
 * construction. A mismatch throws ClassCastException when invoked, not when built. Most branches
 * fire a callback or event and return Unit. Seven return a value: a child stack, a children
 * snapshot or null, the result of CardComponent.g, a resend label, a packed handle position,
 * encoded state, or a one-element list. Any selector outside 0 to 28 falls to the URI-selection
 * branch.
 */
package address.ui

import android.net.Uri
import androidx.core.content.FileProvider
import app.auth.otp.ForgotPasswordOtpState
import app.auth.otp.OtpContentState
import app.auth.otp.PasswordScreenComponent
import app.auth.otp.ResendClicked
import com.garvatro.components.interfaces.api.BaseComponent
import app.base.BaseFragment
import app.buy.ui.BuyCryptoState
import app.buy.ui.ContinueClickedEvent
import rememberme.config.RememberMeConfig
import app.children.ChildEntry
import app.children.ChildrenState
import app.children.ComponentEntry
import app.ui.screens.DisposableRegistry
import app.ui.screens.HasChildren
import app.children.ValueEntry
import app.collection.MutableObjectSet
import app.collection.ObjectSet
import app.compose.ChildStackFactory
import app.compose.StateCodec
import app.conversation2.ComposerActionHandler
import app.datetime.DateTime
import app.dispatch.CreateForgotPasswordOtpContinuation
import app.dispatch.MutableLongState
import app.dispatch.MutableState
import app.dispatch.ObjectConsumer
import app.dispatch.ObjectRecorder
import app.earn.OfferItem
import app.earn.StakingItem
import app.flow.emit.TextFieldState
import app.focus.FocusManager
import app.form.DeferredAction
import app.form.FieldController
import app.form.FormController
import app.geometry.PackedVector
import app.holder.ObjectHolder
import app.iban.info.CheckClickedEvent
import app.iban.info.IbanInfoState
import app.instance.InstanceKey
import app.payment.redirect.RedirectCallback
import app.payment.redirect.RedirectComponent
import app.payment2.BankTransferMethod
import app.payment2.LimitErrorBottomSheet
import app.payment2.LimitSheetClosed
import app.payment2.OptionClickEvent
import app.payment2.PaymentFlow
import app.payment2.PaymentOptionItem
import app.payment2.PaymentOptionsComponent
import app.payment2.ReadyState
import app.picker.UriHolder
import app.picker.UriPair
import app.reflect.TypeKey
import app.viewstate.ViewModelState
import app.staking.confirm.CheckboxItem
import app.staking.confirm.TermsClicked
import app.di.ChildState
import app.text.selection.SelectionHandle
import app.ui.exchange.SortingOptionCallback
import app.core4.ColorPalette
import app.core4.QuickReplyBuilder
import app.ui.items.StakingClicked
import app.ui.items.StakingListItem
import app.ui.result.StackObserver
import app.ui.result.StackTrimmerResult
import decompose.core.ComponentContext
import app.vpn.VpnCheckRequestedEvent
import app.vpn.VpnRestrictedFragment
import com.garvatro.address.model.State
import com.garvatro.components.card.CardComponent
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.main.buycrypto.payment.PaymentOptionsActivity
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import forgotpassword.BackdropBaseState
import forgotpassword.CreatePasswordConfig
import forgotpassword.ForgotPasswordComponent
import forgotpassword.OtpState
import forgotpassword.StackChangeListener
import app.ui.result.StackTrimmer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import messaging.internal.AttachmentPickerObserver
import ui.unit.PackedIntSize
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DispatchingLambda(
    val selector: Int,
    val receiver: Any?,
    val argument: Any?
) : () -> Any? {

    /**
     * Selector 6 stores the callback as receiver and the OTP state as argument, the reverse of the
     * parameter order here.
     */
    constructor(state: OtpContentState, callback: Function1<*, *>) : this(6, callback, state)

    /**
     * Selector 7 stores the scope as receiver and the suspend block as argument.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(7, scope, block)

    /**
     * Cases are matched by value, so their order in the when has no effect, such as 13 appearing
     * before 11.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> {
            (receiver as (State) -> Unit).invoke(argument as State)
            Unit
        }
        1 -> {
            val component = receiver as ForgotPasswordComponent
            val state = (argument as MutableState<*>).value as ViewModelState
            // With validation errors present the component's effect launcher runs. Otherwise the
            // listener must be an AuthActivity, and its dispatcher is launched instead.
            if (!state.errors.isEmpty()) component.effectLauncher.launch(StackChangeListener(0), StackTrimmer)
            else (component.listener as AuthActivity).dispatcher.launch(StackObserver(0), StackTrimmerResult.TRIM_VARIANT_1)
            Unit
        }
        2 -> {
            val context = receiver as ComponentContext
            val owner = argument as ForgotPasswordComponent
            // The initial configuration is CreatePasswordConfig when the component was opened from
            // settings and OtpState for its scenario otherwise. owner.createChild builds each
            // child, and the stack is returned.
            ChildStackFactory.childStack(
                context,
                owner.effectLauncher,
                BackdropBaseState.serializer(),
                if (owner.fromSettings) CreatePasswordConfig() else OtpState(owner.scenario),
                false,
                owner::createChild
            )
        }
        3 -> {
            // Returns null when the receiver function finds no child state. Otherwise it pairs
            // that state with a snapshot of every registry entry, taking a component's own child
            // state or a stored value, and throws for any other entry kind.
            val child = (receiver as (HasChildren) -> ChildState?).invoke((argument as ColorPalette).source as HasChildren)
            child?.let {
                val registry = (argument.registry as DisposableRegistry)
                val list = registry.entries.map {
                    ChildEntry(
                        it.key,
                        when (it) {
                            is ComponentEntry -> it.component.childState()
                            is ValueEntry<*> -> it.value
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                }
                ChildrenState(it, list)
            }
        }

        4 -> CardComponent.g((receiver as RememberMeConfig), argument as CardComponent)
        5 -> {
            val owner: BaseComponent = receiver as PasswordScreenComponent
            // Yields the resolved resend text, or an empty string when the state has no resend
            // text or resolving it gives null.
            val resendText = ((argument as CreateForgotPasswordOtpContinuation).value as ForgotPasswordOtpState).resendText
            (if (resendText != null) owner.resolveText(resendText) else null) ?: ""
        }

        6 -> {
            val state = argument as OtpContentState
            val callback = receiver as (Any) -> Unit
            // The resend event is sent only while resending is enabled; at other times the call
            // does nothing.
            if (state.isResendEnabled) callback.invoke(ResendClicked)
            Unit
        }
        7 -> {
            val scope = receiver as CoroutineScope
            val block = argument as suspend () -> Unit
            // UNDISPATCHED runs the block on the calling thread until its first suspension point,
            // instead of first handing it to the scope's dispatcher.
            scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
            Unit
        }
        8 -> {
            val state = receiver as TextFieldState
            val fieldSize = ((argument as MutableState<*>).value as PackedIntSize).packedValue
            // Computes where a dragged selection handle should be centred. The default packed
            // value is kept when there is no drag position, no text, no handle being dragged, no
            // layout or delegate text, or the drag strays too far.
            val dragPosition = state.measureParam()
            // Packed unspecified offset, returned when no center can be computed
            var center = 9205357640488583168L
            if (dragPosition != null) {
                val position = dragPosition.packedValue
                val annotatedText = state.annotatedText()
                if (annotatedText != null && annotatedText.text.length != 0) {
                    val handle = state.draggingHandle.value as SelectionHandle?
                    if (handle != null) {
                        val index = when (handle) {
                            // The selection packs its start into the upper 32 bits and its end
                            // into the lower 32. The cursor and start handle therefore read the
                            // upper half, and the end handle reads the lower half.
                            SelectionHandle.Cursor, SelectionHandle.SelectionStart -> state.currentValue().selection shr 32
                            SelectionHandle.SelectionEnd -> state.currentValue().selection and 0xffffffffL
                        }.toInt()
                        val textDelegate = state.textDelegateState
                        if (textDelegate != null) {
                            val proxy = textDelegate.layoutResultProxy()
                            if (proxy != null) {
                                val delegateState = state.textDelegateState
                                if (delegateState != null) {
                                    val text = delegateState.delegate.annotatedText
                                    if (text != null) {
                                        // The original index is mapped through the offset mapping
                                        // and clamped to the displayed text length before its line
                                        // is looked up.
                                        val offset = state.offsetMapping.originalToTransformed(index).coerceIn(0, text.text.length)
                                        // x is the float stored in the upper 32 bits of the
                                        // position after conversion to inner text coordinates.
                                        val x = Float.fromBits((proxy.toInnerCoordinates(position) shr 32).toInt())
                                        val layoutResult = proxy.layoutResult
                                        val paragraph = layoutResult.multiParagraph
                                        val line = paragraph.lineForOffset(offset)
                                        val lineLeft = layoutResult.lineLeft(line)
                                        val lineRight = layoutResult.lineRight(line)
                                        // min and max let the clamp work whichever edge is larger.
                                        // Example: a packed field width of 200 gives a limit of
                                        // 100. A drag at x 350 over a line ending at 250 clamps to
                                        // 250, differs by 100, which is not more than 100, so a
                                        // centre is still produced. A zero packed size skips this
                                        // check.
                                        val clampedX = x.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                        // Hide when the drag moved more than half the field width beyond the line
                                        if (fieldSize == 0L ||
                                            !(abs(x - clampedX) > ((fieldSize shr 32).toInt() / 2).toFloat())
                                        ) {
                                            val top = paragraph.lineTop(line)
                                            // The vertical centre is halfway down the line; for
                                            // example, top 10 and bottom 30 give 20. clampedX and
                                            // centerY are then packed as raw float bits into the
                                            // upper and lower halves.
                                            val centerY = (paragraph.lineBottom(line) - top) / 2 + top
                                            center = (clampedX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            PackedVector(center)
        }
        9 -> {
            val manager = receiver as FocusManager
            val callback = argument as () -> Unit
            // Focus is cleared first, so the callback runs with no field focused.
            manager.clearFocus()
            callback()
            Unit
        }
        10 -> {
            val fragment: BaseFragment = receiver as VpnRestrictedFragment
            val scenario = argument as VpnCheckScenario
            fragment.sendEvent(VpnCheckRequestedEvent(scenario))
            Unit
        }
        13 -> {
            val commandHandler = receiver as (ContinueClickedEvent) -> Unit
            val state = argument as BuyCryptoState
            // The continue event carries the minimum source amount and source currency taken from
            // the current buy state.
            commandHandler.invoke(ContinueClickedEvent(state.minAmountFrom, state.currencyFrom))
            Unit
        }

        11 -> {
            (receiver as SortingOptionCallback).invoke(argument as SortingOption)
            Unit
        }
        12 -> {
            val component = receiver as RedirectComponent
            // Removes the given callback from the activity's back dispatcher, so later back
            // presses no longer reach it.
            component.activity.onBackInvokedDispatcher.unregisterOnBackInvokedCallback(argument as RedirectCallback)
            Unit
        }
        14 -> {
            val builder = receiver as QuickReplyBuilder
            (builder.entries as HashMap<Any?, Any?>).remove(argument as InstanceKey)
            Unit
        }
        15 -> {
            val picker = receiver as AttachmentPickerObserver
            val handler = argument as ComposerActionHandler
            val context = picker.context
            // The timestamp gives the temporary JPEG in the cache directory a time-based name
            // prefix. The file is marked for deletion when the virtual machine exits.
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val file = File.createTempFile("JPEG_%s_".format(timestamp), ".jpg", context.cacheDir).apply {
                createNewFile()
                deleteOnExit()
            }
            val authority = context.packageName + ".zendesk.messaging.provider"
            val uri: Uri? = FileProvider.getUriForFile(context.applicationContext, authority, file)
            // Only when a URI is obtained does the picker keep it, report it as captured, start
            // the camera with it, and hold the handler as pending; otherwise nothing else happens.
            if (uri != null) {
                picker.photoUri = uri
                picker.onPhotosCaptured.invoke(listOf(uri))
                picker.cameraLauncher.launch(uri)
                picker.pendingHandler = handler
            }
            Unit
        }
        // Encodes the child state with the given serializer and returns the result.
        16 -> StateCodec.encodeToZip((receiver as ChildState), argument as KSerializer<Any?>)
        17 -> {
            val component = receiver as () -> Unit
            val debouncerLong = argument as MutableLongState
            val current = DateTime().toEpochMillis()
            // Ignores a repeated click within one second of the previous one
            if (current - debouncerLong.longValue < 1000L) {
                Unit
            } else {
                // Example: if the last accepted click was at 5000 ms, a click at 5600 is ignored,
                // while one at 6200 stores 6200 and runs the action. Only accepted clicks move the
                // stored time.
                debouncerLong.longValue = current
                component.invoke()
                Unit
            }
        }

        18 -> {
            (receiver as (TermsClicked) -> Unit).invoke(TermsClicked((argument as CheckboxItem).termsUrl))
            Unit
        }
        // Branches 19 and 20 pass the staking or offer unwrapped to an untyped callback, whereas
        // branch 22 wraps its staking in StakingClicked.
        19 -> {
            (receiver as (Any?) -> Unit).invoke((argument as StakingItem).staking)
            Unit
        }
        20 -> {
            (receiver as (Any?) -> Unit).invoke((argument as OfferItem).offer)
            Unit
        }
        21 -> {
            (receiver as (CheckClickedEvent) -> Unit).invoke(CheckClickedEvent((argument as IbanInfoState).isChecked))
            Unit
        }

        22 -> {
            (receiver as (StakingClicked) -> Unit).invoke(StakingClicked((argument as StakingListItem).staking))
            Unit
        }
        23 -> {
            val formController = receiver as FormController
            val afterValidate = argument as DeferredAction

            // The deferred action runs only if the form is valid at this point; the last field is
            // then validated in every case.
            if (formController.isValid()) {
                afterValidate.invoke()
            }
            FormController.validate(formController.fields.last() as FieldController<*>)
            Unit
        }
        24 -> {
            // Visits every occupied slot of the set. Each metadata long covers eight slots, one
            // byte per slot, and a byte below 128 marks an occupied slot. That slot's element sits
            // at the group index times eight plus the slot number.
            val entries: ObjectSet = receiver as MutableObjectSet
            val consumer = argument as ObjectConsumer
            val values = entries.values
            val metadata = entries.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var slot = metadata[index]
                    // Skips groups of eight slots that hold no element
                    if ((((slot.inv() shl 7) and slot) and -9187201950435737472L) != -9187201950435737472L) {
                        // count is 8 for every group before lastIndex and 7 for the last one.
                        // Example: with lastIndex 2, index 0 gives a negative difference whose
                        // inverse is non-negative, so the shift yields 0. At index 2 the inverse
                        // of 0 is -1 and the shift yields 1.
                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                        for (num in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                (consumer as ObjectRecorder).accept(values[(index shl 3) + num])
                            }
                            // Shifts the next slot's byte into the lowest eight bits.
                            slot = slot shr 8
                        }
                        // Only the last group has a count other than 8, so scanning it ends the
                        // loop.
                        if (count != 8) break
                    }
                    if (index == lastIndex) break
                    index++
                }
            }
            Unit
        }

        25 -> {
            val holder = receiver as ObjectHolder
            val key = argument as TypeKey
            // Returns a one-element list holding the holder and key as a pair.
            listOf(Pair(holder, key))
        }

        26 -> {
            (receiver as (OptionClickEvent) -> Unit)
                .invoke(OptionClickEvent((argument as PaymentOptionItem)))
            Unit
        }

        27 -> {
            val eventDispatcher = receiver as PaymentOptionsComponent
            val stateActual = argument as LimitErrorBottomSheet
            // The limit sheet is closed before the sheet's retry event is sent, so the retry is
            // handled with the sheet already dismissed.
            eventDispatcher.onEvent(LimitSheetClosed)
            eventDispatcher.onEvent(stateActual.tryAgain)
            Unit
        }
        28 -> {
            val editor = receiver as PaymentOptionsComponent
            val state = argument as PaymentFlow
            val command = editor.listener
            val readyState = state as ReadyState
            // Needs a ready state with a buy intent, a wallet id, and a bank transfer entry among
            // the top options. Otherwise the cast, requireNotNull or first throws before anything
            // opens.
            val buyIntent = requireNotNull(readyState.buyIntent)
            (readyState.othersTop.first { (it as PaymentOptionItem).id == BankTransferMethod.INSTANCE } as PaymentOptionItem).run {
                (command as PaymentOptionsActivity).openExchange(0.0, buyIntent, this, null, null,
                    requireNotNull(readyState.walletUuid))
            }
            Unit
        }

        else -> {
            val uris = (receiver as UriPair)
            val onSuccess = argument as UriHolder
            val outputUri = uris.outputUri
            val uri = uris.uri
            // Fires when either URI is present and passes outputUri, or uri when outputUri is absent.
            if ((outputUri ?: uri) != null) {
                // The callback is optional; when it is null, nothing is called even though a URI
                // exists.
                onSuccess.callbacks.onUriSelected?.invoke((outputUri ?: uri).toString())
            }
            Unit
        }
    }
}
