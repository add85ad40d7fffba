@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package exchange2

import androidx.compose.foundation.layout.LayoutWeightElement
import buttons.Buttons
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.country.CountryCode
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.currency.CurrencyDirection
import com.jalronex.domain.enums.exchange.ExchangeType
import app.support.AppIconSettingsKt
import common.AppText
import app.action.DisplayProbe
import app.support.EdgeEffectCompatKt
import app.support.SellExchangeComposablesKt
import app.support.SellScreenUtils
import app.ui.fields2.FormFields
import app.ui.currency.CurrencyState
import app.support2.ModifierHelper
import app.support2.ThemeMapper
import app.ui.navigation2.StateReducer
import app.ui.screen2.ListContentLambda
import menu.MenuStateAction
import app.misc.MiscUtils
import app.colors.VengaColors
import paymentmethod.ContentState
import paymentmethod.IconContent
import paymentmethod.LoadingContent
import address.ui.ComposeCallWrapper
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost

private val eurCurrency = Currency.Fiat(
    CurrencyCode("EUR"),
    "Euro",
    2,
    "978",
    "\u20ac",
    CurrencyDirection.LTR,
    CountryCode.DE
)

private val btcCurrency = Currency.Crypto(
    CurrencyCode(CryptoCurrencyCode.BTC.systemCode),
    "Bitcoin",
    8,
    "Bitcoin",
    true,
    "",
    true,
    "",
    "",
    false,
    Currency.Crypto.Type.REGULAR,
    0,
    null
)

fun ExchangeForm(
    state: BuySellState,
    type: ExchangeType,
    isExpanded: Boolean,
    items: List<ContentState>,
    onFromAmountChange: (String) -> Unit,
    onToAmountChange: (String) -> Unit,
    onFromTypeChange: (Currency) -> Unit,
    onToTypeChange: (Currency) -> Unit,
    onFirstAction: () -> Unit,
    onItemClick: (ContentState) -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    composer: M0.o_2,
    i: Int
) {
    val composerImpl = composer as M0.u_2
    composerImpl.Y(-428765935)
    // Each parameter takes a 3-bit slot at bits 3n+1..3n+3, with value 2 or 4 shifted left by 3n.
    // For example, state (n=0) gives 2 or 4, type (n=1) gives 16 or 32, and onItemClick (n=9)
    // gives 268435456 or 536870912. Adding a parameter past onItemClick would overflow the 32-bit
    // Int, which is why the last two callbacks go in dirty1.
    val dirty = i or
        (if (composerImpl.h(state)) 4 else 2) or
        (if (composerImpl.d(type.ordinal)) 32 else 16) or
        (if (composerImpl.g(isExpanded)) 256 else 128) or
        (if (composerImpl.h(items)) 2048 else 1024) or
        (if (composerImpl.h(onFromAmountChange)) 16384 else 8192) or
        (if (composerImpl.h(onToAmountChange)) 131072 else 65536) or
        (if (composerImpl.h(onFromTypeChange)) 1048576 else 524288) or
        (if (composerImpl.h(onToTypeChange)) 8388608 else 4194304) or
        (if (composerImpl.h(onFirstAction)) 67108864 else 33554432) or
        (if (composerImpl.h(onItemClick)) 536870912 else 268435456)
    // The slots restart at bit 1 here: onSecondAction takes 2/4 and onThirdAction takes 16/32.
    val dirty1 = (if (composerImpl.h(onSecondAction)) 4 else 2) or
        (if (composerImpl.h(onThirdAction)) 32 else 16)
    // 306783378 is 0x12492492, so the first test fails only when bit 0 is clear and every one of
    // the ten slots holds the low value 2. The dirty1 test against 18 (binary 10010) does the same
    // for its two slots. The else branch at the bottom runs only when both tests fail.
    if (composerImpl.N(dirty and 1, dirty and 0x12492493 != 306783378 || dirty1 and 0x13 != 18)) {
        // Expanded flags of the two currency dropdowns, remembered across recompositions.
        var fromLoadingSlot = composerImpl.K()
        val empty = M0.n_2.a
        if (fromLoadingSlot === empty) {
            fromLoadingSlot = M0.b_2.t(false)
            composerImpl.h0(fromLoadingSlot)
        }
        val fromLoading = fromLoadingSlot as M0.f0_2<*>
        var toLoadingSlot = composerImpl.K()
        if (toLoadingSlot === empty) {
            toLoadingSlot = M0.b_2.t(false)
            composerImpl.h0(toLoadingSlot)
        }
        val toLoading = toLoadingSlot as M0.f0_2<*>

        val screenModifier = Y0.a_2.a(androidx.compose.foundation.layout.d_2.c, y1.E0_2.a, k0.x0_2(0))
        val colorsProvider = ThemeHost.colorsProvider
        val columnModifier = androidx.compose.foundation.a_2.b(
            screenModifier,
            (composerImpl.j(colorsProvider) as VengaColors).tokens.background(),
            f1.I_2.a
        )
        val columnArrangement = k0.k_2.c
        val startAlignment = Y0.d_2.m
        val columnPolicy = k0.s_2.a(columnArrangement, startAlignment, composerImpl, 0)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.l()
        val columnMaterialized = Y0.a_2.c(composerImpl, columnModifier)
        val nodeFactory = x1.k_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        val setMeasurePolicy = x1.k_2.f
        M0.b_2.y(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = x1.k_2.e
        M0.b_2.y(composerImpl, columnLocals, setLocals)
        val setCompositeHash = x1.k_2.g
        if (composerImpl.S || composerImpl.K() != columnHash) {
            Z0.a_2.B(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        val setModifier = x1.k_2.d
        M0.b_2.y(composerImpl, columnMaterialized, setModifier)

        if (!(1.0f > 0.0)) {
            l0.a_2.a("invalid weight; must be greater than zero")
        }
        val scrollModifier = ModifierHelper.scroll(
            LayoutWeightElement(1.0f, true),
            ModifierHelper.rememberScroll(composerImpl),
            true
        )
        // The same 16 is reused for the final bottom spacer and the button padding, so changing it
        // moves all three.
        val horizontalPadding = 16f
        val contentModifier = androidx.compose.foundation.layout.a_2.o(scrollModifier, horizontalPadding, 0.0f, 2)
        val contentPolicy = k0.s_2.a(columnArrangement, startAlignment, composerImpl, 0)
        val contentHash = composerImpl.T.hashCode()
        val contentLocals = composerImpl.l()
        val contentMaterialized = Y0.a_2.c(composerImpl, contentModifier)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        M0.b_2.y(composerImpl, contentPolicy, setMeasurePolicy)
        M0.b_2.y(composerImpl, contentLocals, setLocals)
        if (composerImpl.S || composerImpl.K() != contentHash) {
            Z0.a_2.B(contentHash, composerImpl, contentHash, setCompositeHash)
        }
        M0.b_2.y(composerImpl, contentMaterialized, setModifier)

        val modifierCompanion = Y0.p_2.a
        k0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 32f))

        val topStart = Y0.d_2.a
        // The from field and its dropdown share this box so the dropdown lays out relative to the
        // field.
        val fromBoxPolicy = k0.o_2.d(topStart, false)
        val fromBoxHash = composerImpl.T.hashCode()
        val fromBoxLocals = composerImpl.l()
        val fromBoxMaterialized = Y0.a_2.c(composerImpl, modifierCompanion)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        M0.b_2.y(composerImpl, fromBoxPolicy, setMeasurePolicy)
        M0.b_2.y(composerImpl, fromBoxLocals, setLocals)
        if (composerImpl.S || composerImpl.K() != fromBoxHash) {
            Z0.a_2.B(fromBoxHash, composerImpl, fromBoxHash, setCompositeHash)
        }
        M0.b_2.y(composerImpl, fromBoxMaterialized, setModifier)

        val fromText = state.fromText
        val paymentMethod = state.paymentMethod
        val fromValue = fromText ?: ""
        val fromCurrency = state.fromCurrency
        val switchMap = Gg.c_2.`$SwitchMap$com$venga$domain$enums$exchange$ExchangeType`
        // Indexes by the switch map, not the raw ordinal. Entry 1 gets its own label, entries 2–4
        // share one, and 5–7 share another. Any other entry throws, so a new ExchangeType needs a
        // case here and in methodTitleRes.
        val fromLabelRes = when (switchMap[type.ordinal]) {
            1 -> 2131887061
            2, 3, 4 -> 2131887063
            5, 6, 7 -> 2131887064
            else -> throw NoWhenBranchMatchedException()
        }
        val fromLabel = SellExchangeComposablesKt.stringResource(composerImpl, fromLabelRes)
        val fromError = state.fromErrorText
        val fromErrorText: CharSequence?
        if (fromError == null) {
            composerImpl.W(1025915513)
            composerImpl.p(false)
            fromErrorText = null
        } else {
            composerImpl.W(-798189944)
            fromErrorText = ThemeMapper.localizeText(fromError, composerImpl)
            composerImpl.p(false)
        }
        val fromErrorString = fromErrorText.toString()
        val isFromLoaderVisible = state.isFromLoaderVisible
        val roundedStyle = CurrencyState.ROUNDED
        val fromFieldModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
        // The filter and click lambdas are created only when the slot holds the empty marker. This
        // keeps one instance per position and avoids handing the field a new lambda on every pass.
        var fromAmountFilter = composerImpl.K()
        if (fromAmountFilter === empty) {
            fromAmountFilter = StateReducer(10)
            composerImpl.h0(fromAmountFilter)
        }
        var fromCurrencyClick = composerImpl.K()
        if (fromCurrencyClick === empty) {
            fromCurrencyClick = MenuStateAction(fromLoading, 24)
            composerImpl.h0(fromCurrencyClick)
        }
        FormFields.amountField(
            fromValue,
            onFromAmountChange,
            0.0f,
            fromAmountFilter as Function1<String, String>,
            fromCurrency,
            fromLabel,
            fromFieldModifier,
            null,
            "0.00",
            fromErrorString,
            null,
            roundedStyle,
            true,
            null,
            null,
            null,
            null,
            fromCurrencyClick as Function0<Unit>,
            isFromLoaderVisible,
            false,
            composerImpl,
            dirty shr 9 and 0x70 or 0x6180d80,
            817889712,
            124032
        )
        // In buy mode the dropdown under the first field reports to onFromTypeChange. Otherwise it
        // reports to onToTypeChange, and the second field's dropdown does the reverse. Both
        // branches still read and dismiss through fromLoading, so only the callback swaps.
        if (type.isBuy) {
            composerImpl.W(1026333301)
            val expanded = fromLoading.value as Boolean
            var dismiss = composerImpl.K()
            if (dismiss === empty) {
                dismiss = MenuStateAction(fromLoading, 25)
                composerImpl.h0(dismiss)
            }
            I0.r_2.a(
                expanded, dismiss as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                U0.i_2.d(457613343, BackEvent2(state, onFromTypeChange, fromLoading, 2), composerImpl),
                composerImpl, 48, 2044
            )
            composerImpl.p(false)
        } else {
            composerImpl.W(1027242469)
            val expanded = fromLoading.value as Boolean
            var dismiss = composerImpl.K()
            if (dismiss === empty) {
                dismiss = MenuStateAction(fromLoading, 26)
                composerImpl.h0(dismiss)
            }
            I0.r_2.a(
                expanded, dismiss as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                U0.i_2.d(1264488118, BackEvent2(state, onToTypeChange, fromLoading, 3), composerImpl),
                composerImpl, 48, 2044
            )
            composerImpl.p(false)
        }
        // Closes the from box opened above. Each open here needs exactly one matching p(true)
        // call, or the later nodes attach to the wrong parent.
        composerImpl.p(true)

        // Used both between the two field boxes and above the payment-method section.
        val sectionSpacing = 24f
        k0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(modifierCompanion, sectionSpacing))

        val toBoxPolicy = k0.o_2.d(topStart, false)
        val toBoxHash = composerImpl.T.hashCode()
        val toBoxLocals = composerImpl.l()
        val toBoxMaterialized = Y0.a_2.c(composerImpl, modifierCompanion)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        M0.b_2.y(composerImpl, toBoxPolicy, setMeasurePolicy)
        M0.b_2.y(composerImpl, toBoxLocals, setLocals)
        if (composerImpl.S || composerImpl.K() != toBoxHash) {
            Z0.a_2.B(toBoxHash, composerImpl, toBoxHash, setCompositeHash)
        }
        M0.b_2.y(composerImpl, toBoxMaterialized, setModifier)

        // A null text shows as an empty field, and the "0.00" placeholder is passed separately.
        val toValue = state.toText ?: ""
        val toCurrency = state.toCurrency
        val toLabel = SellExchangeComposablesKt.stringResource(composerImpl, 2131887062)
        val toError = state.toErrorText
        var toErrorText: CharSequence? = null
        if (toError == null) {
            composerImpl.W(779077360)
        } else {
            composerImpl.W(1410604849)
            toErrorText = ThemeMapper.localizeText(toError, composerImpl)
        }
        composerImpl.p(false)
        val toErrorString = toErrorText.toString()
        val isToLoaderVisible = state.isToLoaderVisible
        val toFieldModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
        var toAmountFilter = composerImpl.K()
        if (toAmountFilter === empty) {
            toAmountFilter = StateReducer(11)
            composerImpl.h0(toAmountFilter)
        }
        var toCurrencyClick = composerImpl.K()
        if (toCurrencyClick === empty) {
            toCurrencyClick = MenuStateAction(toLoading, 21)
            composerImpl.h0(toCurrencyClick)
        }
        FormFields.amountField(
            toValue,
            onToAmountChange,
            0.0f,
            toAmountFilter as Function1<String, String>,
            toCurrency,
            toLabel,
            toFieldModifier,
            null,
            "0.00",
            toErrorString,
            null,
            roundedStyle,
            true,
            null,
            null,
            null,
            null,
            toCurrencyClick as Function0<Unit>,
            isToLoaderVisible,
            false,
            composerImpl,
            dirty shr 12 and 0x70 or 0x6180d80,
            817889712,
            124032
        )
        // Mirrors the from field: in buy mode this dropdown calls onToTypeChange, otherwise
        // onFromTypeChange. Both branches read toLoading.
        if (type.isBuy) {
            composerImpl.W(779489506)
            val expanded = toLoading.value as Boolean
            var dismiss = composerImpl.K()
            if (dismiss === empty) {
                dismiss = MenuStateAction(toLoading, 22)
                composerImpl.h0(dismiss)
            }
            I0.r_2.a(
                expanded, dismiss as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                U0.i_2.d(-546262776, BackEvent2(state, onToTypeChange, toLoading, 0), composerImpl),
                composerImpl, 48, 2044
            )
            composerImpl.p(false)
        } else {
            composerImpl.W(780407602)
            val expanded = toLoading.value as Boolean
            var dismiss = composerImpl.K()
            if (dismiss === empty) {
                dismiss = MenuStateAction(toLoading, 23)
                composerImpl.h0(dismiss)
            }
            I0.r_2.a(
                expanded, dismiss as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                U0.i_2.d(1766282719, BackEvent2(state, onFromTypeChange, toLoading, 1), composerImpl),
                composerImpl, 48, 2044
            )
            composerImpl.p(false)
        }
        composerImpl.p(true)

        // With no payment method the whole section is skipped: no title, no item and no menu. Both
        // branches still open a group so the group that follows stays balanced.
        if (paymentMethod != null) {
            composerImpl.W(642324989)
            k0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(modifierCompanion, sectionSpacing))
            // Only switch-map entry 2 gets a separate section title. Every other listed entry
            // shares 2131887002.
            val methodTitleRes = when (switchMap[type.ordinal]) {
                1, 3, 4, 5, 6, 7 -> 2131887002
                2 -> 2131887057
                else -> throw NoWhenBranchMatchedException()
            }
            val methodTitle = SellExchangeComposablesKt.stringResource(composerImpl, methodTitleRes)
            val titleStyle = (composerImpl.j(ThemeHost.shapesProvider) as AppTypography).label14
            val titleColor = (composerImpl.j(colorsProvider) as VengaColors).tokens.secondaryText()
            AppText.Text(methodTitle, null, titleStyle, f1.r_2(titleColor), null, 0, false, 0, composerImpl, 0, 242)
            k0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 8f))

            val methodBoxPolicy = k0.o_2.d(topStart, false)
            val methodBoxHash = composerImpl.T.hashCode()
            val methodBoxLocals = composerImpl.l()
            val methodBoxMaterialized = Y0.a_2.c(composerImpl, modifierCompanion)
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.k0()
            }
            M0.b_2.y(composerImpl, methodBoxPolicy, setMeasurePolicy)
            M0.b_2.y(composerImpl, methodBoxLocals, setLocals)
            if (composerImpl.S || composerImpl.K() != methodBoxHash) {
                Z0.a_2.B(methodBoxHash, composerImpl, methodBoxHash, setCompositeHash)
            }
            M0.b_2.y(composerImpl, methodBoxMaterialized, setModifier)
            // Shifting right by 21 moves onFirstAction (bits 25–26, values 33554432/67108864) into
            // bits 4–5, the slot of ExchangeTypeItem's onClick.
            ExchangeTypeItem(paymentMethod, onFirstAction, composerImpl, dirty shr 21 and 0x70)
            // The menu is anchored in the same box as the item above it. isExpanded and
            // onSecondAction come from the caller, not from a remembered flag like the currency
            // menus.
            I0.r_2.a(
                isExpanded, onSecondAction, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                U0.i_2.d(-1318211489, ListContentLambda(3, items, onItemClick), composerImpl),
                composerImpl,
                dirty shr 6 and 0xe or (dirty1 shl 3 and 0x70),
                2044
            )
            composerImpl.p(true)
        } else {
            composerImpl.W(624846941)
        }
        composerImpl.p(false)
        // Bottom spacing inside the scrolling column, so the last item does not sit flush against
        // the content below.
        k0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(modifierCompanion, horizontalPadding))
        composerImpl.p(true)

        // Placed after the weighted scroll column closes, so it and the button below stay outside
        // the scroll area.
        EdgeEffectCompatKt.EdgeEffectIcon(
            androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7),
            composerImpl,
            6,
            0
        )
        val continueText = SellExchangeComposablesKt.stringResource(composerImpl, 2131886797)
        val isContinueEnabled = state.isContinueButtonIsEnabled
        // Shifting dirty1 right by 3 moves onThirdAction (bits 4–5) into bits 1–2, the first slot
        // of the second flag Int, where onThirdAction's argument falls.
        Buttons.LabeledButton(
            androidx.compose.foundation.layout.a_2.n(modifierCompanion, horizontalPadding, horizontalPadding),
            continueText,
            null,
            null,
            isContinueEnabled,
            0.0f,
            0.0f,
            null,
            0L,
            null,
            onThirdAction,
            composerImpl,
            6,
            dirty1 shr 3 and 0xe,
            1004
        )
        composerImpl.p(true)
    } else {
        composerImpl.Q()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = CardItem(
            state,
            type,
            isExpanded,
            items,
            onFromAmountChange,
            onToAmountChange,
            onFromTypeChange,
            onToTypeChange,
            onFirstAction,
            onItemClick,
            onSecondAction,
            onThirdAction,
            i
        )
    }
}

fun ExchangeTypeItem(
    title: ContentState,
    onClick: () -> Unit,
    composer: M0.o_2,
    i: Int
) {
    val composerImpl = composer as M0.u_2
    composerImpl.Y(1835085529)
    // Slot bits already set by the caller in i are kept as given. Only an empty slot is filled
    // from the comparisons below. Bit 8 chooses which of the two comparisons is used for title.
    var dirty = if (i and 6 == 0) {
        i or (if (if (i and 8 == 0) composerImpl.f(title) else composerImpl.h(title)) 4 else 2)
    } else {
        i
    }
    if (i and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
    }
    // Checks bit 0 and bits 1 and 4 (mask 0x13). Equality with 18 means both slots hold the low
    // value.
    if (composerImpl.N(dirty and 1, dirty and 0x13 != 18)) {
        // title must be LoadingContent or IconContent. Any other ContentState throws here before
        // anything is drawn.
        val isLoading = title is LoadingContent
        val alpha: Float
        if (isLoading) {
            // A loading entry is drawn at 40% opacity. An icon entry is drawn fully opaque.
            alpha = 0.4f
        } else {
            if (title !is IconContent) {
                throw NoWhenBranchMatchedException()
            }
            alpha = 1.0f
        }
        val centerVertically = Y0.d_2.k
        val modifierCompanion = Y0.p_2.a
        val alphaModifier = SellScreenUtils.applyAlpha(
            androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f),
            alpha
        )
        // 32 is used both as the row's corner radius and as the diameter of the trailing circle.
        val cornerSize = 32f
        val clippedModifier = AppIconSettingsKt.clipShape(alphaModifier, s0.g_2.b(cornerSize))
        val colorsProvider = ThemeHost.colorsProvider
        val surfaceColor = (composerImpl.j(colorsProvider) as VengaColors).tokens.surface()
        val rectangleShape = f1.I_2.a
        val clickableModifier = androidx.compose.foundation.c_2.d(
            androidx.compose.foundation.a_2.b(clippedModifier, surfaceColor, rectangleShape),
            null,
            null,
            onClick,
            15
        )
        val verticalPadding = 8f
        val rowModifier = androidx.compose.foundation.layout.a_2.n(clickableModifier, 16f, verticalPadding)
        val rowPolicy = k0.l0_2.a(k0.k_2.a, centerVertically, composerImpl, 48)
        val rowHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.l()
        val rowMaterialized = Y0.a_2.c(composerImpl, rowModifier)
        val nodeFactory = x1.k_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        val setMeasurePolicy = x1.k_2.f
        M0.b_2.y(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = x1.k_2.e
        M0.b_2.y(composerImpl, rowLocals, setLocals)
        val setCompositeHash = x1.k_2.g
        if (composerImpl.S || composerImpl.K() != rowHash) {
            Z0.a_2.B(rowHash, composerImpl, rowHash, setCompositeHash)
        }
        val setModifier = x1.k_2.d
        M0.b_2.y(composerImpl, rowMaterialized, setModifier)

        // A loading entry reserves the icon's width; an icon entry draws its icon.
        if (isLoading) {
            composerImpl.W(1414923656)
            // The 35 width equals the icon's 35×24 size below, so the label starts at the same x
            // in both states.
            k0.f_2.b(composerImpl, androidx.compose.foundation.layout.d_2.o(modifierCompanion, 35f))
            composerImpl.p(false)
        } else {
            if (title !is IconContent) {
                throw MiscUtils.throwNoWhenMatched(composerImpl, -508548313, false)
            }
            composerImpl.W(1415038387)
            I0.B0_2.a(
                DisplayProbe.painter(title.iconRes, composerImpl, 0),
                null,
                androidx.compose.foundation.layout.d_2.l(modifierCompanion, 35f, 24f),
                f1.r_2.i,
                composerImpl,
                3504,
                0
            )
            composerImpl.p(false)
        }
        val labelRes: Int
        // Both variants carry a titleRes, so the label can show before the icon is available.
        if (isLoading) {
            labelRes = (title as LoadingContent).titleRes
        } else {
            if (title !is IconContent) {
                throw NoWhenBranchMatchedException()
            }
            labelRes = title.titleRes
        }
        val label = SellExchangeComposablesKt.stringResource(composerImpl, labelRes)
        val labelStyle = (composerImpl.j(ThemeHost.shapesProvider) as AppTypography).caption14
        val labelColor = (composerImpl.j(colorsProvider) as VengaColors).tokens.primaryText()
        if (!(1.0f > 0.0)) {
            l0.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1 lets the label fill the space between the icon and the circle, so the circle
        // stays at the row's end.
        AppText.Text(
            label,
            androidx.compose.foundation.layout.a_2.o(LayoutWeightElement(1.0f, true), verticalPadding, 0.0f, 2),
            labelStyle,
            f1.r_2(labelColor),
            null,
            0,
            false,
            0,
            composerImpl,
            0,
            240
        )

        val center = Y0.d_2.e
        val circleModifier = androidx.compose.foundation.a_2.b(
            AppIconSettingsKt.clipShape(
                androidx.compose.foundation.layout.d_2.k(modifierCompanion, cornerSize),
                s0.g_2.a
            ),
            AppColors.circleBackground,
            rectangleShape
        )
        val circlePolicy = k0.o_2.d(center, false)
        val circleHash = composerImpl.T.hashCode()
        val circleLocals = composerImpl.l()
        val circleMaterialized = Y0.a_2.c(composerImpl, circleModifier)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        M0.b_2.y(composerImpl, circlePolicy, setMeasurePolicy)
        M0.b_2.y(composerImpl, circleLocals, setLocals)
        if (composerImpl.S || composerImpl.K() != circleHash) {
            Z0.a_2.B(circleHash, composerImpl, circleHash, setCompositeHash)
        }
        M0.b_2.y(composerImpl, circleMaterialized, setModifier)
        val arrowPainter = DisplayProbe.painter(2131231031, composerImpl, 6)
        val arrowTint = (composerImpl.j(colorsProvider) as VengaColors).tokens.iconTint()
        I0.B0_2.a(
            arrowPainter,
            null,
            androidx.compose.foundation.layout.d_2.k(modifierCompanion, 24f),
            arrowTint,
            composerImpl,
            432,
            0
        )
        // The first close is for the circle box and the second for the row. Both must stay, or the
        // row's children leak into the parent.
        composerImpl.p(true)
        composerImpl.p(true)
    } else {
        composerImpl.Q()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = ComposeCallWrapper(title, onClick, i, 21)
    }
}
