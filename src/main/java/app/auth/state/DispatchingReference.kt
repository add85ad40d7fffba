/*
 * Sends one-argument callbacks from many screens through a single callable whose integer id picks
 * the behaviour. Each branch casts the bound receiver to the type that id expects and casts the
 * argument to the matching input type, so an id paired with the wrong receiver or argument fails
 * at the cast. The base class is Kotlin's FunctionReferenceImpl, so arity, receiver, owner, name
 * and signature describe the reference, while only id steers invoke. Branches cover CVV focus and
 * text handling, staking and rewards list events, chart highlighting, captcha success, payment
 * outcomes and method selection, and lookups; any id without its own branch goes to
 * ElementFactory.create.
 */
package app.auth.state

import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.AnalyticsEvent
import app.checkout.error.ProductEventProperties
import app.auth.start.AuthStartComponent
import app.auth.AuthStateUpdate
import app.auth.start.CaptchaSuccessEvent
import app.auth.EventName
import app.card.CardFieldController
import app.components.ComponentStore
import cvv2.CvvInputController
import app.elements.ElementFactory
import app.elements.LookupElement
import app.extensions.getCustomTabsPackageName
import app.extensions.isValidCvv
import app.extensions.start
import app.functions.AcceptAll
import app.functions.Condition
import app.functions.KeyedLookup
import app.keys.ElementKey
import app.kyc.ChallengeMessage
import app.lambdas.IntentSetup
import app.lookup.LookupScope
import app.lookup.ScopedLookup
import names.LookupName
import app.payment.model.ErrorMessageKey
import app.payment.outcome.DeclinedOutcome
import app.payment.outcome.DefaultOutcome
import app.payment.outcome.Outcome
import app.payment.outcome.SuccessOutcome
import savedcard.ui.MethodKey
import com.garvatro.components.interfaces.model.paymentsession.PaymentSession
import app.payment.PaymentUiUtils
import app.staking.modify.AmountChanged
import app.staking.modify.AmountChangedEvent
import app.staking.modify.AmountChipAction
import app.staking.modify.AmountChipClicked
import app.staking.modify.AmountChipClickedEvent
import app.staking.modify.CloseClicked
import app.staking.modify.CloseEvent
import app.staking.modify.ContinueClicked
import app.staking.modify.ContinueEvent
import app.staking.modify.InfoClicked
import app.staking.modify.InfoEvent
import app.staking.modify.StakeModifyFragment
import app.text.TextConverter
import app.ui.items.EarnHistoryFragment
import app.ui.items.ListItemMarker
import app.ui.items.StakingClicked
import app.ui.items.TabChangedEvent
import app.ui.items.TabSelected
import app.util.callback.PeriodDetails
import app.util.callback.RewardsHistory
import app.ui.staking.PeriodClicked
import app.ui.staking.RewardClicked
import app.ui.staking.RewardClickedEvent
import app.ui.staking.RewardsHistoryFragment
import app.ui.staking.StakingFlowMarker
import app.convert.MainTab
import app.hunt.events.ButtonClicked
import app.ui.melrizo.DismissClicked
import app.hunt.events.TermsClicked
import app.hunt.events.TioClicked
import app.melrizo.TioEvent
import app.ui.melrizo.MelriZoState
import app.hunt.events.MelriZoStatusBottomSheet
import app.kyc2.VerificationNavigator
import app.card.result.Failure
import app.card.result.Success
import app.viewmodel3.ExchangeViewModel
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentState
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.melrizo.found.TioFoundActivity
import com.jalronex.core_ui.views.chart.LineChart
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl as o_2

/**
 * The name and signature handed to the base class are never read in invoke; id alone decides which
 * branch runs.
 */
class DispatchingReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int
) : o_2(
    arity,
    boundReceiver,
    owner,
    name,
    signature, flags
), Function1<Any?, Any?> {

    /**
     * Binds a CardFieldController. Id 13 names onInputTextChanged with a String signature, and any
     * other id names onFocusChanged with a Boolean signature, to match branches 13 and 12 of
     * invoke.
     */
    constructor(cardField: CardFieldController, id: Int) : this(
        1,
        cardField,
        CardFieldController::class.java,
        if (id == 13) "onInputTextChanged" else "onFocusChanged",
        if (id == 13) "onInputTextChanged\$card_standardRelease(Ljava/lang/String;)V" else "onFocusChanged\$card_standardRelease(Z)V",
        0,
        id
    )

    /**
     * Side-effect branches yield Unit, and the others return their value, such as a Condition's
     * Boolean or a lookup result.
     */
    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> { // cvv onFocusChangedv1
                val it = (o as Boolean)
                val receiver = (this.receiver as ExchangeViewModel).cvvDelegate
                val wasFocused = receiver.hasBeenFocused
                val repository = receiver.stateRepository
                // Gaining focus only sets the flag. Validation waits for a blur after at least one
                // focus, and only when the text is not blank, so an untouched or emptied field
                // never shows an error.
                if (it) {
                    wasFocused.value = true
                }
                if (!it && wasFocused.value && !repository.state.field.input.text.value.isBlank()) {
                    val result = receiver.validate(repository.state.field.input.text.value)
                    // A Failure copies its message into the field's error state before the error
                    // is shown, so the visible text always belongs to this result.
                    when (result) {
                        is Success -> receiver.showError(false)
                        is Failure -> {
                            val msg = result.error.message
                            repository.state.field.error.message.value = msg
                            receiver.showError(true)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            1 -> { // earn history
                val it = (o as ListItemMarker)
                val receiver = (this.receiver as EarnHistoryFragment)
                // Only these two marker types act; any other ListItemMarker is ignored.
                when (it) {
                    is StakingClicked -> receiver.navigator().navigate(RewardsHistory(it.staking.uuid))
                    is TabSelected -> receiver.sendEvent(TabChangedEvent(it.tab))
                }
            }

            2 -> {  // rewards history
                val it = (o as StakingFlowMarker)
                val receiver = (this.receiver as RewardsHistoryFragment)
                // Period taps navigate with both the staking and period ids; reward taps become an
                // event carrying the transaction id.
                when (it) {
                    is PeriodClicked -> receiver.navigator().navigate(
                        PeriodDetails(
                            it.data.stakingUuid,
                            it.data.periodUuid
                        )
                    )

                    is RewardClicked -> receiver.sendEvent(RewardClickedEvent(it.data.transactionUuid))
                }
            }

            3 -> {
                // stake modify
                val it = (o as AmountChipAction)
                val receiver = (this.receiver as StakeModifyFragment)

                // Each chip action maps to exactly one event, and percent values and amounts pass
                // through unchanged.
                when (it) {
                    is AmountChipClicked -> receiver.sendEvent(AmountChipClickedEvent(it.percentValue))
                    is AmountChanged -> receiver.sendEvent(AmountChangedEvent(it.amount))
                    is ContinueClicked -> receiver.sendEvent(ContinueEvent)
                    is InfoClicked -> receiver.sendEvent(InfoEvent)
                    is CloseClicked -> receiver.sendEvent(CloseEvent)
                }

            }

            // Ids 4, 5 and 6 forward the raw argument to the receiver's resolve, entries map or
            // test.
            4 -> (this.receiver as KeyedLookup).resolve(o)
            5 -> (this.receiver as KeyedLookup).entries[o]
            6 -> (this.receiver as Condition).test(o)

            11 -> {
                // A null argument skips every timeout call, and each null field skips only its
                // own. Non-null values are converted with toLong and passed in milliseconds,
                // except Long.MAX_VALUE, which is passed as 0: 5000 goes in as 5000,
                // Long.MAX_VALUE as 0.
                val timeouts = o as Wn.S_2?
                val config = (this.receiver as Un.e_2).d
                val builder = (Un.e_2.i.value as gr.I_2).a()
                builder.a = gr.t_2()
                // config.a runs on the builder before any timeout call, so the timeout values are
                // applied after it on the same builder.
                config.a.invoke(builder)
                if (timeouts != null) {
                    val timeoutMillis = timeouts.b
                    if (timeoutMillis != null) {
                        val millis = timeoutMillis.toLong()
                        builder.c(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                    }
                    val sharedTimeoutMillis = timeouts.c
                    if (sharedTimeoutMillis != null) {
                        val millis = sharedTimeoutMillis.toLong()
                        val unit = TimeUnit.MILLISECONDS
                        builder.e(if (millis == Long.MAX_VALUE) 0L else millis, unit)
                        // The same value and the same mapping go to both e and f.
                        builder.f(if (millis != Long.MAX_VALUE) millis else 0L, unit)
                    }
                }
                gr.I_2(builder)
            }

            14 -> {
                val targetEvent = o as TioEvent
                val receiver = (this.receiver as MelriZoStatusBottomSheet)
                when (targetEvent) {
                    is ButtonClicked -> when (targetEvent.huntState) {
                        MelriZoState.CommunityHacked -> {
                            val intent = Intent(
                                receiver.requireContext(),
                                SumsubActivity::class.java
                            ).apply {
                                putExtra("scenario", ChallengeMessage.MAIN)
                            }
                            receiver.startActivity(intent)
                            // overridePendingTransition(0, 0) disables the animations for the
                            // launch just made, so it must come right after startActivity.
                            receiver.requireActivity().overridePendingTransition(0, 0)
                        }

                        MelriZoState.TioNotFound,
                        MelriZoState.TioAvailable,
                        MelriZoState.TioHacked,
                        MelriZoState.CommunityNotFound -> receiver.dismiss()

                    }

                    is TioClicked -> receiver.start(
                        TioFoundActivity::class,
                        IntentSetup(28, targetEvent, receiver)
                    )

                    is DismissClicked -> receiver.dismiss()
                    is TermsClicked -> {
                        // The package is set on the intent inside tabs before tabs.f is called
                        // with the context and parsed url, so the chosen custom tabs package
                        // applies to that call.
                        val tabs = w.e_2().q()
                        val intent = tabs.a as Intent
                        val context = receiver.requireContext()
                        intent.setPackage(getCustomTabsPackageName(context))
                        tabs.f(receiver.requireContext(), Uri.parse(targetEvent.url))
                    }
                }
            }

            15 -> {
                val hidden = o as Boolean
                val activity = (this.receiver as VerificationNavigator).host.listener as MainActivity
                // The shadow is touched only while the home tab is current. hidden true sets it to
                // GONE, and false sets it to VISIBLE.
                if (activity.currentTab.value == MainTab.HOME) {
                    activity.shadowView?.visibility = if (!hidden) View.VISIBLE else View.GONE
                }
            }

            16 -> {
                val focused = o as Boolean
                val receiver = (this.receiver as e0.p_2)
                val pressed = receiver.D
                // Gaining focus only calls b1. Losing focus runs the walk below when q is set, and
                // then always calls pressed.c() and c1().
                if (focused) {
                    receiver.b1()
                } else {
                    if (receiver.q != null) {
                        // walk the occupied slots of the map and launch a job for every stored interaction
                        val values = pressed.c
                        val metadata = pressed.a
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                // A group whose masked test equals the constant is skipped whole;
                                // any other group is scanned slot by slot.
                                if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                    // The count is 8 for every group before lastGroup and 7 for
                                    // lastGroup. At group == lastGroup the difference is 0,
                                    // 0.inv() is -1, and ushr(31) gives 1. For earlier groups the
                                    // difference is negative, its inverse is non-negative, and the
                                    // shift gives 0.
                                    val count = 8 - (group - lastGroup).inv().ushr(31)
                                    for (index in 0 until count) {
                                        // The low byte is the current slot's tag. Below 0x80 the
                                        // slot holds a value at index group * 8 + index in values;
                                        // for example, group 1, index 2 reads values[10].
                                        if ((slot and 0xFFL) < 0x80L) {
                                            val interaction = values[(group shl 3) + index] as i0.m
                                            Cq.G_2.B(
                                                receiver.H0(), null, null,
                                                e0.k_2(
                                                    receiver,
                                                    interaction,
                                                    null
                                                ), 3
                                            )
                                        }
                                        // Shifting right by 8 brings the next slot's tag into the
                                        // low byte.
                                        slot = slot shr 8
                                    }
                                    // A count other than 8 occurs only at lastGroup, so this ends
                                    // the walk there.
                                    if (count != 8) break
                                }
                                if (group == lastGroup) break
                                group++
                            }
                        }
                    }

                    pressed.c()
                    receiver.c1()
                }
            }

            // Both ids share this handler. The argument may be any Number and is read as a Float x
            // position.
            17, 18 -> (this.receiver as LineChart).run {
                val x = (o as Number).toFloat()
                highlighter.isHighlighting = true
                highlighter.highlightX = x
                // The chart is redrawn with the new highlight, then the index found at x is passed
                // to onHighlight with true; nothing is called when onHighlight is null.
                invalidate()
                val index = highlighter.indexAt(x)
                onHighlight?.invoke(true, index)
            }

            19 -> { // captcha success
                (this.receiver as AuthStartComponent)
                    .run {
                        // The captcha token is dispatched before the account state is updated with
                        // AuthStateUpdate(1) under the LoginCaptchaSuccess event name.
                        dispatch(CaptchaSuccessEvent(o as String))
                        accountState.update(AuthStateUpdate(1), EventName.LoginCaptchaSuccess)
                    }
            }

            13 -> (this.receiver as CardFieldController).onInputTextChanged(o as String)
            // The resolved value is cast to Int, so any other result type fails here.
            8, 9, 10 -> (this.receiver as KeyedLookup).resolve(o) as Int

            20 -> (this.receiver as TextConverter).convert(o as String)
            21 -> { // cvv onInputTextChangedv1
                (this.receiver as CvvInputController)
                    .run {
                        // Non-digits are dropped before storing, so "12a3" becomes "123". Each
                        // edit also clears any shown error before onValueChanged runs.
                        stateRepository.state.field.input.text.value = (o as String).filter(Char::isDigit)
                        showError(false)
                        onValueChanged()
                    }
            }

            22 -> (this.receiver as CvvInputController) // cvv onFocusChangedv2
                .run {
                    val it = o as Boolean
                    val wasFocused = hasBeenFocused
                    if (it) {
                        wasFocused.value = true
                    }
                    // Same rule as id 0, checked only on a blur after a first focus and with
                    // non-blank text. Here validity comes from isValidCvv with the card's scheme,
                    // and the error text comes from stringProvider.
                    if (!it && wasFocused.value && !cvv().isBlank()) {
                        if (isValidCvv(cvv(), cardInfo.scheme))
                            showError(false) else {
                            stateRepository.state.field.error.message.value =
                                stringProvider.getString(2131886638)
                            showError(true)
                        }
                    }
                }

            12 -> (this.receiver as CardFieldController).onFocusChanged(o as Boolean)
            7 -> {
                // The receiver is only type-checked; the result is always true, whatever the
                // argument.
                this.receiver as AcceptAll
                true
            }

            // This return leaves invoke with the lookup result, the same value the other branches
            // yield through the when.
            23 -> return (this.receiver as LookupScope).lookup(
                o as LookupName
            )
            // The element is not resolved here; it is wrapped in a new ScopedLookup bound to the
            // receiver scope.
            24 -> ScopedLookup(
                this.receiver as LookupScope,
                o as LookupElement
            )
            25 -> (this.receiver as PaymentSession).run {
                val outcome = o as Outcome
                // The pending id is read and set to null in one step, so only the first outcome
                // gets it and a later one passes null.
                val nonce = pendingPaymentId.also { pendingPaymentId = null }
                // Only success cancels waitingJob before moving to Completed. A decline shows the
                // localized TryAgain message, using the translations for componentLocale when
                // config has any, and a default outcome just resets.
                when (outcome) {
                    is SuccessOutcome -> {
                        waitingJob?.cancel()
                        updateState(PaymentState.Completed, nonce)
                    }

                    is DeclinedOutcome -> updateState(
                        PaymentState.Declined(
                            PaymentUiUtils.localizedMessage(
                                ErrorMessageKey.TryAgain,
                                stringProvider,
                                config.translations?.get(componentLocale)
                            )
                        ), nonce
                    )

                    is DefaultOutcome -> updateState(PaymentState.Default, nonce)
                }
            }

            26, 28 -> (this.receiver as PaymentSession).run {
                // Unlike id 25, the id passed along with the Default state is the argument itself,
                // not the stored pending id.
                updateState(PaymentState.Default, o as String)
            }

            27 -> (this.receiver as ComponentStore)
                .run {
                    val compositeDisposable = o as PaymentMethodComponent
                    // The analytics event is sent only for names missing from paymentMethodNames,
                    // and only when jsonService is present; the callback and the selection update
                    // run in every case.
                    if (PaymentUiUtils.paymentMethodNames.value[compositeDisposable.name.value] == null) store.jsonService?.payment(
                        AnalyticsEvent.PaymentMethodSelected,
                        ProductEventProperties(ComponentName.Flow.value, compositeDisposable.name.value)
                    )
                    store.callbacks.onPaymentMethodSelected?.invoke(
                        compositeDisposable
                    )
                    // The selection is stored last, after analytics and the callback.
                    store.selection.selectedMethod.value = MethodKey(compositeDisposable.name)
                }

            else -> (this.receiver as ElementFactory).create(o as ElementKey)
        }
    }
}
