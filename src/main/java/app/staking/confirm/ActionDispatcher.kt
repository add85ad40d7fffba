/*
 * Bundles many unrelated two-argument callbacks into one Function2 class. The kind chosen at
 * construction picks a branch in invoke, and target is the single object that branch acts on. Most
 * branches take p1 as a Compose Composer and p2 as a changed-flags Int, and render the target with
 * updateChangedFlags(1); kinds 13, 21 and 27 instead read the flags themselves to decide whether
 * to skip. Kinds 8 and 9 take a set of changed objects and filter it, then either record
 * invalidations on a Recomposer or forward the whole set once. The remaining kinds handle an SDK
 * completion result, a quick-reply selection, and updates to a target's fields that depend on the
 * type of p2.
 */
package app.staking.confirm

import app.buy.success.BuySuccessComponent
import app.buysuccess.BuySuccessLayout
import app.earn.EarnFragment
import app.ui.items.EarnHistoryFragment
import app.iban.info.IbanInfoBottomSheet
import app.iban.infosheet.BottomSheetInfoContent
import app.logging.Logger
import app.ui.fragments.NavigationActivity
import network.confirm.NetworkConfirmBottomSheet
import app.payment2.PaymentComposable
import app.payment2.PaymentOptionsComponent
import app.ui.staking.RewardsHistoryFragment
import app.savecard.SaveCardFragment
import app.convert.ScreenWrapper
import app.staking.ui.StakingFragment
import app.staking.modify.StakeModifyFragment
import app.staking.period.HeaderItem
import app.staking.period.StakingPeriodDetailsFragment
import app.kyc.SumsubCompletedEvent
import app.ui.theme.ComposableContent
import app.ui.theme.ThemeHost
import app.support2.PeriodDetailsUi
import app.support2.RewardsHistoryUi
import app.ui.common.StateObservers
import app.ui.screens.ConfirmComposables
import app.ui.shell.VerifiedStateFragment
import app.melrizo.WalletPickerFragment
import app.melrizo.WalletPickerViewModel
import app.ui.pager.WalletPickerCoinFragment
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.jalronex.application.ui.main.buycrypto.payment.PaymentOptionsActivity
import com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import zendesk.ui.android.conversation.quickreply.QuickReplyView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

/**
 * kind is fixed at construction and selects the branch in invoke. target must be an instance of
 * the type that branch casts to, or the first invoke throws ClassCastException; nothing is checked
 * at construction.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
) : Function2<Any?, Any?, Any?>
{
    /**
     * Takes the arguments in the order (target, unused, kind) and drops the middle Int, so it only
     * reorders the arguments for the primary constructor.
     */
    constructor(target: Any?, unused: Int, kind: Int) : this(kind, target)

    /**
     * Every branch returns Unit, including the early exits in kind 9. p1 and p2 are cast at the
     * top of each branch, so wrong argument types throw before that branch does anything else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        when (kind)
        {
            0 -> {
                val action = target as NavigateBackAction
                // The incoming p2 is cast only as a check. Each render gets updateChangedFlags(1) instead.
                val composer = p1 as Composer
                p2 as Int
                ConfirmComposables.renderBackAction(action, composer, updateChangedFlags(1))
            }

            1 -> {
                val factory = target as ButtonClickListenerFactory
                val composer = p1 as Composer
                p2 as Int
                ConfirmComposables.renderClickListener(factory, composer, updateChangedFlags(1))
            }

            2 -> {
                val fragment = target as VerifiedStateFragment
                val composer = p1 as Composer
                p2 as Int
                fragment.render(composer, updateChangedFlags(1))
            }

            3 -> {
                val fragment = target as EarnFragment
                val composer = p1 as Composer
                p2 as Int
                fragment.render(composer, updateChangedFlags(1))
            }

            4 -> {
                val sheet = target as IbanInfoBottomSheet
                val composer = p1 as Composer
                p2 as Int
                sheet.render(composer, updateChangedFlags(1))
            }

            5 -> {
                val content = target as BottomSheetInfoContent
                val composer = p1 as Composer
                p2 as Int
                content.render(composer, updateChangedFlags(1))
            }

            6 -> {
                val fragment = target as EarnHistoryFragment
                val composer = p1 as Composer
                p2 as Int
                fragment.render(composer, updateChangedFlags(1))
            }

            7 -> {
                // p1 is cast only as a check and is otherwise unused. The three type tests below
                // are independent ifs, not else-ifs, so a p2 matching several types runs each
                // matching block in order.
                val dispatcher = target as U0.j_2
                p1 as Int
                if (p2 is M0.j_2) {
                    // dispatcher.h is created on first use and stored back, so later calls reuse
                    // the same Z.P_2. Each M0.j_2 is added to it via k and then passed to b on
                    // dispatcher.e.
                    var observers = dispatcher.h as Z.P_2?
                    if (observers == null) {
                        observers = Z.P_2()
                        dispatcher.h = observers
                    }
                    observers.k(p2)
                    (dispatcher.e as O0.e_2).b(p2)
                }
                if (p2 is M0.M0_2) {
                    dispatcher.e(p2)
                }
                if (p2 is ScopeUpdateScope) {
                    p2.d()
                }
            }

            8 -> {
                // Records the changed objects as invalidations on the recomposer while holding its
                // lock, then wakes it through the continuation returned by w().
                val recomposer = target as Recomposer
                val changed = p1 as Set<*>
                p2 as W0.f_2
                // The continuation is obtained inside the lock on recomposer.b but resumed only
                // after the block exits, so resumeWith is never called with that lock held. It is
                // null when the state check fails or when w() returns null.
                val continuation: Cq.j_2? = synchronized(recomposer.b) {
                    // In the M0.D0_2 ordering, any state below Idle skips recording and the call
                    // to w(), so the changed set is dropped.
                    if ((recomposer.t.value as M0.D0_2) >= M0.D0_2.Idle) {
                        val invalidations = recomposer.g
                        // O0.h_2 exposes its backing scatter set, which is walked directly. Any
                        // other Set goes through the plain loop further down, which uses the same
                        // filter.
                        if (changed is O0.h_2) {
                            val scatterSet = changed.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // metadata holds one Long per group of eight one-byte slots, and
                            // lastIndex is the last group scanned. A metadata array of size 1 or
                            // less makes it negative, so no element is visited.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                // Walks the occupied slots of the scatter set's metadata groups.
                                while (true) {
                                    var slot = metadata[i]
                                    // A group that fails this mask test is skipped whole, without
                                    // checking its slots one by one.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for every group before the last and 7 for the
                                        // last. At i = lastIndex, (0).inv() is -1 and ushr 31
                                        // gives 1. At i < lastIndex the difference is negative,
                                        // its inverse is non-negative, and ushr 31 gives 0.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A low byte under 128 marks a filled slot, whose
                                            // element sits at index i * 8 + j; for example, group
                                            // 2, slot 3 reads elements[19].
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // A W0.t_2 element is recorded only when its g(1) is
                                                // true; elements of any other type are always
                                                // recorded.
                                                if (element !is W0.t_2 || element.g(1)) {
                                                    invalidations.d(element)
                                                }
                                            }
                                            // Moves the next slot's byte into the low eight bits
                                            // for the following test.
                                            slot = slot shr 8
                                        }
                                        // Only the last group has fewer than eight slots, so the
                                        // scan stops after it.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is W0.t_2 && !element.g(1)) {
                                    continue
                                }
                                invalidations.d(element)
                            }
                        }
                        // w() is called once, after all elements are recorded, and its result
                        // becomes the continuation resumed below.
                        recomposer.w()
                    } else {
                        null
                    }
                }
                if (continuation != null) {
                    (continuation as Cq.l).resumeWith(Result.success(Unit))
                }
            }

            9 -> {
                // Unlike kind 8, this does not record each element. It sends the whole changed set
                // through channel.g once, as soon as one element passes the g(4) filter, and sends
                // nothing if none does.
                val channel: Eq.z_2 = target as Eq.h_2
                val changed = p1 as Set<*>
                p2 as W0.f_2
                if (changed is O0.h_2) {
                    val scatterSet = changed.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        // Walks the occupied slots of the scatter set's metadata groups.
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is W0.t_2 || element.g(4)) {
                                            channel.g(changed)
                                            // Returning here stops the scan, so g is called at
                                            // most once per invocation even when many elements
                                            // qualify.
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // The scatter-set path always returns here, so the any() check below runs only
                    // for other Set types.
                    return Unit
                }
                // Same filter as the scatter walk: one element that is not a W0.t_2, or one whose
                // g(4) is true, triggers a single send. An empty set sends nothing.
                if (changed.any { it !is W0.t_2 || it.g(4) }) {
                    channel.g(changed)
                }
            }

            10 -> {
                val sheet = target as NetworkConfirmBottomSheet
                val composer = p1 as Composer
                p2 as Int
                sheet.render(composer, updateChangedFlags(1))
            }

            11 -> {
                val fragment = target as StakingPeriodDetailsFragment
                val composer = p1 as Composer
                p2 as Int
                fragment.render(composer, updateChangedFlags(1))
            }

            12 -> {
                // This HeaderItem comes from app.staking.period; kind 18 renders the separate
                // app.rewards.HeaderItem through RewardsHistoryUi.
                val header = target as HeaderItem
                val composer = p1 as Composer
                p2 as Int
                PeriodDetailsUi.header(header, composer, updateChangedFlags(1))
            }

            13 -> {
                val activity = target as PaymentOptionsActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                // Unlike the plain render branches, this one uses the incoming flags. For changed
                // = 2, (2 and 3) is 2, so the first argument is false and the composer may skip;
                // for 0, 1 or 3 it is true. When the branch runs, the activity's childStack is
                // observed as state, and the content in its value is rendered with changed 0.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ((StateObservers.observeAsState(activity.childStack.value as F6.a_2, composerImpl).value as E6.a_2).a.b as ComposableContent).render(composerImpl, 0)
                } else {
                    // skipToGroupEnd leaves the content already composed in this group in place
                    // instead of rendering it again.
                    composerImpl.skipToGroupEnd()
                }
            }

            14 -> {
                val payment = target as PaymentComposable
                val composer = p1 as Composer
                p2 as Int
                payment.render(composer, updateChangedFlags(1))
            }

            15 -> {
                val component = target as PaymentOptionsComponent
                val composer = p1 as Composer
                p2 as Int
                component.render(composer, updateChangedFlags(1))
            }

            16 -> {
                // The completion result and SDK state are logged together, then handed to the
                // activity as one SumsubCompletedEvent.
                val activity: NavigationActivity = target as SumsubActivity
                val result = p1 as SNSCompletionResult
                val state = p2 as SNSSDKState
                Logger.log(activity, "SumsubLog SumsubSDK.onCompleted() $result $state")
                activity.handleEvent(SumsubCompletedEvent(result, state))
            }

            17 -> {
                val fragment = target as RewardsHistoryFragment
                val composer = p1 as Composer
                p2 as Int
                fragment.render(composer, updateChangedFlags(1))
            }

            18 -> {
                val header = target as app.rewards.HeaderItem
                val composer = p1 as Composer
                p2 as Int
                RewardsHistoryUi.header(header, composer, updateChangedFlags(1))
            }

            19 -> {
                val fragment = target as StakeModifyFragment
                val composer = p1 as Composer
                p2 as Int
                fragment.render(composer, updateChangedFlags(1))
            }

            20 -> {
                val fragment = target as SaveCardFragment
                val composer = p1 as Composer
                p2 as Int
                fragment.render(composer, updateChangedFlags(1))
            }

            21 -> {
                val fragment = target as WalletPickerFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // collectAsState runs inside the composition through the cast lambda, so
                    // uiState is a State that follows the view model's uiState flow. The fragment
                    // and that State go into a ScreenWrapper of kind 1, which is rendered inside
                    // ThemeHost.wrap.
                    val uiState = (@Composable { (fragment.viewModel.value as WalletPickerViewModel).uiState.collectAsState() } as (Composer, Int) -> State<Any?>)(composerImpl, 0)
                    ThemeHost.wrap(false, ScreenWrapper(1, fragment, uiState), composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            22 -> {
                val wrapper = target as ScreenWrapper
                val composer = p1 as Composer
                p2 as Int
                wrapper.render(composer, updateChangedFlags(1))
            }

            23 -> {
                val fragment = target as StakingFragment
                val composer = p1 as Composer
                p2 as Int
                fragment.render(composer, updateChangedFlags(1))
            }

            24 -> {
                val fragment = target as WalletPickerCoinFragment
                val composer = p1 as Composer
                p2 as Int
                fragment.render(composer, updateChangedFlags(1))
            }

            25 -> {
                // This is app.staking.details.StakingFragment, a different class from the
                // app.staking.ui StakingFragment rendered by kind 23.
                val fragment = target as app.staking.details.StakingFragment
                val composer = p1 as Composer
                p2 as Int
                fragment.render(composer, updateChangedFlags(1))
            }

            26 -> {
                // Handles a quick-reply choice: the rendering's callback receives the chosen id
                // and text, and then every option except the selected one is disabled.
                val view = target as QuickReplyView
                val id = p1 as String
                val text = p2 as String
                val rendering = view.c
                val container = view.a
                val onOptionSelected = rendering.a
                // When the rendering has no callback, nothing is reported, but the options are
                // still disabled below.
                onOptionSelected?.invoke(Qu.a_2(id, text))
                val childCount = container.childCount
                for (i in 0 until childCount) {
                    val child = container.getChildAt(i)
                    val option = child as? Qu.f_2
                    // Children that are not Qu.f_2, the selected option itself, and options with
                    // no children are left unchanged. For each remaining option, only its first
                    // child is disabled.
                    if (option != null && !option.isSelected && option.childCount > 0) {
                        option.getChildAt(0).isEnabled = false
                    }
                }
            }

            27 -> {
                val activity = target as BuySuccessActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as Composer
                // Same skip logic and childStack rendering as kind 13, applied to
                // BuySuccessActivity.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ((StateObservers.observeAsState(activity.childStack.value as F6.a_2, composerImpl).value as E6.a_2).a.b as ComposableContent).render(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            28 -> {
                val layout = target as BuySuccessLayout
                val composer = p1 as Composer
                p2 as Int
                layout.render(composer, updateChangedFlags(1))
            }

            else -> {
                // Every kind outside 0 to 28, negatives included, lands here, so a target that is
                // not a BuySuccessComponent throws ClassCastException.
                val component = target as BuySuccessComponent
                val composer = p1 as Composer
                p2 as Int
                component.render(composer, updateChangedFlags(1))
            }
        }
        return Unit
    }
}
