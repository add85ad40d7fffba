/*
 * Draws one of six item lists inside a composition that is already open, and kind picks the
 * branch: values 0 through 4 each have their own branch, and every other value uses the last one.
 * Each branch reads p2 as the Composer and p3 as the change flags. It then either emits every
 * element of items in list order, or skips the group when the composer reports that nothing needs
 * to run. onItemClick is handed to each row, or wrapped in a remembered click action, so a tap
 * reports back through that single callback. Each element is cast to the type its branch expects,
 * so a list that does not match kind throws on its first element.
 */
package app.ui.screen2

import app.ui.theme.ColorTokens
import app.dispatch6.CryptoWallet as CryptoWalletItem
import app.dispatch6.FiatWallet as FiatWalletItem
import app.draw.ResourceId
import app.hunt.events.IndexSelectAction
import app.hunt.events.TreasureHuntStatusContent
import app.support.CoinItems
import app.support.IconComponents
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.clickable
import app.support.WalletItems
import app.support2.CurrencyRows
import app.support2.CurrencyWalletItems
import exchange.payment.model.data
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.currentComposer
import app.ui.theme.ThemeHost
import app.wallet.overview.CryptoWalletItem as OverviewCryptoWalletItem
import app.wallet.overview.FiatWalletItem as OverviewFiatWalletItem
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import exchange.payment.model.ExchangePaymentItem
import exchange.payment.model.ExchangePaymentPlaceholder
import exchange.payment.model.FirstExchangePayment
import exchange.payment.model.OtherExchangePayment
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/**
 * Composable content lambda shared by several list screens; [kind] selects which list is drawn.
 */
public class ListContentLambda(
    @JvmField val kind: Int,
    @JvmField val items: List<Any?>,
    @JvmField val onItemClick: (Any?) -> Unit

    ) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Unit {
        // kind is read once per call, and every branch returns Unit after it has either drawn its
        // rows or skipped them.
        val kind = this.kind
        if (kind == 0) {
            // p3 must be an Int and p2 a Composer, or the casts throw. force is false only
            // when bit 4 is set and bit 0 is clear: 16 gives false, while 17 and 0 give true.
            val i = p3 as Int
            val force = (i and 17) != 16
            val changed = i and 1
            val composer = p2 as Composer
            // When shouldExecute is false, skipToGroupEnd keeps the rows emitted by the previous
            // run instead of drawing them again.
            if (composer.shouldExecute(force, changed)) {
                val iterator = this.items.withIndex().iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    val idx = value.index
                    val item = value.value as CryptoWalletItem
                    // Dividers appear only between rows: for three items, indices 1 and 2 get a
                    // divider above them and index 0 gets none, so n items give n-1 dividers.
                    if (idx > 0) {
                        composer.startReplaceGroup(184192808)
                        // The divider color is read from the ThemeHost colors provider at this
                        // point in the tree, so the nearest provided ColorTokens win.
                        val theme51 = composer.consume(ThemeHost.colorsProvider) as ColorTokens
                        (@Composable { HorizontalDivider(modifier = Modifier.padding(horizontal = Dp(16f), vertical = Dp(0.0f)), thickness = Dp(1f), color = theme51.divider) } as (Composer, Int) -> Unit)(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // The first row still opens and closes its own empty group under a
                        // different key, so the composer can tell the first-row case apart from
                        // the divider case when the list changes.
                        composer.startReplaceGroup(179800356)
                        composer.endReplaceGroup()
                    }
                    // Every row gets the same onItemClick, so the callback receives whatever value
                    // that row passes to it.
                    CurrencyRows.currencyRow(null, item, this.onItemClick, composer, 0)
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (kind == 1) {
            val i = p3 as Int
            val force = (i and 17) != 16
            val changed = i and 1
            val composer = p2 as Composer
            if (composer.shouldExecute(force, changed)) {
                // Fiat wallets are drawn back to back, with no dividers and no replace groups
                // around them.
                val iterator = this.items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as FiatWalletItem
                    CurrencyWalletItems.CurrencyWalletItem(null, item, this.onItemClick, composer, 0)
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (kind == 2) {
            val i = p3 as Int
            val force = (i and 17) != 16
            val changed = i and 1
            val composer = p2 as Composer
            if (composer.shouldExecute(force, changed)) {
                val iterator = this.items.withIndex().iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    val idx = value.index
                    // Here each element of items is a Boolean: its index picks the icon slot and
                    // its value picks the list, so element 2 holding true reads
                    // iconResIdsSecondary[2]. The chosen list must be at least as long as items,
                    // or the lookup throws.
                    val isDarkTheme = value.value as Boolean
                    val iconResId = ((if (isDarkTheme) { TreasureHuntStatusContent.iconResIdsSecondary } else { TreasureHuntStatusContent.iconResIdsPrimary })[idx] as Number).toInt()
                    // The test tag carries the index, so the element at index 0 is tagged
                    // treasure_hunt_status_tio_0.
                    val tag = "treasure_hunt_status_tio_$idx"
                    val companion = Modifier
                    val taggedModifier = companion.testTag(tag)
                    var interactionSource = composer.rememberedValue()
                    val empty = Composer.Empty
                    // A new source is created only when the stored value is identical to Composer.Empty.
                    // Otherwise the earlier one is reused.
                    if (interactionSource === empty) {
                        interactionSource = androidx.compose.foundation.interaction.MutableInteractionSource()
                        composer.updateRememberedValue(interactionSource)
                    }
                    val source = interactionSource as androidx.compose.foundation.interaction.MutableInteractionSource
                    val onClick = this.onItemClick
                    // Uses or rather than || so that all three changed calls run on every pass and
                    // the composer's slot reads stay in the same order. A change in any of the
                    // three rebuilds the action.
                    val invalid = composer.changed(isDarkTheme) or composer.changed(onClick) or composer.changed(idx)
                    var onClickAction = composer.rememberedValue()
                    if (invalid || onClickAction === empty) {
                        onClickAction = IndexSelectAction(isDarkTheme, onClick, idx, 0)
                        composer.updateRememberedValue(onClickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickableModifier = taggedModifier.clickable(interactionSource = source, indication = null, onClick = onClickAction as () -> Unit)
                    // Box node emitted by hand: measure policy, locals, key hash and modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.BottomCenter, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val boxModifier = composer.materialize(clickableModifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode is paired with endNode further down. A new node is created
                    // only while inserting; otherwise the existing node is reused and its
                    // properties are updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when the node is inserted or when it differs from
                    // the remembered value, so an unchanged hash is not set again.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        Updater<ComposeUiNode>(composer).set(hashCode, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                    // Icons are drawn as 92 dp squares clipped to corners rounded by 16 dp.
                    val iconModifier = companion.size(Dp(92f)).clip(RoundedCornerShape(Dp(16f)))
                    (@Composable { IconComponents.renderIcon(ResourceId(iconResId), iconModifier) } as (Composer, Int) -> Unit)(composer, 0)
                    // Closes the box opened by startReusableNode, which leaves the icon as the
                    // box's only child.
                    composer.endNode()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (kind == 3) {
            val i = p3 as Int
            val force = (i and 17) != 16
            val changed = i and 1
            val composer = p2 as Composer
            if (composer.shouldExecute(force, changed)) {
                val iterator = this.items.iterator()
                while (iterator.hasNext()) {
                    // Three shapes are accepted: FirstExchangePayment and OtherExchangePayment
                    // draw a menu row, and the ExchangePaymentPlaceholder object draws a
                    // full-width divider.
                    val item = iterator.next() as ExchangePaymentItem
                    val isFirst = item is FirstExchangePayment
                    if (!isFirst && item !is OtherExchangePayment) {
                        // Any other item type ends in NoWhenBranchMatchedException, so new item
                        // types need their own branch.
                        if (item != ExchangePaymentPlaceholder) {
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(-1748887729)
                        val theme21 = composer.consume(ThemeHost.colorsProvider) as ColorTokens
                        (@Composable { HorizontalDivider(color = theme21.divider) } as (Composer, Int) -> Unit)(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // The payment row and the placeholder divider use different group keys, so
                        // switching an item between them replaces its slots instead of reusing
                        // them.
                        composer.startReplaceGroup(-1750628782)
                        val payment: ExchangePaymentData? = if (isFirst) {
                            (item as FirstExchangePayment).data
                        } else if (item is OtherExchangePayment) {
                            item.data
                        } else {
                            null
                        }
                        // Every path after composer.startReplaceGroup ends in exactly one composer.endReplaceGroup(). Keep
                        // that pairing when adding branches. A null payment draws nothing.
                        if (payment == null) {
                            composer.endReplaceGroup()
                        } else {
                            val content = PaymentMethodRowContent(payment)
                            // Wraps the row content for this payment in a composable lambda stored
                            // under a fixed key, so DropdownMenuItem can draw it in its text slot.
                            val composableLambda = composableLambda(composer, -1748468951, true, content)
                            val onClick = this.onItemClick
                            // changedInstance compares payment by identity, so a new payment
                            // object that equals the old one still rebuilds the click action.
                            val invalid = composer.changed(onClick) or composer.changedInstance(payment)
                            var onClickAction = composer.rememberedValue()
                            if (invalid || onClickAction === Composer.Empty) {
                                // The click passes the payment data to onItemClick, not the
                                // ExchangePaymentItem that wraps it.
                                onClickAction = { onClick(payment) }
                                composer.updateRememberedValue(onClickAction)
                            }
                            @Suppress("UNCHECKED_CAST")
                            (@Composable { DropdownMenuItem(text = { (composableLambda as (Composer, Int) -> Unit)(currentComposer, 0) }, onClick = onClickAction as () -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
                            composer.endReplaceGroup()
                        }
                    }
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else if (kind == 4) {
            val i = p3 as Int
            val force = (i and 17) != 16
            val changed = i and 1
            val composer = p2 as Composer
            if (composer.shouldExecute(force, changed)) {
                val iterator = this.items.withIndex().iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    val idx = value.index
                    // Same layout as kind 0, with dividers between rows, but each element is an
                    // overview crypto wallet item drawn by CoinItem.
                    val item = value.value as OverviewCryptoWalletItem
                    if (idx > 0) {
                        composer.startReplaceGroup(-1140044117)
                        val theme59 = composer.consume(ThemeHost.colorsProvider) as ColorTokens
                        (@Composable { HorizontalDivider(modifier = Modifier.padding(horizontal = Dp(16f), vertical = Dp(0.0f)), thickness = Dp(1f), color = theme59.divider) } as (Composer, Int) -> Unit)(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // This empty group marks the first-row case under its own key, just as in
                        // kind 0.
                        composer.startReplaceGroup(-1146365017)
                        composer.endReplaceGroup()
                    }
                    CoinItems.CoinItem(null, item, this.onItemClick, composer, 0)
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        } else {
            // Any other kind, including negative values and values above 4, lands here and treats
            // every element as an overview fiat wallet item.
            val i = p3 as Int
            val force = (i and 17) != 16
            val changed = i and 1
            val composer = p2 as Composer
            if (composer.shouldExecute(force, changed)) {
                val iterator = this.items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as OverviewFiatWalletItem
                    // Overview fiat wallets are drawn back to back with no dividers, and each one
                    // gets the shared onItemClick.
                    WalletItems.WalletItem(null, item, this.onItemClick, composer, 0)
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
    }
}
