package app.ui.screen2

import M0.ComposerImpl
import app.colors.AppTheme
import app.ui.pager.CryptoWalletItem
import app.ui.pager.FiatWalletItem
import app.draw.ResourceId
import app.hunt.events.IndexSelectAction
import app.hunt.events.TreasureHuntStatusContent
import app.support.CoinItems
import app.support.IconComponents
import app.support.ModifierExtensions
import app.support.WalletItems
import app.support2.CurrencyRows
import app.support2.CurrencyWalletItems
import app.ui.lambdas.ListContentLambda1
import app.phone.verify.ComposeContentLambda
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
        // The kind value selects the list: 0 crypto rows, 1 fiat wallet items, 2 status icons, 3
        // exchange payments, 4 overview coins, and any other value overview fiat wallets.
        val kind = this.kind
        if (kind == 0) {
            // p3 must be an Int and p2 a ComposerImpl, or the casts throw. force is false only
            // when bit 4 is set and bit 0 is clear: 16 gives false, while 17 and 0 give true.
            val i = p3 as Int
            val force = (i and 17) != 16
            val changed = i and 1
            val composer = p2 as ComposerImpl
            if (composer.N(changed, force)) {
                val iterator = this.items.withIndex().iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    val idx = value.index
                    // Every element must be a CryptoWalletItem, or this cast throws
                    // ClassCastException.
                    val item = value.value as CryptoWalletItem
                    // Dividers go only between rows, so the first row has none and an empty list
                    // draws nothing.
                    if (idx > 0) {
                        composer.W(184192808)
                        val theme51 = composer.j(ThemeHost.colorsProvider) as AppTheme
                        I0.Q1_2.e(androidx.compose.foundation.layout.a_2.o(Y0.p_2.a, 16f, 0.0f, 2), 1f, theme51.colors.divider(), composer, 54, 0)
                        composer.p(false)
                    } else {
                        composer.W(179800356)
                        composer.p(false)
                    }
                    // Each row gets the same onItemClick. Which item was clicked depends on what
                    // currencyRow passes back.
                    CurrencyRows.currencyRow(null, item, this.onItemClick, composer, 0)
                }
            } else {
                composer.Q()
            }
            return Unit
        } else if (kind == 1) {
            val i = p3 as Int
            val force = (i and 17) != 16
            val changed = i and 1
            val composer = p2 as ComposerImpl
            if (composer.N(changed, force)) {
                val iterator = this.items.iterator()
                while (iterator.hasNext()) {
                    // Each element must be a FiatWalletItem. Rows have no dividers here.
                    val item = iterator.next() as FiatWalletItem
                    CurrencyWalletItems.CurrencyWalletItem(null, item, this.onItemClick, composer, 0)
                }
            } else {
                composer.Q()
            }
            return Unit
        } else if (kind == 2) {
            val i = p3 as Int
            val force = (i and 17) != 16
            val changed = i and 1
            val composer = p2 as ComposerImpl
            if (composer.N(changed, force)) {
                val iterator = this.items.withIndex().iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    val idx = value.index
                    // Elements here are Booleans. true selects iconResIdsSecondary and false
                    // selects iconResIdsPrimary.
                    val isDarkTheme = value.value as Boolean
                    // The index is used directly into the chosen array, so items must not be
                    // longer than that array or the lookup fails.
                    val iconResId = ((if (isDarkTheme) { TreasureHuntStatusContent.iconResIdsSecondary } else { TreasureHuntStatusContent.iconResIdsPrimary })[idx] as Number).toInt()
                    // The tag is unique per position. For example, index 2 gives
                    // "treasure_hunt_status_tio_2".
                    val tag = "treasure_hunt_status_tio_$idx"
                    val companion = Y0.p_2.a
                    val taggedModifier = androidx.compose.ui.platform.a_2.a(companion, tag)
                    var interactionSource = composer.K()
                    val empty = M0.n_2.a
                    // A new source is created only when the stored value is identical to M0.n_2.a.
                    // Otherwise the earlier one is reused.
                    if (interactionSource === empty) {
                        interactionSource = com.appsflyer.internal.k_2.i(composer)
                    }
                    val source = interactionSource as i0.k_2
                    val onClick = this.onItemClick
                    // `or` is used rather than `||` so all three calls always run. The action is
                    // rebuilt when any input changed or nothing usable is stored.
                    val invalid = composer.g(isDarkTheme) or composer.f(onClick) or composer.d(idx)
                    var onClickAction = composer.K()
                    if (invalid || onClickAction === empty) {
                        // The new action holds the Boolean, the callback and the index, so a click
                        // reports this element.
                        onClickAction = IndexSelectAction(isDarkTheme, onClick, idx, 0)
                        composer.h0(onClickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickableModifier = androidx.compose.foundation.c_2.b(taggedModifier, source, null, false, null, onClickAction as Function0<Unit>, 28)
                    // Box node emitted by hand: measure policy, locals, key hash and modifier
                    val measurePolicy = k0.o_2.d(Y0.d_2.h, false)
                    val hashCode = composer.T.hashCode()
                    val localMap = composer.l()
                    val boxModifier = Y0.a_2.c(composer, clickableModifier)
                    val factory = x1.k_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    M0.b_2.y(composer, measurePolicy, x1.k_2.f)
                    M0.b_2.y(composer, localMap, x1.k_2.e)
                    val setCompositeKeyHash = x1.k_2.g
                    if (composer.S || composer.K() != hashCode) {
                        Z0.a_2.B(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    M0.b_2.y(composer, boxModifier, x1.k_2.d)
                    val iconModifier = ModifierExtensions.clip(androidx.compose.foundation.layout.d_2.k(companion, 92f), s0.g_2.b(16f))
                    IconComponents.renderIcon(ResourceId(iconResId), iconModifier, null, null, 0.0f, null, composer, 0, 60)
                    composer.p(true)
                }
            } else {
                composer.Q()
            }
            return Unit
        } else if (kind == 3) {
            val i = p3 as Int
            val force = (i and 17) != 16
            val changed = i and 1
            val composer = p2 as ComposerImpl
            if (composer.N(changed, force)) {
                val iterator = this.items.iterator()
                while (iterator.hasNext()) {
                    // Elements must be ExchangePaymentItem. FirstExchangePayment,
                    // OtherExchangePayment and the ExchangePaymentPlaceholder object are handled.
                    val item = iterator.next() as ExchangePaymentItem
                    val isFirst = item is FirstExchangePayment
                    if (!isFirst && item !is OtherExchangePayment) {
                        // Any other item type ends in the exception built by t3.t_2.h, so new item
                        // types need their own branch.
                        if (item != ExchangePaymentPlaceholder) {
                            throw t3.t_2.h(composer, 220617798, false)
                        }
                        composer.W(-1748887729)
                        val theme21 = composer.j(ThemeHost.colorsProvider) as AppTheme
                        // The placeholder draws only a divider.
                        I0.Q1_2.e(null, 0.0f, theme21.colors.divider(), composer, 0, 3)
                        composer.p(false)
                    } else {
                        composer.W(-1750628782)
                        val payment: ExchangePaymentData? = if (isFirst) {
                            (item as FirstExchangePayment).data
                        } else if (item is OtherExchangePayment) {
                            item.data
                        } else {
                            null
                        }
                        // Every path after composer.W ends in exactly one composer.p(false). Keep
                        // that pairing when adding branches. A null payment draws nothing.
                        if (payment == null) {
                            composer.p(false)
                        } else {
                            val content = ComposeContentLambda(14, payment)
                            val composableLambda = U0.i_2.d(-1748468951, content, composer)
                            val onClick = this.onItemClick
                            // The click action is rebuilt only when the callback or the payment
                            // changed, or when nothing is stored yet.
                            val invalid = composer.f(onClick) or composer.h(payment)
                            var onClickAction = composer.K()
                            if (invalid || onClickAction === M0.n_2.a) {
                                onClickAction = ListContentLambda1(22, onClick, payment)
                                composer.h0(onClickAction)
                            }
                            @Suppress("UNCHECKED_CAST")
                            I0.r_2.b(composableLambda, onClickAction as Function0<Unit>, null, false, null, null, composer, 6, 508)
                            composer.p(false)
                        }
                    }
                }
            } else {
                composer.Q()
            }
            return Unit
        } else if (kind == 4) {
            val i = p3 as Int
            val force = (i and 17) != 16
            val changed = i and 1
            val composer = p2 as ComposerImpl
            if (composer.N(changed, force)) {
                val iterator = this.items.withIndex().iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    val idx = value.index
                    // This kind repeats kind 0, using the overview crypto type and CoinItem.
                    val item = value.value as OverviewCryptoWalletItem
                    if (idx > 0) {
                        composer.W(-1140044117)
                        val theme59 = composer.j(ThemeHost.colorsProvider) as AppTheme
                        I0.Q1_2.e(androidx.compose.foundation.layout.a_2.o(Y0.p_2.a, 16f, 0.0f, 2), 1f, theme59.colors.divider(), composer, 54, 0)
                        composer.p(false)
                    } else {
                        composer.W(-1146365017)
                        composer.p(false)
                    }
                    CoinItems.CoinItem(null, item, this.onItemClick, composer, 0)
                }
            } else {
                composer.Q()
            }
            return Unit
        } else {
            // Any kind not matched above, including negative values, lands here and expects
            // OverviewFiatWalletItem elements.
            val i = p3 as Int
            val force = (i and 17) != 16
            val changed = i and 1
            val composer = p2 as ComposerImpl
            if (composer.N(changed, force)) {
                val iterator = this.items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as OverviewFiatWalletItem
                    WalletItems.WalletItem(null, item, this.onItemClick, composer, 0)
                }
            } else {
                composer.Q()
            }
            return Unit
        }
    }
}
