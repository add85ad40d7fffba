/*
 * Routes a single Function1 callback to one of thirty behaviours, picked by the integer kind. The
 * captured object supplies the context, and the call argument supplies the input. Branches cast
 * the values they use to the types they expect, so whoever builds a dispatcher must pair each kind
 * with a matching captured object and matching arguments, or the cast throws ClassCastException.
 * Side-effect branches return Unit: they fill Intent extras, forward events, load or register
 * dependency modules, or dispose measure results. The others return a computed Boolean, String,
 * state object or consumed scroll amount.
 */
package app.buycrypto2

import android.content.Intent

import com.garvatro.components.interfaces.model.UpdateDetails
import com.jalronex.domain.entities.data.buycrypto.BuyCryptoSharedState
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.RpWalletData
import com.jalronex.domain.enums.exchange.ExchangeType

import io.customer.messaginginapp.gist.presentation.GistModalActivity
import io.customer.messaginginapp.gist.presentation.GistSdk
import io.customer.messaginginapp.state.InAppMessagingState
import io.customer.messaginginapp.state.ModalMessageState
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController

import app.authgate.AuthGateViewModel
import app.authgate.AuthGateEvent
import app.evnelor.EvneLorMode
import app.state5.StartBuyFlow
import app.state5.StartSellFlow
import app.state5.StartTransaction
import app.transaction.detail.OpenedFrom
import app.ui.notify.NotificationEvent
import app.ui.notify.ShowDepositInfoEffect
import app.ui.notify.WaitingDepositFragment
import app.ui.notify.WaitingDepositState
import app.ui.notify.WaitingDepositViewModel
import app.ui.screens4.CurrencyDataEvent
import app.ui.screens4.SellCryptoFragment
import app.ui.screens4.SellMethodState
import app.exchange.order.StartReviewOrderEffect
import app.ui.screens4.ScreenEvent2
import app.wallet.overview.WalletFragment
import app.wallet.overview.ChallengesEvent
import app.cardcvv.PaymentSession2
import app.databinding.WalletFragmentBinding
import app.di3.BeanDefinition
import app.di3.BeanKind
import app.results.ComparatorFactories
import app.rememberme4.DirectionalLayout
import app.rememberme4.LocaleStrings
import app.rememberme4.StringResolver
import appearance.Appearance
import theme.CustomTheme
import checkout.config.ComponentKeys
import checkout.config.ComponentModule
import checkout.config.CheckoutModuleDefinition
import rememberme.config.RememberMeConfig
import rememberme.config.EnvironmentType
import app.dashboard.DashboardViewModel
import app.dashboard.PageItem
import app.dashboard.PagerState
import ui.transaction.TransactionSignWalletFragment
import ui.transaction.TransactionMarker

import bootstrap.KoinAppBuilder
import collection.MeasureResultHolder
import injection.Module
import instance.Factory
import logger.Logger
import logging.Level
import precondition.Checks
import registry.DefinitionRegistry
import scope.ScopeQualifiers

import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import androidx.compose.ui.layout.MeasureResult

// Runs one of several callbacks, chosen by [kind], against the [captured] value.
class CallbackDispatcher(val kind: Int, val captured: Any?) :
    Function1<Any?, Any?> {
    /**
     * The when is used as an expression, so the last value of each branch is what invoke returns,
     * and run blocks ending in Unit return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Fills a launch Intent for the buy-crypto exchange with a fixed mode and flow type plus
        // the two currencies from the captured StartBuyCrypto. Extras are added to the passed
        // Intent in place.
        0 -> run { val start = captured as StartBuyCrypto; val intent = p1 as Intent
            intent.putExtra("mode", ExchangeType.BUY_CRYPTO)
            intent.putExtra("currency_from", start.currencyFrom)
            intent.putExtra("flow_type", UserAcquisitionFlow.Type.BUY_CRYPTO)
            intent.putExtra("currency_to", start.currencyTo)
            Unit }
        // Forwards a dialog event to the captured fragment; kinds 13, 16 and 22 repeat this
        // forwarding with other fragment and event types.
        1 -> run { val fragment = captured as BuyCryptoFragment; val event = p1 as DialogEvent; fragment.sendEvent(event); Unit }
        2 -> run { val fragment = captured as TransactionSignWalletFragment; val marker = p1 as TransactionMarker
            // Only Dismiss and Retry are handled. Retry is answered by sending Confirmed, and any
            // other marker value throws NoWhenBranchMatchedException.
            if (marker == TransactionMarker.Dismiss) {
                fragment.onBackAndHideKeyboard()
            } else if (marker == TransactionMarker.Retry) {
                fragment.sendEvent(TransactionMarker.Confirmed)
            } else {
                throw NoWhenBranchMatchedException()
            }
            Unit }
        3 -> GistModalActivity.B(captured as GistModalActivity, p1 as ModalMessageState)
        4 -> GistSdk.b(captured as GistSdk, p1 as Long?)
        5 -> InlineInAppMessageViewController.j(captured as InlineInAppMessageViewController, p1 as InAppMessagingState)
        // Acts only on a non-null cause; a null Throwable leaves the captured channel untouched.
        6 -> run { val channel = captured as io.ktor.utils.io.m; val cause = p1 as Throwable?; if (cause != null && !channel.l()) { channel.a(cause) }; Unit }
        // The Unit argument carries no data; every call submits a Continue event to the captured
        // view model.
        7 -> run { val vm = captured as AuthGateViewModel; p1 as Unit; vm.submit(AuthGateEvent.Continue); Unit }
        // Works as a predicate: two wallet records match when their uuids are equal, whatever
        // their other fields hold.
        8 -> (p1 as RpWalletData).uuid == (captured as RpWalletData).uuid
        9 -> run { val holder = captured as MeasureResultHolder
            val items = holder.items
            val count = holder.count
            // Disposes only the first count entries of items; slots at count or beyond are left
            // alone, and a count of zero disposes nothing.
            for (i in 0 until count) (items[i] as MeasureResult).dispose()
            Unit }
        10 -> run { val configModule = captured as Module; val app = p1 as KoinAppBuilder
            // The captured module is placed last, after the four shared component modules, and all
            // five are loaded in one call.
            val modules = listOf(
                ComponentModule.firstModule, ComponentModule.secondModule, ComponentModule.thirdModule,
                ComponentModule.fourthModule, configModule
            )
            val koin = app.koin
            val logger = koin.a as Logger
            val level = Level.INFO
            // The logger's level is NONE, so loading is timed and logged only if NONE admits INFO
            if (Level.NONE <= level) {
                // A monotonic time mark keeps the measured duration independent of wall-clock
                // changes.
                val start = TimeSource.Monotonic.markNow()
                app.loadModules(modules)
                val elapsed = start.elapsedNow()
                // The count is read from the registry's map after loading, so it is the total the
                // registry holds, not only the definitions added by this call.
                val count = ((koin.d as DefinitionRegistry).definitions as ConcurrentHashMap<*, *>).size
                // Microseconds divided by 1000.0 give fractional milliseconds, e.g. 2345 µs is
                // logged as 2.345 ms.
                val message = "Started $count definitions in ${elapsed.toLong(DurationUnit.MICROSECONDS) / 1000.0} ms"
                logger.display(level, message)
            } else {
                // Loads the same module list without timing or logging.
                app.loadModules(modules)
            }
            Unit }
        11 -> run { val config = captured as RememberMeConfig
            val module = p1 as Module
            // The twelve definitions below all share this root scope qualifier and the Singleton
            // kind. Each wraps the captured config with its own index from 0 to 11, and each index
            // is used exactly once.
            val scopeQualifier = ScopeQualifiers.root
            val kind = BeanKind.Singleton
            module.add(
                Factory(
                    BeanDefinition(
                        scopeQualifier,
                        RememberMeConfig::class,
                        null,
                        CheckoutModuleDefinition(config, 7),
                        kind,
                        emptyList()
                    )
                )
            )
            module.add(
                Factory(
                    BeanDefinition(
                        scopeQualifier,
                        EnvironmentType::class,
                        null,
                        CheckoutModuleDefinition(config, 10),
                        kind,
                        emptyList()
                    )
                )
            )
            // The three String definitions differ only in their qualifiers; reusing one qualifier
            // would leave two definitions with the same type and qualifier.
            module.add(
                Factory(
                    BeanDefinition(
                        scopeQualifier,
                        String::class,
                        ComponentKeys.firstStringQualifier,
                        CheckoutModuleDefinition(config, 11),
                        kind,
                        emptyList()
                    )
                )
            )
            module.add(
                Factory(
                    BeanDefinition(
                        scopeQualifier,
                        String::class,
                        ComponentKeys.secondStringQualifier,
                        CheckoutModuleDefinition(config, 0),
                        kind,
                        emptyList()
                    )
                )
            )
            module.add(
                Factory(
                    BeanDefinition(
                        scopeQualifier,
                        String::class,
                        ComponentKeys.thirdStringQualifier,
                        CheckoutModuleDefinition(config, 1),
                        kind,
                        emptyList()
                    )
                )
            )
            // Function1 is registered twice, and the two definitions differ only in that this one
            // carries a qualifier and the later one has none.
            module.add(
                Factory(
                    BeanDefinition(
                        scopeQualifier,
                        Function1::class,
                        ComponentKeys.functionQualifier,
                        CheckoutModuleDefinition(config, 2),
                        kind,
                        emptyList()
                    )
                )
            )
            module.add(
                Factory(
                    BeanDefinition(
                        scopeQualifier,
                        Function1::class,
                        null,
                        CheckoutModuleDefinition(config, 3),
                        kind,
                        emptyList()
                    )
                )
            )
            module.add(
                Factory(
                    BeanDefinition(
                        scopeQualifier,
                        CustomTheme::class,
                        null,
                        CheckoutModuleDefinition(config, 4),
                        kind,
                        emptyList()
                    )
                )
            )
            module.add(
                Factory(
                    BeanDefinition(
                        scopeQualifier,
                        StringResolver::class,
                        null,
                        CheckoutModuleDefinition(config, 5),
                        kind,
                        emptyList()
                    )
                )
            )
            module.add(
                Factory(
                    BeanDefinition(
                        scopeQualifier,
                        LocaleStrings::class,
                        null,
                        CheckoutModuleDefinition(config, 6),
                        kind,
                        emptyList()
                    )
                )
            )
            module.add(
                Factory(
                    BeanDefinition(
                        scopeQualifier,
                        DirectionalLayout::class,
                        null,
                        CheckoutModuleDefinition(config, 8),
                        kind,
                        emptyList()
                    )
                )
            )
            module.add(
                Factory(
                    BeanDefinition(
                        scopeQualifier,
                        Appearance::class,
                        null,
                        CheckoutModuleDefinition(config, 9),
                        kind,
                        emptyList()
                    )
                )
            )
            Unit }
        // Passes the order-review data under upper-case extra keys, unlike the lower-case keys in
        // the exchange branches; the receiving screen must read these exact names.
        12 -> run { val effect = captured as StartReviewOrderEffect; val intent = p1 as Intent
            intent.putExtra("IBAN_UUID", effect.bankAccountUuid)
            intent.putExtra("INTENT_AMOUNT", effect.intentAmount)
            intent.putExtra("CURRENCY_FROM", effect.currencyFrom)
            intent.putExtra("CURRENCY_TO", effect.currencyTo)
            Unit }
        13 -> run { val fragment = captured as SellCryptoFragment; val event = p1 as ScreenEvent2; fragment.sendEvent(event); Unit }
        // Ignores the call argument and builds a SellMethodState from the name of the captured
        // event's currency.
        14 -> SellMethodState((captured as CurrencyDataEvent).currency.name)
        15 -> run { val effect = captured as ShowDepositInfoEffect; val intent = p1 as Intent
            // Sets the scenario to waiting-for-funds, adds the fiat wallet id from the effect, and
            // always sets is_new_design to true.
            intent.putExtra("scenario", EvneLorMode.WAITING_FOR_FUNDS)
            intent.putExtra("fiat_wallet_id", effect.fiatWalletId)
            intent.putExtra("is_new_design", true)
            Unit }
        16 -> run { val fragment = captured as WaitingDepositFragment; val event = p1 as NotificationEvent; fragment.sendEvent(event); Unit }
        17 -> { val state = captured as BuyCryptoSharedState
            // Builds a new state from the passed one. Currencies and amounts come from the shared
            // buy-crypto state, followed by two nulls and 195 as the final argument.
            WaitingDepositState.copyWithDefaults(
                p1 as WaitingDepositState, state.currencyFrom, state.currencyTo,
                state.amountFrom, state.amountTo, null, null, 195
            )
        }
        18 -> run { val vm = captured as WaitingDepositViewModel; val id = p1 as FiatWalletId
            // Wraps the received wallet id in a ShowDepositInfoEffect and submits it to the
            // captured view model.
            vm.submit(ShowDepositInfoEffect(id)); Unit }
        // Renders one element of a collection's string form. An element that is the collection
        // itself prints as (this Collection), so the rendering does not recurse without end.
        19 -> if (p1 === captured as AbstractCollection<*>) "(this Collection)" else p1.toString()
        20 -> run { val map = captured as AbstractMap<*, *>; val entry = p1 as Map.Entry<*, *>
            buildString {
                // Key and value are checked separately against the map, e.g. an entry whose value
                // is the map itself prints as key=(this Map).
                append(if (entry.key === map) "(this Map)" else entry.key.toString())
                append('=')
                append(if (entry.value === map) "(this Map)" else entry.value.toString())
            }
        }
        21 -> run { captured as TypeReference; val projection = p1 as KTypeProjection
            val variance = projection.variance
            val type = projection.type
            // A null variance denotes a star projection, which is printed as *.
            if (variance == null) {
                "*"
            } else {
                // TypeReference types are rendered through asString(true); any other type falls
                // back to toString.
                val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    // For example, an IN projection whose type renders as T yields in T, and an
                    // INVARIANT one yields just T.
                    KVariance.OUT -> "out $typeString"
                }
            }
        }
        22 -> run { val fragment = captured as WalletFragment; val event = p1 as ChallengesEvent; fragment.sendEvent(event); Unit }
        // Scrolls to the page given by the Int argument, passing the current page count along.
        23 -> run { val pagerState = captured as PagerState; pagerState.scrollToPage(p1 as Int, pagerState.pageCount) }
        // Negates the incoming drag amount, so a positive argument becomes a negative delta; the
        // final -delta converts back to the caller's sign.
        24 -> run { val scrollState = captured as DashboardViewModel; var delta = -(p1 as Float)
            // Dragging toward an edge that cannot scroll further consumes nothing: delta becomes
            // 0, and the branch returns zero without touching pending scroll.
            if (delta < 0f && !scrollState.canScrollForward || delta > 0f && !scrollState.canScrollBackward) {
                delta = 0f
            } else {
                // Pending scroll must be within 0.5 of zero when a drag step starts, because the
                // previous step clears any larger remainder; otherwise checkFailed is called.
                if (!(Math.abs(scrollState.pendingScroll) <= 0.5f)) {
                    Checks.checkFailed("entered drag with non-zero pending scroll")
                }
                scrollState.isDragging = true
                // Example: an argument of 3.2 gives delta -3.2. Starting from zero, pending
                // becomes -3.2, which exceeds 0.5 and rounds to -3.
                scrollState.pendingScroll += delta
                if (Math.abs(scrollState.pendingScroll) > 0.5f) {
                    val pending = scrollState.pendingScroll
                    val round = Math.round(pending)
                    // Shifts the current page item by the rounded amount, passing the inverse of
                    // reverse as the direction flag; a null result means no item could be reached.
                    var firstForward: PageItem? = (scrollState.pageStateFlow.value as PageItem).shiftedBy(
                        round,
                        !scrollState.reverse
                    )
                    // When an anchor exists, it must shift by the same amount. If it cannot, the
                    // shifted item is dropped, so the item and the anchor never move apart.
                    if (firstForward != null && scrollState.anchor != null) {
                        val lastInViewport = scrollState.anchor!!.shiftedBy(round, true)
                        if (lastInViewport != null) {
                            scrollState.anchor = lastInViewport
                        } else {
                            firstForward = null
                        }
                    }
                    if (firstForward != null) {
                        scrollState.applyItem(firstForward, scrollState.reverse, true)
                        scrollState.pageValue.value = Unit
                        // Reports the scroll as pending before minus pending after applying the
                        // item, i.e. the part the item change consumed.
                        scrollState.notifyScrolled(pending - scrollState.pendingScroll, firstForward)
                    } else {
                        // With no usable shifted item, an existing listener is invalidated, and
                        // the scroll is reported against the current item.
                        val listener = scrollState.onScrollListener
                        if (listener != null) {
                            (listener as ComparatorFactories).invalidate()
                        }
                        scrollState.notifyScrolled(pending - scrollState.pendingScroll, scrollState.currentItem())
                    }
                }
                // A remainder still above 0.5 was not consumed, so it is taken out of delta and
                // pending is reset. Continuing the example: if pending is still -3.2 here, delta
                // becomes 0 and 0 is returned; if it dropped to -0.2, delta stays -3.2 and 3.2 is
                // returned.
                if (!(Math.abs(scrollState.pendingScroll) <= 0.5f)) {
                    delta -= scrollState.pendingScroll
                    scrollState.pendingScroll = 0f
                }
            }
            -delta
        }
        25 -> run { captured as PaymentSession2; p1 as UpdateDetails; Unit }
        26 -> run { val binding = captured as WalletFragmentBinding; val booleanValue = p1 as Boolean
            // Enables the action view exactly when the Boolean argument is true.
            binding.actionView.isEnabled = booleanValue
            Unit }
        27 -> run { val start = captured as StartTransaction; val intent = p1 as Intent
            // Opens transaction detail marked as coming from the wallet, identified by the wallet
            // and transaction uuids.
            intent.putExtra("opened_from", OpenedFrom.WALLET)
            intent.putExtra("wallet_uuid", start.walletUuid)
            intent.putExtra("transaction_uuid", start.transactionUuid)
            Unit }
        // Mirrors the buy branches but uses SELL_CRYPTO for both the mode and the flow type.
        28 -> run { val flow = captured as StartSellFlow; val intent = p1 as Intent; intent.putExtra("mode", ExchangeType.SELL_CRYPTO)
            intent.putExtra("currency_from", flow.currencyFrom)
            intent.putExtra("currency_to", flow.currencyTo)
            intent.putExtra("flow_type", UserAcquisitionFlow.Type.SELL_CRYPTO)
            Unit }
        else -> run { val flow = captured as StartBuyFlow; val intent = p1 as Intent; intent.putExtra("mode", ExchangeType.BUY_CRYPTO)
            intent.putExtra("currency_from", flow.currencyFrom)
            intent.putExtra("currency_to", flow.currencyTo)
            intent.putExtra("flow_type", UserAcquisitionFlow.Type.BUY_CRYPTO)
            Unit }
    }
}
