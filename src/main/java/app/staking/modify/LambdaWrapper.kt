/*
 * Holds three captured values and forwards them, cast to concrete types, to one of many
 * composables or handlers, picked by the opcode set at construction. invoke(first, second)
 * switches on opcode and in most branches passes first as the Composer. The four constructors
 * differ only in argument order and all set the same four fields. Each branch's casts must match
 * the types the creator passed, or invoke throws ClassCastException.
 */
package app.staking.modify

import accountcreation.CreateAccountScreenKt
import accountcreation.CreateAccountState

import app.buy.success.BuySuccessState

import card.CardDesignState

import app.payment3.CheckoutHelper
import checkout.PaymentMethodAction

import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.rememberme.di.DiComponent
import com.jalronex.domain.enums.melrizo.MelriZoType

import components.ActionBars
import app.support2.AmountScreens
import components.ChoiceSections
import components.CurrencyRows
import app.support2.EventSections
import components.ItemListScreens
import components.LabelViews
import app.support.RememberMeScreens
import app.support2.WalletComposables
import app.support2.WalletScreens

import app.zenrirex.ZenriRexComposables

import app.support.H5_2

import app.fiat.transaction.FiatTransactionState
import app.fiat.transaction.TextItem

import app.dispatch8.N_2
import app.dispatch8.R0_2
import app.dispatch8.U0_2

import app.ui.screens3.InviteFriendsState

import itemlist.ItemListState

import kotlin.jvm.internal.G_2
import kotlin.jvm.internal.H_2

import overview.OverviewScreens
import overview.OverviewState

import app.ui.picker.PaymentMethodState

import app.zenrirex.ZenriRexState

import references.BoundFunctionReference

import app.feature.y9.RememberMeViewModel

import app.order.SellReviewState

import app.brivotor.TioFoundData

import app.hunt.events.MelriZoStatusState
import app.hunt.events.TreasureHuntStatusContent

import transactions.TransactionDetailsState
import transactions.TransactionListItemState

import app.support.CurrencyUiModel
import app.support.InviteScreens
import app.support.PaymentUiKt
import app.support.ZenriRexHelper
import app.support.ScreenHelpers
import ui.StatusMessages
import ui.TioFoundScreens
import app.support.TransactionViewsKt

import app.melrizo.WalletPickerState

import app.ui.pager.CryptoWalletItem
import app.ui.pager.FiatWalletItem
import app.dispatch6.WalletPickerListState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Shared two-argument body for several composables and callbacks; [opcode] selects which one runs.
 */
public class LambdaWrapper : Function2<Any?, Any?, Unit> {

  /**
   * Picks the branch in invoke; any value outside 0 to 28 falls through to the ItemListContent
   * branch.
   */
  val opcode: Int

  /**
   * Not always a Modifier: branches 8, 9 and 20 cast it to Function0, 10 to PaymentMethodAction,
   * 14 to Int?, 25 and 26 to String.
   */
  val bound: Any?

  val target: Any?

  val callback: Any?

  public constructor(ignored: Int, opcode: Int, bound: Modifier?, target: Any?, callback: Function1<*, *>?) {
    // The leading Int is not stored; bound and callback are typed here, unlike the untyped
    // constructors below.
    this.opcode = opcode
    this.bound = bound
    this.target = target
    this.callback = callback
  }

  /**
   * Arguments come in the order target, callback, bound, opcode.
   */
  public constructor(target: Any?, callback: Any?, bound: Any?, opcode: Int) {
    this.opcode = opcode
    this.target = target
    this.callback = callback
    this.bound = bound
  }

  /**
   * The same as the constructor above, except for an extra Int before opcode that is discarded.
   */
  public constructor(target: Any?, callback: Any?, bound: Any?, ignored: Int, opcode: Int) {
    this.opcode = opcode
    this.target = target
    this.callback = callback
    this.bound = bound
  }

  /**
   * Takes bound before callback, so callers must keep this order or the casts in invoke get the
   * wrong values.
   */
  public constructor(target: Any?, bound: Any?, callback: Function1<*, *>?, ignored: Int, opcode: Int) {
    this.opcode = opcode
    this.target = target
    this.bound = bound
    this.callback = callback
  }

  /**
   * Only branches 10, 12 and 27 read second. Branch 28 casts it but discards it, and the other
   * composable branches pass a fixed changed mask instead.
   */
  override fun invoke(first: Any?, second: Any?) {
    when (opcode) {
      // The mask is always updateChangedFlags(1) and not derived from second; branch 13 alone uses
      // 391.
      0 -> StakingComposables.StakingContent(target as ModifyStakingState, callback as Function1<Any?, Unit>, bound as Modifier, first as Composer, updateChangedFlags(1))
      1 -> StakingComposables.DetailList(target as List<*>, callback as Function0<Unit>, bound as Modifier, first as Composer, updateChangedFlags(1))
      2 -> ChoiceSections.choiceSection(bound as Modifier, target as WalletPickerState, callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
      3 -> OverviewScreens.OverviewContent(target as OverviewState, callback as Function1<Any?, Unit>, bound as Modifier, first as Composer, updateChangedFlags(1))
      4 -> WalletScreens.bubbleBanner(target as BuySuccessState, callback as Function1<Any?, Unit>, bound as Modifier, first as Composer, updateChangedFlags(1))
      5 -> EventSections.EventSection(bound as Modifier, target as WalletPickerListState, callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
      6 -> CurrencyRows.currencyRow(bound as Modifier, target as CryptoWalletItem, callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
      7 -> WalletComposables.CurrencyWalletItem(bound as Modifier, target as FiatWalletItem, callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
      8 -> LabelViews.LabelView(target as CardDesignState, callback as Function0<Unit>, bound as Function0<Unit>, first as Composer, updateChangedFlags(1))
      9 -> ActionBars.ActionBar(target as MelriZoType, callback as Function0<Unit>, bound as Function0<Unit>, first as Composer, updateChangedFlags(1))
      // target and first are cast only as a type check; their values are unused, and the error
      // goes to the static handler with both actions.
      10 -> {
        target as CheckoutHelper
        val firstAction = callback as PaymentMethodAction
        val secondAction = bound as PaymentMethodAction
        first as PaymentMethodComponent
        val error = second as CheckoutError
        CheckoutHelper.handleCheckoutError(error, firstAction, secondAction)
      }
      11 -> PaymentUiKt.PaymentMethodsScreen(bound as Modifier, target as PaymentMethodState, callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
      12 -> {
        val viewModel = target as RememberMeViewModel
        val diComponent = callback as DiComponent
        val action = bound as Function0<Unit>
        val composer = first as Composer
        // Here second carries the Compose changed bits and does not come from a fixed mask.
        val changed = second as Int
        val composerImpl = composer as Composer
        // The body runs only when this check passes on the low two bits of changed. Otherwise skipToGroupEnd()
        // is called and nothing is emitted.
        if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Two remembered references to navigateToCard, both keyed on the view model.
          val viewModelChanged = composerImpl.changedInstance(viewModel)
          // rememberedValue reads the next slot, which holds Composer.Empty until something has
          // been stored there.
          var firstReference: Any? = composerImpl.rememberedValue()
          val empty = Composer.Empty
          if (viewModelChanged || firstReference === empty) {
            // Rebuilt only when the view model instance changes, so recompositions with the same
            // view model reuse the stored reference.
            firstReference = BoundFunctionReference(0, viewModel, RememberMeViewModel::class.java, "navigateToCard", "navigateToCard()V", 0, 14)
            composerImpl.updateRememberedValue(firstReference)
          }
          val navigateReference = firstReference as jp.g_2
          // Each remembered slot needs its own changedInstance check, since that check consumes a
          // slot too; dropping one would shift later slots.
          val viewModelChangedAgain = composerImpl.changedInstance(viewModel)
          var secondReference: Any? = composerImpl.rememberedValue()
          if (viewModelChangedAgain || secondReference === empty) {
            // Differs from the first reference only in its final argument.
            val reference = BoundFunctionReference(0, viewModel, RememberMeViewModel::class.java, "navigateToCard", "navigateToCard()V", 0, 15)
            composerImpl.updateRememberedValue(reference)
            secondReference = reference
          }
          // Receives the second reference in the second position and the first in the fourth, with
          // 0 as the changed mask.
          RememberMeScreens.AuthenticationScreen(diComponent, secondReference as jp.g_2 as Function0<Unit>, action, navigateReference as Function0<Unit>, composerImpl, 0)
        } else {
          // Leaves the group's slots untouched, so the remembered references survive to the next
          // run.
          composerImpl.skipToGroupEnd()
        }
      }
      13 -> Z2.e_2.a(target, bound as androidx.lifecycle.C_2, callback as Function1<Any?, Any?>, first as Composer, updateChangedFlags(391))
      // bound may be null here, since the cast is to Int?.
      14 -> TioFoundScreens.TioFoundContent(target as TioFoundData, bound as Int?, callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
      15 -> CreateAccountScreenKt.CreateAccountContent(bound as Modifier, target as CreateAccountState, callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
      16 -> TreasureHuntStatusContent.statusScreen(target as MelriZoStatusState, callback as Function1<Any?, Unit>, bound as Modifier, first as Composer, updateChangedFlags(1))
      17 -> InviteScreens.InviteScreen(target as InviteFriendsState, bound as Modifier, callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
      18 -> TransactionViewsKt.TransactionListItem(bound as Modifier, target as TransactionListItemState, callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
      19 -> TransactionViewsKt.TransactionDetails(bound as Modifier, target as TransactionDetailsState, callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
      20 -> ZenriRexHelper.renderZenriRexButtons(target as ZenriRexState, callback as Function0<Unit>, bound as Function0<Unit>, first as Composer, updateChangedFlags(1))
      21 -> ZenriRexComposables.showCurrencyFooter(target as String, callback as Function1<Any?, Unit>, bound as Modifier, first as Composer, updateChangedFlags(1))
      22 -> ScreenHelpers.showTransactionDetails(target as FiatTransactionState, callback as Function1<Any?, Unit>, bound as Modifier, first as Composer, updateChangedFlags(1))
      23 -> ScreenHelpers.showTransactionItem(bound as Modifier, target as TextItem, callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
      24 -> AmountScreens.CurrencyPicker(bound as Modifier, target as SellReviewState, callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
      // callback and bound are both Strings in this branch and the next, not a function and a
      // Modifier.
      25 -> AmountScreens.AmountRow(target as k1.c_2, callback as String, bound as String, first as Composer, updateChangedFlags(1))
      26 -> StatusMessages.ShowStatusMessage(target as CurrencyUiModel, callback as String, bound as String, first as Composer, updateChangedFlags(1))
      27 -> {
        // Keeps state across calls: lastPosition.a stores the position seen on the previous call.
        val node = target as N_2
        val lastPosition = callback as H_2
        val tracker = bound as V5.f_2
        val change = first as r1.t_2
        val delta = second as e1.b_2

        val position = x1.o_2.f(node).G(0L)
        // node.x is adjusted only when the newly read position differs from the stored one, using
        // a value derived from both.
        if (!e1.b_2.b(position, lastPosition.a)) {
          val shift = e1.b_2.e(position, lastPosition.a)
          node.x = e1.b_2.f(node.x, shift)
        }
        // Overwritten on every call, so the next call compares only against the latest position.
        lastPosition.a = position
        // Runs after any adjustment, so tracker sees the updated node.x.
        H5_2.b(tracker, change, node.x)
        val channel = node.u
        // When node.u is null, delta is not forwarded anywhere.
        if (channel != null) {
          channel.g(g0.s_2(delta.a))
        }
      }
      28 -> {
        // total.a is a running total shared across calls through the captured holder.
        val total = target as G_2
        val scrollValue = callback as U0_2
        val holder = bound as R0_2
        val value = first as Float
        second as Float

        // The input is value minus what has already been added. For example, value 10 with total.a
        // at 4 gives 6 before conversion.
        val request = scrollValue.h(scrollValue.d(value - total.a))
        val inner = holder.a
        // The result of the inner call is converted back and added to total.a, so each later call
        // works only from the part of value not yet counted.
        val consumed = scrollValue.d(scrollValue.g(inner.c(inner.k, request, 1)))
        total.a += consumed
      }
      else -> ItemListScreens.ItemListContent(bound as Modifier, target as ItemListState,
          callback as Function1<Any?, Unit>, first as Composer, updateChangedFlags(1))
    }
  }
}
