/*
 * Builds an exchange form screen in Jetpack Compose by calling the runtime's composer API
 * directly, with explicit groups, remembered slots and layout nodes. ExchangeForm reads amounts,
 * currencies, error texts, loader flags and the payment method from a BuySellState, and passes the
 * edits back out through its callbacks. It lays out a full-screen column that holds a scrolling,
 * weighted content column and a bottom continue button. ExchangeTypeItem draws the payment-method
 * row that ExchangeForm places inside that content. Every node and group that a function opens is
 * closed again in the same order, and each function registers itself so the runtime can re-run it
 * with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ExchangeFormKt")

package exchange2

import androidx.compose.runtime.updateChangedFlags
import app.ui.theme.ColorTokens

import androidx.compose.material3.Text

import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.button.ButtonComposables as Buttons
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.country.CountryCode
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.currency.CurrencyDirection
import com.jalronex.domain.enums.exchange.ExchangeType
import app.support.ClipShapes as AppIconSettingsKt
import app.support.AppText
import exchange2.FormPainters as DisplayProbe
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
import exchange.payment.model.ExchangePaymentItem
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding

/**
 * Fixed fiat currency value, built from constant arguments: code "EUR", two decimal places and
 * country DE.
 */
private val eurCurrency = Currency.Fiat(
    CurrencyCode("EUR"),
    "Euro",
    2,
    "978",
    "\u20ac",
    CurrencyDirection.LTR,
    CountryCode.DE
)

/**
 * Fixed crypto currency value, keyed by the BTC system code with eight decimal places; several of
 * its text arguments are empty strings.
 */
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

/**
 * Takes the form state, the exchange type and the menu data, plus callbacks for amount edits,
 * currency picks, the payment row, menu item clicks, menu dismissal and continue. The final two
 * parameters are the Compose composer and the caller's changed flags.
 */
fun ExchangeForm(
    state: BuySellState,
    type: ExchangeType,
    isExpanded: Boolean,
    items: List<ExchangePaymentItem>,
    onFromAmountChange: (String) -> Unit,
    onToAmountChange: (String) -> Unit,
    onFromTypeChange: (Currency) -> Unit,
    onToTypeChange: (Currency) -> Unit,
    onFirstAction: () -> Unit,
    onItemClick: (Any?) -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    composer: Composer,
    i: Int
) {
    val composerImpl = composer as Composer
    // Opens a restart group so that the runtime can later recompose this call by itself, using the
    // scope registered at the end of the function.
    composerImpl.startRestartGroup(-428765935)
    // Each parameter gets its own pair of bits in the flags: the higher bit means changed and the
    // lower bit means unchanged. For example, state sets 4 when it changed and 2 when it did not,
    // and type sets 32 or 16. The caller's flags in i are merged in.
    val dirty = i or
        (if (composerImpl.changedInstance(state)) 4 else 2) or
        (if (composerImpl.changed(type.ordinal)) 32 else 16) or
        (if (composerImpl.changed(isExpanded)) 256 else 128) or
        (if (composerImpl.changedInstance(items)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onFromAmountChange)) 16384 else 8192) or
        (if (composerImpl.changedInstance(onToAmountChange)) 131072 else 65536) or
        (if (composerImpl.changedInstance(onFromTypeChange)) 1048576 else 524288) or
        (if (composerImpl.changedInstance(onToTypeChange)) 8388608 else 4194304) or
        (if (composerImpl.changedInstance(onFirstAction)) 67108864 else 33554432) or
        (if (composerImpl.changedInstance(onItemClick)) 536870912 else 268435456)
    // The first word has no room left, so the last two callbacks keep their bits in a second flags
    // word, using the same 4/2 and 32/16 layout.
    val dirty1 = (if (composerImpl.changedInstance(onSecondAction)) 4 else 2) or
        (if (composerImpl.changedInstance(onThirdAction)) 32 else 16)
    // When the masked bits of both words match their fixed patterns, the body is skipped and the
    // previous output is reused. Setting the lowest bit of dirty forces the body to run anyway.
    if (composerImpl.shouldExecute(dirty and 0x12492493 != 306783378 || dirty1 and 0x13 != 18, dirty and 1)) {
        // Expanded flags of the two currency dropdowns, remembered across recompositions.
        var fromLoadingSlot = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (fromLoadingSlot === empty) {
            fromLoadingSlot = mutableStateOf(false)
            composerImpl.updateRememberedValue(fromLoadingSlot)
        }
        // This flag is shared with the from-side click handler and with both from-side dropdown
        // branches below, so all three see the same expanded state.
        val fromLoading = fromLoadingSlot as MutableState<*>
        var toLoadingSlot = composerImpl.rememberedValue()
        if (toLoadingSlot === empty) {
            toLoadingSlot = mutableStateOf(false)
            composerImpl.updateRememberedValue(toLoadingSlot)
        }
        val toLoading = toLoadingSlot as MutableState<*>

        // The outer column fills the screen, stays inside the safe drawing insets and is painted
        // in the theme's background color.
        val screenModifier = Modifier.fillMaxSize().safeDrawingPadding()
        val colorsProvider = ThemeHost.colorsProvider
        val columnModifier = FormComposeCalls.background(
            screenModifier,
            (composerImpl.consume(colorsProvider) as ColorTokens).background,
            RectangleShape
        )
        val columnArrangement = Arrangement.Top
        val startAlignment = Alignment.Start
        // Outer column of the form; children are stacked from the top and aligned to the start.
        val columnPolicy = (@Composable { columnMeasurePolicy(columnArrangement, startAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val columnHash = composerImpl.compositeKeyHashCode.hashCode()
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnMaterialized = composerImpl.materialize(columnModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Each layout node follows the same steps: start a reusable node, create it on first
        // composition or reuse it afterwards, then set its measure policy, composition locals, key
        // hash and modifier.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
        val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert or when it differs from the stored value, which
        // avoids a redundant update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            Updater<ComposeUiNode>(composerImpl).set(columnHash, setCompositeHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)

        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // A weight of 1 lets the scrolling content take all the height left over after the bottom
        // button, so the button stays pinned below it.
        val scrollModifier = ModifierHelper.scroll(
            LayoutWeightElement(1.0f, true),
            ModifierHelper.rememberScroll(composerImpl),
            true
        )
        val horizontalPadding = 16f
        // Inner content column: it scrolls vertically and has 16 dp of padding on each side.
        val contentModifier = scrollModifier.padding(horizontal = Dp(horizontalPadding), vertical = Dp(0.0f))
        val contentPolicy = (@Composable { columnMeasurePolicy(columnArrangement, startAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val contentHash = composerImpl.compositeKeyHashCode.hashCode()
        val contentLocals = composerImpl.currentCompositionLocalMap
        val contentMaterialized = composerImpl.materialize(contentModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(contentPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(contentLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != contentHash) {
            Updater<ComposeUiNode>(composerImpl).set(contentHash, setCompositeHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(contentMaterialized, setModifier)

        val modifierCompanion = Modifier
        (@Composable { Spacer(modifierCompanion.height(Dp(32f))) } as (Composer, Int) -> Unit)(composerImpl, 0)

        // Box wrapping the from-amount field and its dropdown, so the menu is placed relative to
        // the field.
        val topStart = Alignment.TopStart
        val fromBoxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val fromBoxHash = composerImpl.compositeKeyHashCode.hashCode()
        val fromBoxLocals = composerImpl.currentCompositionLocalMap
        val fromBoxMaterialized = composerImpl.materialize(modifierCompanion)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(fromBoxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(fromBoxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != fromBoxHash) {
            Updater<ComposeUiNode>(composerImpl).set(fromBoxHash, setCompositeHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(fromBoxMaterialized, setModifier)

        val fromText = state.fromText
        val paymentMethod = state.paymentMethod
        // A null from-text is shown as an empty field rather than as the text "null".
        val fromValue = fromText ?: ""
        val fromCurrency = state.fromCurrency
        val switchMap = ExchangeTypeIndex.`$SwitchMap$com$venga$domain$enums$exchange$ExchangeType`
        // Picks the from-field label from the type's index in the switch map. Index 1 gives
        // 2131887061, indexes 2–4 give 2131887063 and indexes 5–7 give 2131887064. Any other index
        // throws.
        val fromLabelRes = when (switchMap[type.ordinal]) {
            1 -> 2131887061
            2, 3, 4 -> 2131887063
            5, 6, 7 -> 2131887064
            else -> throw NoWhenBranchMatchedException()
        }
        val fromLabel = SellExchangeComposablesKt.stringResource(composerImpl, fromLabelRes)
        val fromError = state.fromErrorText
        // Each branch opens its own replace group, so the runtime can tell the error and no-error
        // layouts apart when the error appears or goes away.
        val fromErrorText: CharSequence?
        if (fromError == null) {
            composerImpl.startReplaceGroup(1025915513)
            composerImpl.endReplaceGroup()
            fromErrorText = null
        } else {
            composerImpl.startReplaceGroup(-798189944)
            fromErrorText = ThemeMapper.localizeText(fromError, composerImpl)
            composerImpl.endReplaceGroup()
        }
        val fromErrorString = fromErrorText?.toString()
        val isFromLoaderVisible = state.isFromLoaderVisible
        val roundedStyle = CurrencyState.ROUNDED
        val fromFieldModifier = modifierCompanion.fillMaxWidth(1.0f)
        // The filter and the click handler are created once and then reused on each recomposition,
        // so the field always receives the same instances.
        var fromAmountFilter = composerImpl.rememberedValue()
        if (fromAmountFilter === empty) {
            fromAmountFilter = StateReducer(10)
            composerImpl.updateRememberedValue(fromAmountFilter)
        }
        var fromCurrencyClick = composerImpl.rememberedValue()
        if (fromCurrencyClick === empty) {
            fromCurrencyClick = MenuStateAction(fromLoading, 24)
            composerImpl.updateRememberedValue(fromCurrencyClick)
        }
        // Shifting dirty moves the bits of onFromAmountChange into the slot that the field
        // expects. For example, 16384 shr 9 = 32, which is the changed bit of that slot.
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
        // For buy types, picking from the from-side menu reports through onFromTypeChange. For
        // other types, the same menu reports through onToTypeChange. Both branches open and close
        // the menu with the fromLoading flag.
        if (type.isBuy) {
            composerImpl.startReplaceGroup(1026333301)
            val expanded = fromLoading.value as Boolean
            var dismiss = composerImpl.rememberedValue()
            if (dismiss === empty) {
                dismiss = MenuStateAction(fromLoading, 25)
                composerImpl.updateRememberedValue(dismiss)
            }
            FormComposeCalls.dropdownMenu(
                expanded, dismiss as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                composableLambda(composerImpl, 457613343, true, BackEvent2(state, onFromTypeChange, fromLoading, 2)),
                composerImpl, 48, 2044
            )
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(1027242469)
            val expanded = fromLoading.value as Boolean
            var dismiss = composerImpl.rememberedValue()
            if (dismiss === empty) {
                dismiss = MenuStateAction(fromLoading, 26)
                composerImpl.updateRememberedValue(dismiss)
            }
            FormComposeCalls.dropdownMenu(
                expanded, dismiss as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                composableLambda(composerImpl, 1264488118, true, BackEvent2(state, onToTypeChange, fromLoading, 3)),
                composerImpl, 48, 2044
            )
            composerImpl.endReplaceGroup()
        }
        // Closes the from box opened above. Each open here needs exactly one matching endNode()
        // call, or the later nodes attach to the wrong parent.
        composerImpl.endNode()

        // Space between the from box and the to box.
        val sectionSpacing = 24f
        (@Composable { Spacer(modifierCompanion.height(Dp(sectionSpacing))) } as (Composer, Int) -> Unit)(composerImpl, 0)

        // Box wrapping the to-amount field and its dropdown, laid out the same way as the from
        // box.
        val toBoxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val toBoxHash = composerImpl.compositeKeyHashCode.hashCode()
        val toBoxLocals = composerImpl.currentCompositionLocalMap
        val toBoxMaterialized = composerImpl.materialize(modifierCompanion)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(toBoxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(toBoxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != toBoxHash) {
            Updater<ComposeUiNode>(composerImpl).set(toBoxHash, setCompositeHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(toBoxMaterialized, setModifier)

        val toValue = state.toText ?: ""
        val toCurrency = state.toCurrency
        // Unlike the from label, the to label uses one resource id for every exchange type.
        val toLabel = SellExchangeComposablesKt.stringResource(composerImpl, 2131887062)
        val toError = state.toErrorText
        // Both branches open a replace group, and the single endReplaceGroup below closes
        // whichever one was opened.
        var toErrorText: CharSequence? = null
        if (toError == null) {
            composerImpl.startReplaceGroup(779077360)
        } else {
            composerImpl.startReplaceGroup(1410604849)
            toErrorText = ThemeMapper.localizeText(toError, composerImpl)
        }
        composerImpl.endReplaceGroup()
        val toErrorString = toErrorText?.toString()
        val isToLoaderVisible = state.isToLoaderVisible
        val toFieldModifier = modifierCompanion.fillMaxWidth(1.0f)
        var toAmountFilter = composerImpl.rememberedValue()
        if (toAmountFilter === empty) {
            toAmountFilter = StateReducer(11)
            composerImpl.updateRememberedValue(toAmountFilter)
        }
        var toCurrencyClick = composerImpl.rememberedValue()
        if (toCurrencyClick === empty) {
            toCurrencyClick = MenuStateAction(toLoading, 21)
            composerImpl.updateRememberedValue(toCurrencyClick)
        }
        // 131072 shr 12 = 32, which moves the changed bit of onToAmountChange into the field's
        // slot.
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
        // The to-side menu mirrors the from side. Buy types report picks through onToTypeChange
        // and other types through onFromTypeChange, with toLoading as the expanded flag.
        if (type.isBuy) {
            composerImpl.startReplaceGroup(779489506)
            val expanded = toLoading.value as Boolean
            var dismiss = composerImpl.rememberedValue()
            if (dismiss === empty) {
                dismiss = MenuStateAction(toLoading, 22)
                composerImpl.updateRememberedValue(dismiss)
            }
            FormComposeCalls.dropdownMenu(
                expanded, dismiss as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                composableLambda(composerImpl, -546262776, true, BackEvent2(state, onToTypeChange, toLoading, 0)),
                composerImpl, 48, 2044
            )
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(780407602)
            val expanded = toLoading.value as Boolean
            var dismiss = composerImpl.rememberedValue()
            if (dismiss === empty) {
                dismiss = MenuStateAction(toLoading, 23)
                composerImpl.updateRememberedValue(dismiss)
            }
            FormComposeCalls.dropdownMenu(
                expanded, dismiss as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                composableLambda(composerImpl, 1766282719, true, BackEvent2(state, onFromTypeChange, toLoading, 1)),
                composerImpl, 48, 2044
            )
            composerImpl.endReplaceGroup()
        }
        // Closes the to box.
        composerImpl.endNode()

        // The title, the row and the method menu appear only when the state holds a payment
        // method. Otherwise an empty replace group takes their place.
        if (paymentMethod != null) {
            composerImpl.startReplaceGroup(642324989)
            (@Composable { Spacer(modifierCompanion.height(Dp(sectionSpacing))) } as (Composer, Int) -> Unit)(composerImpl, 0)
            // Index 2 gets its own title, 2131887057. Indexes 1 and 3–7 share 2131887002, and any
            // other index throws.
            val methodTitleRes = when (switchMap[type.ordinal]) {
                1, 3, 4, 5, 6, 7 -> 2131887002
                2 -> 2131887057
                else -> throw NoWhenBranchMatchedException()
            }
            val methodTitle = SellExchangeComposablesKt.stringResource(composerImpl, methodTitleRes)
            val titleStyle = (composerImpl.consume(ThemeHost.typographyProvider) as AppTypography).label14
            val titleColor = (composerImpl.consume(colorsProvider) as ColorTokens).placeholder
            AppText.Text(methodTitle, null, titleStyle, Color((titleColor).toULong()), null, 0, false, 0, composerImpl, 0, 242)
            (@Composable { Spacer(modifierCompanion.height(Dp(8f))) } as (Composer, Int) -> Unit)(composerImpl, 0)

            // Box holding the payment row together with its menu, so the menu drops from the row.
            val methodBoxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val methodBoxHash = composerImpl.compositeKeyHashCode.hashCode()
            val methodBoxLocals = composerImpl.currentCompositionLocalMap
            val methodBoxMaterialized = composerImpl.materialize(modifierCompanion)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(methodBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(methodBoxLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != methodBoxHash) {
                Updater<ComposeUiNode>(composerImpl).set(methodBoxHash, setCompositeHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(methodBoxMaterialized, setModifier)
            // 67108864 shr 21 = 64, and masking with 0x70 keeps it, so onFirstAction's bits move
            // into the item's callback slot.
            ExchangeTypeItem(paymentMethod, onFirstAction, composerImpl, dirty shr 21 and 0x70)
            // Unlike the currency menus, this menu's open state comes from the isExpanded
            // parameter and its dismiss goes to onSecondAction. The flags move isExpanded's bits
            // down (256 shr 6 = 4) and onSecondAction's bits up (4 shl 3 = 32).
            FormComposeCalls.dropdownMenu(
                isExpanded, onSecondAction, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                composableLambda(composerImpl, -1318211489, true, ListContentLambda(3, items, onItemClick)),
                composerImpl,
                dirty shr 6 and 0xe or (dirty1 shl 3 and 0x70),
                2044
            )
            // Closes the payment-method box opened inside this branch only.
            composerImpl.endNode()
        } else {
            composerImpl.startReplaceGroup(624846941)
        }
        // Ends whichever replace group was opened by the payment-method check.
        composerImpl.endReplaceGroup()
        (@Composable { Spacer(modifierCompanion.height(Dp(horizontalPadding))) } as (Composer, Int) -> Unit)(composerImpl, 0)
        // Closes the scrolling content column.
        composerImpl.endNode()

        EdgeEffectCompatKt.EdgeEffectIcon(
            modifierCompanion.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(8f)),
            composerImpl,
            6,
            0
        )
        val continueText = SellExchangeComposablesKt.stringResource(composerImpl, 2131886797)
        val isContinueEnabled = state.isContinueButtonIsEnabled
        // The button is enabled from the state's flag and calls onThirdAction. Its flags move
        // onThirdAction's bits down: 32 shr 3 = 4.
        Buttons.LabeledButton(
            modifierCompanion.padding(Dp(horizontalPadding), Dp(horizontalPadding)),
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
        // Closes the outer column. This is the last of the node closes that match the nodes opened
        // above.
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    // A non-null scope means the runtime may recompose this call later. The registered object
    // holds every argument plus i, so it can call the function again.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CardItem(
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
        ))
    }
}

/**
 * Draws one clickable, rounded row for a payment method. A LoadingContent title is drawn at 0.4
 * alpha with a blank space where the icon goes, and an IconContent title is drawn at full alpha
 * with its icon. Both show the title's text and a trailing arrow in a 32 dp circle; any other
 * content type throws.
 */
fun ExchangeTypeItem(
    title: ContentState,
    onClick: () -> Unit,
    composer: Composer,
    i: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1835085529)
    // The title's bits are computed only when the caller left them unset. A set bit 8 switches the
    // check from changed to changedInstance.
    var dirty = if (i and 6 == 0) {
        i or (if (if (i and 8 == 0) composerImpl.changed(title) else composerImpl.changedInstance(title)) 4 else 2)
    } else {
        i
    }
    if (i and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    }
    // The body is skipped when neither argument's bits report a change, unless the lowest bit
    // forces it to run.
    if (composerImpl.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
        val isLoading = title is LoadingContent
        val alpha: Float
        if (isLoading) {
            alpha = 0.4f
        } else {
            if (title !is IconContent) {
                throw NoWhenBranchMatchedException()
            }
            alpha = 1.0f
        }
        val centerVertically = Alignment.CenterVertically
        val modifierCompanion = Modifier
        val alphaModifier = SellScreenUtils.applyAlpha(
            modifierCompanion.fillMaxWidth(1.0f),
            alpha
        )
        val cornerSize = 32f
        // The row is clipped to 32 dp rounded corners before its background and click area are
        // applied, so both follow the rounded shape.
        val clippedModifier = AppIconSettingsKt.clipShape(alphaModifier, RoundedCornerShape(Dp(cornerSize)))
        val colorsProvider = ThemeHost.colorsProvider
        val surfaceColor = (composerImpl.consume(colorsProvider) as ColorTokens).surface
        val rectangleShape = RectangleShape
        val clickableModifier = FormComposeCalls.clickable(
            FormComposeCalls.background(clippedModifier, surfaceColor, rectangleShape),
            null,
            null,
            onClick,
            15
        )
        val verticalPadding = 8f
        val rowModifier = clickableModifier.padding(Dp(16f), Dp(verticalPadding))
        // Row arrangement with children vertically centered: the leading slot, the label, then the
        // arrow circle.
        val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, centerVertically) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val rowHash = composerImpl.compositeKeyHashCode.hashCode()
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowMaterialized = composerImpl.materialize(rowModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
        val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            Updater<ComposeUiNode>(composerImpl).set(rowHash, setCompositeHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)

        // A loading entry reserves the icon's width; an icon entry draws its icon.
        if (isLoading) {
            composerImpl.startReplaceGroup(1414923656)
            (@Composable { Spacer(modifierCompanion.width(Dp(35f))) } as (Composer, Int) -> Unit)(composerImpl, 0)
            composerImpl.endReplaceGroup()
        } else {
            if (title !is IconContent) {
                throw MiscUtils.throwNoWhenMatched(composerImpl, -508548313, false)
            }
            composerImpl.startReplaceGroup(1415038387)
            FormComposeCalls.icon(
                DisplayProbe.painter(title.iconRes, composerImpl, 0),
                null,
                modifierCompanion.size(Dp(35f), Dp(24f)),
                Color.Unspecified,
                composerImpl,
                3504,
                0
            )
            composerImpl.endReplaceGroup()
        }
        val labelRes: Int
        if (isLoading) {
            // Both content types carry a titleRes. The cast is needed because the type check sits
            // in a separate branch above.
            labelRes = (title as LoadingContent).titleRes
        } else {
            if (title !is IconContent) {
                throw NoWhenBranchMatchedException()
            }
            labelRes = title.titleRes
        }
        val label = SellExchangeComposablesKt.stringResource(composerImpl, labelRes)
        val labelStyle = (composerImpl.consume(ThemeHost.typographyProvider) as AppTypography).caption14
        val labelColor = (composerImpl.consume(colorsProvider) as ColorTokens).onBackground
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // A weight of 1 makes the label fill the width between the leading slot and the arrow,
        // with 8 dp of padding on each side.
        AppText.Text(
            label,
            LayoutWeightElement(1.0f, true).padding(horizontal = Dp(verticalPadding), vertical = Dp(0.0f)),
            labelStyle,
            Color((labelColor).toULong()),
            null,
            0,
            false,
            0,
            composerImpl,
            0,
            240
        )

        val center = Alignment.Center
        // 32 dp circle with a fixed app background color, centering the 24 dp arrow icon.
        val circleModifier = FormComposeCalls.background(
            AppIconSettingsKt.clipShape(
                modifierCompanion.size(Dp(cornerSize)),
                CircleShape
            ),
            AppColors.circleBackground,
            rectangleShape
        )
        val circlePolicy = maybeCachedBoxMeasurePolicy(center, false)
        val circleHash = composerImpl.compositeKeyHashCode.hashCode()
        val circleLocals = composerImpl.currentCompositionLocalMap
        val circleMaterialized = composerImpl.materialize(circleModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(circlePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(circleLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != circleHash) {
            Updater<ComposeUiNode>(composerImpl).set(circleHash, setCompositeHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(circleMaterialized, setModifier)
        val arrowPainter = DisplayProbe.painter(2131231031, composerImpl, 6)
        val arrowTint = (composerImpl.consume(colorsProvider) as ColorTokens).tint
        FormComposeCalls.icon(
            arrowPainter,
            null,
            modifierCompanion.size(Dp(24f)),
            arrowTint,
            composerImpl,
            432,
            0
        )
        // The first end closes the circle box and the second closes the row, in the reverse order
        // of opening.
        composerImpl.endNode()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // updateChangedFlags(i or 1) sets the lowest bit, which forces the body to run when the
        // runtime re-invokes this item.
        scope.updateScope { c, _ -> ExchangeTypeItem(title, onClick, c, updateChangedFlags(i or 1)) }
    }
}
