/*
 * Runs one of many small callbacks through a single Function1 object: the constructor fixes an
 * integer kind and two captured values, and invoke casts those values and its argument to whatever
 * the chosen branch expects before running it. Branches cover wallet and deposit screens, exchange
 * quote results and their errors, Compose list emission, placement and drawing helpers, insets
 * registration and analytics setup. The only shared state is in the captured objects, such as view
 * models, Compose states and Ref holders, which branches read and change in place. Most branches
 * return Unit, while some return a computed value such as a list of pairs, an offset, a new state
 * object or a copied ExchangeState. Kind 27 builds a kind 26 instance and hands it to setState, so
 * those two branches cooperate.
 */
package app.crypto

import amountinput.AmountStateUpdate
import android.content.Intent
import android.view.View
import balance.BalanceFormatter
import com.garvatro.components.ui.model.CountryPickerType
import com.segment.analytics.kotlin.core.Settings
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.screens.wallet.WalletScreenData
import contenttype.ContentTypeLambdas
import conversion.ConversionArgs
import conversion.ConversionViewModel
import currencypicker.CurrencyPickerMode
import currencyui.CurrencyResources
import databinding.ActivityFiatDepositBinding
import databinding.FragmentWalletBinding
import errors.ActionRequiredException
import errors.ExchangeTypeException
import exchange.CheckBalanceAction
import exchange.ExchangeCurrencies
import app.exchange8.ExchangeState
import exchange.ExchangeStateUpdate
import exchange.ExchangeTypeErrorEffect
import exchange.ExchangeViewModel
import exchange.QuotesUpdatedAction
import exchange.ShowActionRequiredEffect
import exchange.ShowErrorEffect
import formatting.AmountFormatter
import itemlist.ItemListState
import itemrow.ItemRowLambdas
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import limiterrors.LimitErrorStateUpdate
import operations.OpenActionRequiredEffect
import operations.OperationViewModel
import operations.PendingOperation
import quoteupdates.QuoteStateUpdate
import rates.NumberUtils
import rates.RateTexts
import sections.ButtonItem
import sections.RowItem
import sections.SectionComposables
import sections.SectionItemLambdas
import sections.SectionsState
import sections.SpacerItem
import sections.TextItem
import sections.ToggleItem
import status.ErrorStatus
import status.LoadingStatus
import text.ResourceText
import text.UiText
import textitem.TextItemLambdas
import wallet.ChangeColor
import wallet.LoadChartAction
import wallet.ResetFiatAmountAction
import wallet.ScreenOpenedAction
import wallet.SelectChartPeriodAction
import wallet.ShowContentAction
import wallet.WalletEffect
import app.wallet.overview.WalletFragment
import wallet.WalletHeaderData
import wallet.WalletLoadedEffect
import wallet.WalletStateUpdate
import wallet.WalletViewModel
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Function1 whose behaviour is selected by [kind]; [first] and [second] are the captured values.
 */
class CameraConfig(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Every branch casts first, second and p1 without checks, so a kind paired with values of
     * other types fails with ClassCastException. Any kind above 28, or below 0, lands in the final
     * else branch, which expects an OperationViewModel, a PendingOperation and a Throwable.
     */
    override fun invoke(p1: Any?): Any? {

        return when (kind) {
            0 -> {
                // The effect carries the captured wallet's currency and id, plus the string passed
                // to invoke as its third value.
                val viewModel = first as FiatWalletViewModel
                val walletInfo = second as FiatWalletInfo
                val walletId = walletInfo.walletId
                val currency = walletInfo.currency
                viewModel.sendEffect(OpenFiatWalletEffect(currency, walletId, p1 as String))
                Unit
            }

            1 -> {
                val binding = first as ActivityFiatDepositBinding
                val activity = second as EvneLorActivity
                val title = p1 as UiText
                // The UiText is resolved with the activity before its text becomes the deposit
                // toolbar title.
                binding.toolbar.setTitleText(title.getText(activity).toString())
                Unit
            }

            2 -> {
                val state = first as ItemListState
                val onAction = second as Function1<*, *>
                val scope = p1 as m0.i_2

                // The item count and a ContentTypeLambdas over the same list are read from one
                // reference to state.items, so both describe the same list.
                val items = state.items
                scope.o(
                    items.size,
                    null,
                    ContentTypeLambdas(6, items),
                    composableLambdaInstance(2039820996, true, ItemRowLambdas(1, items, onAction))
                )
                // After the items, n is called once more with a lambda built from onAction. The
                // trailing 3 is passed as given, as in every n call in this file.
                m0.i_2.n(scope, null, composableLambdaInstance(-1663704644, true, Cq.k_2(onAction, 8)), 3)
                Unit
            }

            3 -> {
                val state = first as SectionsState
                val onAction = second as Function1<*, *>
                val scope = p1 as m0.i_2

                // Items are handled in list order. ButtonItem, ToggleItem and RowItem share
                // SectionItemLambdas, told apart by the last argument 1, 2 and 0, while TextItem
                // uses TextItemLambdas. An item that matches none of the five cases emits nothing.
                for (item in state.items) {
                    when (item) {
                        is SpacerItem ->
                            m0.i_2.n(scope, null, SectionComposables.spacer, 3)

                        is ButtonItem ->
                            m0.i_2.n(scope, null, composableLambdaInstance(1295252221, true, SectionItemLambdas(item, onAction, 1)), 3)

                        is TextItem ->
                            m0.i_2.n(scope, null, composableLambdaInstance(1345937214, true, TextItemLambdas(16, item)), 3)

                        is ToggleItem ->
                            m0.i_2.n(scope, null, composableLambdaInstance(1396622207, true, SectionItemLambdas(item, onAction, 2)), 3)

                        is RowItem ->
                            m0.i_2.n(scope, null, composableLambdaInstance(1447307200, true, SectionItemLambdas(item, onAction, 0)), 3)
                    }
                }
                // The footer comes after all items and is emitted even when the list is empty.
                m0.i_2.n(scope, null, SectionComposables.footer, 3)
                Unit
            }

            4 -> {
                val picker = first as ja.b_2
                val type = second as CountryPickerType
                // The picked string is forwarded together with the captured picker type.
                picker.a(p1 as String, type)
                Unit
            }

            5 -> {
                val scale = first as State<*>
                val alpha = second as State<*>
                val layerScope = p1 as f1.J_2

                // Both j and k receive the same scale value, and alpha goes to x. Each is read
                // from its State at this call and converted from a boxed Number to Float.
                layerScope.j((scale.value as Number).toFloat())
                layerScope.k((scale.value as Number).toFloat())
                layerScope.x((alpha.value as Number).toFloat())
                Unit
            }

            6 -> {
                val targetBlock = first as k0.b0_2
                val placeable = second as v1.e0_2
                val scope = p1 as v1.d0_2

                // Flag q picks which of the two placement calls runs. Both get o and p converted
                // through I, and the else path also passes 0.0f explicitly.
                if (targetBlock.q) {
                    v1.d0_2.k(scope, placeable, scope.I(targetBlock.o), scope.I(targetBlock.p))
                } else {
                    scope.g(placeable, scope.I(targetBlock.o), scope.I(targetBlock.p), 0.0f)
                }
                Unit
            }

            7 -> {
                val targetBlock = first as k0.c0_2
                val placeable = second as v1.e0_2
                val scope = p1 as v1.d0_2

                // Packed offset: x in the high 32 bits, y in the low 32 bits.
                val offset = (targetBlock.o.invoke(scope) as V1.j_2).a
                // Flag p picks m or v. The v call also gets null and 12, passed as given.
                if (targetBlock.p) {
                    v1.d0_2.m(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    v1.d0_2.v(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }

            8 -> {
                val targetBlock = first as k0.d0_2
                val placeable = second as v1.e0_2
                val scope = p1 as v1.d0_2

                // Same shape as kind 6, except the flag read is s instead of q.
                if (targetBlock.s) {
                    v1.d0_2.k(scope, placeable, scope.I(targetBlock.o), scope.I(targetBlock.p))
                } else {
                    scope.g(placeable, scope.I(targetBlock.o), scope.I(targetBlock.p), 0.0f)
                }
                Unit
            }

            9 -> {
                val insetsHolder = first as k0.w0_2
                val v = second as View

                // The same listener object is used for all three registrations below.
                val listener = insetsHolder.u
                // Listeners are registered only for the first user of the view.
                if (insetsHolder.t == 0) {
                    E2.Q_2.n(v, listener)
                    // Insets are re-requested only if the view is already attached. Otherwise
                    // nothing is requested here.
                    if (v.isAttachedToWindow) {
                        v.requestApplyInsets()
                    }

                    v.addOnAttachStateChangeListener(listener)

                    E2.Z_2.o(v, listener)
                }

                // The counter grows on every call, so a later call on the same holder skips
                // registration and only increments t.
                insetsHolder.t++

                Jf.i_2(insetsHolder, v)
            }

            10 -> {
                val state = first as ConversionArgs
                val viewModel = second as ConversionViewModel
                val result = p1 as RateData

                // A null or zero rate leaves the state untouched, which avoids a division by zero.
                // Example: amount 100 and rate 4 give 25, formatted in state.currency.
                val rate = result.rate
                if (rate != null && rate != 0.0) {
                    val amountText =
                        AmountFormatter.formatAmount(state.amount / rate, state.currency)

                    viewModel.setState(
                        AmountStateUpdate(
                            amountText,
                            1
                        )
                    )
                }
                Unit
            }

            11 -> {
                val component = first as U8.n_2
                val theme = second as androidx.lifecycle.i0_2

                // b is nullable. When it is null the safe call skips the argument too, so
                // theme.invoke() is never evaluated.
                val onPaymentSet = component.b
                onPaymentSet?.invoke(theme.invoke())
                Unit
            }

            12 -> {
                val fragment = first as WalletFragment
                val binding = second as FragmentWalletBinding

                // The passed string is the single format argument of the resource string.
                binding.toolbar.setTitleText(
                    fragment.getString(
                        2131888320,
                        p1 as String
                    )
                )
                Unit
            }

            13 -> {
                val viewModel = first as WalletViewModel
                val skipResetFiatAmount = second as Ref.BooleanRef
                val walletData = p1 as WalletScreenData

                // The screen data is stored on the view model before anything else is computed.
                // The header built below reads viewModel.rateData after this assignment.
                viewModel.profileInfoData = walletData.profileInfoData
                viewModel.currency = walletData.currency
                viewModel.walletData = walletData.walletData
                viewModel.rateData = walletData.rateData
                viewModel.createdAt = walletData.profileInfoData.createdAt
                viewModel.chartData = walletData.chartData
                viewModel.isEarnAvailable = walletData.isEarnAvailable

                val walletCurrency = viewModel.currentWallet().currency

                // The change goes through orZero before its sign decides the colour.
                val diff24hPercent = NumberUtils.orZero(viewModel.rateData.change)
                val currencyIcon = CurrencyResources.getIcon(walletCurrency)
                val currencyFullName = walletCurrency.name
                val balanceFiat = BalanceFormatter.formatFiatBalance(
                    viewModel.currentWallet(),
                    viewModel.rateData
                )
                val balanceCrypto = AmountFormatter.formatBalance(
                    viewModel.currentWallet().currency,
                    viewModel.currentWallet().balance,
                    true
                )
                // Examples: 0.0 gives GRAY, 1.5 gives GREEN and -0.2 gives RED. A NaN change fails
                // both tests and also gives RED.
                val changeColor = if (diff24hPercent == 0.0) {
                    ChangeColor.GRAY
                } else if (diff24hPercent > 0.0) {
                    ChangeColor.GREEN
                } else {
                    ChangeColor.RED
                }
                val change24hText = RateTexts.formatChange(viewModel.rateData)
                val chartColor = CurrencyResources.getChartColor(walletCurrency)
                val isElbeTra = viewModel.currentWallet().currency.isElbeTra

                // The header is rebuilt on every invocation from the values just stored.
                viewModel.headerData = WalletHeaderData(
                    currencyIcon,
                    currencyFullName,
                    isElbeTra,
                    balanceFiat,
                    balanceCrypto,
                    change24hText,
                    changeColor,
                    chartColor
                )

                // ScreenOpenedAction runs only on the first load. The flag then stays true, so
                // later loads through this callback skip it.
                if (viewModel.isInitialActionHandled == false) {
                    viewModel.handleAction(ScreenOpenedAction)

                    viewModel.isInitialActionHandled = true
                }

                viewModel.updateBalances()

                viewModel.updateTransactions()

                // Content is shown and the state updated before the loaded effect is sent. Chart
                // loading and chart period 0 follow, in that order.
                viewModel.handleAction(ShowContentAction)
                viewModel.setState(
                    WalletStateUpdate(
                        viewModel,
                        0
                    )
                )

                viewModel.sendEffect(WalletLoadedEffect())

                viewModel.handleAction(LoadChartAction)

                viewModel.handleAction(SelectChartPeriodAction(0))

                // When the Ref flag is set, the fiat amount is reset and the flag cleared, so one
                // setting of the holder causes one reset.
                if (skipResetFiatAmount.element) {
                    viewModel.handleAction(ResetFiatAmountAction)

                    skipResetFiatAmount.element = false
                }
                Unit
            }

            14 -> {
                val viewModel = first as WalletViewModel

                val previousState = second as WalletEffect
                val error = p1 as Throwable

                // The error's localizedMessage is passed as is, even if it is null.
                viewModel.sendUiEvent(ErrorStatus(error.localizedMessage, 0))

                // The captured effect is sent again from a coroutine launched in the view model's
                // scope, not directly within this call.
                viewModel.coroutineScope.launch {
                    viewModel.sendEffect(previousState)
                }
                Unit
            }

            15 -> {
                val groupInfo = first as n0.v
                val itemProvider = second as n0.l

                // The group lookup gives a starting row index in a and the span entries in b.
                val groupIndex = groupInfo.b(p1 as Int)

                var localIndex = groupIndex.a
                val spans = groupIndex.b
                // Capacity equals the number of span entries, and each entry yields exactly one
                // pair.
                val result = ArrayList<Pair<Int, V1.a_2>>(spans.size)

                var startSpan = 0
                for (index in 0 until spans.size) {
                    val groupSize = (spans[index] as n0.b_2).a.toInt()
                    val currentIndex = localIndex

                    // Example: spans sized 2, 1 and 3 with a starting at 4 call a(0,2), a(2,1) and
                    // a(3,3), paired with 4, 5 and 6.
                    val key = itemProvider.a(startSpan, groupSize)
                    result.add(Pair(currentIndex, V1.a_2(key)))

                    localIndex++
                    startSpan += groupSize
                }
                // An empty span list returns an empty list.
                result
            }

            16 -> {
                val itemProvider = first as n0.l
                val intervalContent = second as n0.k_2

                val index = p1 as Int

                // The span for this index comes from e, and a is called with start 0 and that
                // span. The result of u1 is returned.
                val spanLayout = itemProvider.e
                val span = spanLayout.e(index)
                val constraints = itemProvider.a(0, span)

                intervalContent.u1(index, 0, span, intervalContent.e, constraints)
            }

            17 -> {
                val event = first as ln.a_2
                val analyticsConfigBuilder = second as Bh.q_2

                (p1 as Xe.m).apply {
                    // Fields e, f, g, d, j and k come straight from the event, i is set to false,
                    // and m takes the captured builder.
                    e = event.a
                    f = event.b
                    g = event.c
                    i = false

                    // The integrations are replaced by the Customer.io destination settings.
                    val currentSettings = h
                    // Existing settings keep their other fields through copy, and only
                    // integrations is replaced. Without settings, a new Settings holding just that
                    // entry is created.
                    h = if (currentSettings != null) {
                        currentSettings.copy(
                            integrations = buildJsonObject {
                                put("Customer.io Data Pipelines", Xe.q_2.a)
                            }
                        )
                    } else {
                        Settings(
                            integrations = buildJsonObject {
                                put("Customer.io Data Pipelines", Xe.q_2.a)
                            }
                        )
                    }

                    d = event.e
                    j = event.h
                    k = event.i
                    m = analyticsConfigBuilder
                }
                Unit
            }

            18 -> {
                val state = first as o0.V_2
                // c.i receives second before Jf.i_2 is called with 6, the state and second. Its
                // result is returned.
                state.c.i(second)
                Jf.i_2(6, state, second)
            }

            19 -> {
                val defaultColors = first as V0.f_2
                val stateHolder = second as V0.b_2
                @Suppress("UNCHECKED_CAST")
                val valuesMap = p1 as Map<String, List<Any?>>
                // Builds a new state from the default colours, the map passed in and the holder.
                // The map cast is unchecked, so wrong element types fail only when an element is
                // used.
                o0.V_2(defaultColors, valuesMap, stateHolder)
            }

            20 -> {
                val stops = first as List<*>
                val image = second as f1.e_2
                val drawScope = p1 as DrawScope

                // Offsets and sizes are packed as two 32-bit values in one Long.
                val startOffset = (0.0f.toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL)
                // The size from d() holds width bits in the high half and height bits in the low
                // half. The end offset packs those back, so start is (0,0) and end is
                // (width,height).
                val sizeWidth = Float.fromBits((drawScope.d() shr 32).toInt())
                val sizeHeight = Float.fromBits((drawScope.d() and 0xffffffffL).toInt())
                val endOffset = (sizeWidth.toRawBits().toLong() shl 32) or
                    (sizeHeight.toRawBits().toLong() and 0xffffffffL)
                val brush = f1.A_2(stops, null, startOffset, endOffset, 0)

                val width = Float.fromBits((drawScope.d() shr 32).toInt())
                val height = Float.fromBits((drawScope.d() and 0xffffffffL).toInt())
                val deltaX = width - 0.0f
                val deltaY = height - 0.0f
                // The radius is half the larger side plus 5 percent. Example: a 200 by 100 scope
                // gives radius 105, centre (100,50), left -5 and top -55.
                val radius = Math.max(deltaX, deltaY) / 2 * 1.05f
                val centerXRaw = deltaX / 2.0f + 0.0f
                val centerYRaw = deltaY / 2.0f + 0.0f
                // centerX and centerY unpack the values just packed from centerXRaw and
                // centerYRaw, so they equal those raw values.
                val centerX = Float.fromBits(
                    (((centerXRaw.toRawBits().toLong() shl 32) or
                        (centerYRaw.toRawBits().toLong() and 0xffffffffL)) shr 32).toInt()
                )
                val centerXBits = centerXRaw.toRawBits().toLong()
                val centerY = Float.fromBits(
                    (((centerYRaw.toRawBits().toLong() and 0xffffffffL) or
                        (centerXBits shl 32)) and 0xffffffffL).toInt()
                )
                val left = centerX - radius
                val top = centerY - radius

                // The image fills a square around the centre, the gradient is drawn over it.
                val bitmap = image.a
                // The source size is the whole bitmap. The destination starts at (left, top)
                // truncated to Int and is twice the radius wide and high. In the example above
                // that is origin (-5,-55) and size 210 by 210.
                h1.d_2.p(
                    drawScope,
                    image,
                    (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL),
                    (left.toInt().toLong() shl 32) or (top.toInt().toLong() and 0xffffffffL),
                    ((centerX + radius - left).toInt().toLong() shl 32) or
                        ((centerY + radius - top).toInt().toLong() and 0xffffffffL),
                    0.0f,
                    null,
                    0,
                    994
                )
                DrawScope.F(drawScope, brush, 0L, 0L, 0.0f, null, 62)
                Unit
            }

            21 -> {
                val currencyFrom = first as Currency
                val intent = second as ExchangeActivity
                val executeExchangeData = p1 as Intent

                // Both strings are read from the activity's resources and stored, with the source
                // currency, in the picker mode.
                val titleRes =
                    intent.resources.getString(2131886960)

                val bodyRes =
                    intent.resources.getString(2131886959)

                // The intent passed in is changed in place under the key "mode".
                executeExchangeData.putExtra(
                    "mode",
                    CurrencyPickerMode(
                        currencyFrom,
                        titleRes,
                        bodyRes
                    )
                )
                Unit
            }

            22 -> {
                val sectorsData = first as MutableState<Any?>
                val countries = second as ArrayList<*>
                val builder = p1 as v1.d0_2

                // The root is built with argument 9 and the captured country list.
                val rootBlock = E0.W_2(9, countries)

                // a is true only while the root runs against the builder, and it is set back to
                // false right after.
                builder.a = true
                rootBlock.invoke(builder)
                builder.a = false

                // Read so that the state is observed.
                sectorsData.value
                Unit
            }

            23 -> {
                val layoutHeight = first as M0.k0_2
                val textSize = second as State<*>

                val height = layoutHeight.i().toFloat()
                // The shift is the unfilled share of the height. Example: a value of 0.25 and
                // height 200 give 150, which then goes through b.
                val offsetY = ep.c_2.b((1.0f - (textSize.value as Number).toFloat()) * height)
                // x is 0 in the high half and the shift sits in the low half.
                V1.j_2((0L shl 32) or (offsetY.toLong() and 0xffffffffL))
            }

            24 -> {
                val layoutHeight = first as M0.k0_2
                val progress = second as M0.j0_2
                val offset = p1 as Int

                // Example: height 200 and offset 50 give 0.75. An offset above the height gives a
                // negative ratio, which is clamped to 0.
                val ratio = (layoutHeight.i() - offset).toFloat() / layoutHeight.i()

                progress.j(
                    if (ratio < 0.0f) 0.0f else ratio
                )
                Unit
            }

            25 -> {
                val viewModel = first as ExchangeViewModel
                val quoteData = second as ExchangeQuoteData

                val error = p1 as Throwable
                // Loading is turned off before any effect is sent, whatever the error type.
                viewModel.sendUiEvent(LoadingStatus(false))

                // Only ExchangeTypeException sends data with its effect, the quote's type.
                // ActionRequiredException and all other errors send fixed effects.
                when (error) {
                    is ExchangeTypeException -> {
                        val exchangeType = quoteData.type
                        viewModel.sendEffect(ExchangeTypeErrorEffect(exchangeType))
                    }

                    is ActionRequiredException -> {
                        viewModel.sendEffect(ShowActionRequiredEffect)
                    }

                    else -> {
                        viewModel.sendEffect(ShowErrorEffect)
                    }
                }
                Unit
            }

            26 -> {
                val exchangeCurrencySwitchText =
                    first as ResourceText

                val viewModel =
                    second as ExchangeViewModel

                val response =
                    p1 as ExchangeState

                val isAmountFromInput = viewModel.isAmountFromInput
                // The text goes on exactly one side: amountFromError when the amount was typed in
                // the from field, otherwise amountToError. The other side is set to null by
                // takeIf.
                response.copy(
                    amountFromError = exchangeCurrencySwitchText.takeIf { isAmountFromInput },
                    amountToError = exchangeCurrencySwitchText.takeIf { isAmountFromInput.not() }
                )
            }

            27 -> {
                val viewModel = first as ExchangeViewModel

                val rateData = second as ExchangeCurrencies

                val quotesData =
                    p1 as ExchangeQuotesData

                // The quotes are stored before branching, so both paths below see the new data.
                viewModel.quotesData = quotesData

                if (quotesData.quoteList.isNotEmpty()) {
                    // With quotes present, the first quote and its first payment method become the
                    // selection.
                    val quoteData = quotesData.quoteList.first()
                    val paymentMethodData = quoteData.paymentMethods.orEmpty()
                        .first()

                    viewModel.selectedPaymentMethod = paymentMethodData

                    viewModel.handleAction(QuotesUpdatedAction)

                    // The side the user did not type into is filled. From-input fills the to
                    // amount from the payment method with argument 4, and to-input fills the from
                    // amount from the quote with argument 5.
                    when (viewModel.isAmountFromInput) {
                        true -> {
                            viewModel.setState(
                                AmountStateUpdate(
                                    AmountFormatter.formatCurrencyAmount(
                                        rateData.to,
                                        paymentMethodData.amountTo,
                                        true
                                    ),
                                    4
                                )
                            )
                        }

                        false -> {
                            viewModel.setState(
                                AmountStateUpdate(
                                    AmountFormatter.formatCurrencyAmount(
                                        rateData.from,
                                        quoteData.amountFrom,
                                        true
                                    ),
                                    5
                                )
                            )

                            val selectedCurrency =
                                viewModel.selectedCrypto

                            // A balance check runs only for a sell with a selected crypto.
                            // Otherwise update 23 is set.
                            when {
                                selectedCurrency != null && viewModel.exchangeType.isSell ->
                                    viewModel.handleAction(
                                        CheckBalanceAction(
                                            selectedCurrency,
                                            quoteData.amountFrom,
                                            false,
                                            true
                                        )
                                    )

                                else ->
                                    viewModel.setState(
                                        QuoteStateUpdate(23)
                                    )
                            }

                        }
                    }

                } else {

                    // Without quotes, update 24 comes first and a limit message follows.
                    viewModel.setState(
                        QuoteStateUpdate(24)
                    )

                    val limitData = quotesData.limits
                    if (limitData != null) {
                        if (viewModel.isAmountFromInput) {
                            // An entered amount above the max gets the max text and one below the
                            // min gets the min text. Otherwise a text with no arguments is used.
                            // Example: max 1000 and an entry of 1500 give the max text with 1000
                            // formatted in currencyFrom.
                            val propertyError = when {
                                // A missing currencyFrom throws only in the branch that formats
                                // it.
                                viewModel.enteredAmount > limitData.maxAmountFrom -> {
                                    ResourceText(
                                        2131886987,
                                        arrayOf<Any>(
                                            AmountFormatter.formatAmount(
                                                limitData.maxAmountFrom,
                                                viewModel.currencyFrom
                                                    ?: throw IllegalStateException("No currencyFrom")
                                            )
                                        )
                                    )
                                }

                                viewModel.enteredAmount < limitData.minAmountFrom -> {
                                    ResourceText(
                                        2131886990,
                                        arrayOf<Any>(
                                            AmountFormatter.formatAmount(
                                                limitData.minAmountFrom,
                                                viewModel.currencyFrom
                                                    ?: throw IllegalStateException("No currencyFrom")
                                            )
                                        )
                                    )
                                }

                                else -> {
                                    ResourceText(
                                        2131886997,
                                        arrayOf<Any>()
                                    )
                                }
                            }
                            // Argument 8 marks the from side and 9 the to side.
                            viewModel.setState(LimitErrorStateUpdate(propertyError, 8))
                        } else {
                            // Same comparisons as above, checked against the to-side limits and
                            // formatted with currencyTo.
                            val propertyError = when {
                                viewModel.enteredAmount > limitData.maxAmountTo -> {
                                    ResourceText(
                                        2131886987,
                                        arrayOf<Any>(
                                            AmountFormatter.formatAmount(
                                                limitData.maxAmountTo,
                                                viewModel.currencyTo
                                                    ?: throw IllegalStateException("No currencyTo")
                                            )
                                        )
                                    )
                                }

                                viewModel.enteredAmount < limitData.minAmountTo -> {
                                    ResourceText(
                                        2131886990,
                                        arrayOf<Any>(
                                            AmountFormatter.formatAmount(
                                                limitData.minAmountTo,
                                                viewModel.currencyTo
                                                    ?: throw IllegalStateException("No currencyTo")
                                            )
                                        )
                                    )
                                }

                                else -> {
                                    ResourceText(
                                        2131886997,
                                        arrayOf<Any>()
                                    )
                                }
                            }
                            viewModel.setState(LimitErrorStateUpdate(propertyError, 9))
                        }
                    } else {
                        val exchangeCurrencySwitchText = ResourceText(
                            2131886997,
                            arrayOf<Any>()
                        )
                        // With no limits, a kind 26 instance goes to setState and places the
                        // argument-free text on the side that was typed.
                        viewModel.setState(
                            CameraConfig(26, exchangeCurrencySwitchText, viewModel)
                        )
                    }

                    // QuotesUpdatedAction runs on both the quotes path and the no-quotes path.
                    viewModel.handleAction(QuotesUpdatedAction)

                }

                // Update 25 is applied last on every path through this branch.
                viewModel.setState(
                    QuoteStateUpdate(25)
                )
                Unit
            }

            28 -> {
                val operation =
                    first as CheckBalanceAction

                val viewModel =
                    second as ExchangeViewModel

                val currencyAmount =
                    p1 as Double

                // Example: a needed amount of 50 with 30 available sets false and update 15. An
                // available amount of 50 or more counts as enough.
                if (currencyAmount < operation.amount) {
                    viewModel.hasEnoughBalance = false
                    viewModel.setState(
                        QuoteStateUpdate(
                            viewModel,
                            15
                        )
                    )
                } else {
                    viewModel.hasEnoughBalance = true
                    viewModel.setState(
                        QuoteStateUpdate(16)
                    )
                    // continueExchange runs only when the balance is enough and continueOnSuccess
                    // is set.
                    if (operation.continueOnSuccess) viewModel.continueExchange()
                }

                // refreshState applies whatever the outcome of the balance check.
                if (operation.refreshState) {
                    viewModel.setState(
                        ExchangeStateUpdate(
                            viewModel,
                            7
                        )
                    )
                }
                Unit
            }

            else -> {
                val state = first as OperationViewModel
                val effect = second as PendingOperation
                val throwable = p1 as Throwable

                // On ActionRequiredException the operation is stored on the view model before the
                // effect is sent. Any other error goes only to the operation's own onError.
                if (throwable is ActionRequiredException) {
                    state.pendingOperation = effect
                    state.sendEffect(OpenActionRequiredEffect)
                } else effect.onError(throwable)

                Unit
            }
        }
    }
}
