/*
 * Builds the staking screen by driving the Compose Composer directly. stakeScreenContent emits a
 * scrollable box. Inside it is a column holding the title, a currency card with rate and term
 * badges, an optional expiration row, a list of info rows, the amount field, the available
 * balance, two settings rows and a continue button, with a coin image drawn over the top end.
 * stakeAmountField is called from inside that column and turns the amount state into input text, a
 * percentage fraction and optional error text. Both functions share one onEvent callback, and the
 * input, toggle and click handlers created here wrap event objects in lambdas that are remembered
 * until onEvent changes. Each function opens a restart group, runs or skips its body based on a
 * changed-bit mask, and on exit registers a lambda that recomposes it with the same arguments, so
 * every opened group or node must be closed in order.
 */
package app.staking.ui

import androidx.compose.foundation.layout.VerticalAlignElement
import com.jalronex.domain.entities.data.currency.Currency
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScopeInstance
import app.ui.theme.ThemeHost
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.WindowInsets
import app.support.IconSource
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.updateChangedFlags
import app.support.AppTheme
import app.draw.ResourceId
import java.util.Locale
import app.currency.ui.getIcon
import app.currency.ui.getLeftCoinIcon
import androidx.compose.runtime.Composer as Composer
import androidx.compose.runtime.Composer as ComposerImpl
import app.staking.ui.EventEmitterCoroutine as AmountEffect
import app.staking.ui.RefreshAmountLambda
import app.staking.ui.Amount as AmountDisplay
import app.staking.ui.ListItem
import app.staking.ui.StakeContentState
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * Shows the stake amount input for a currency and forwards typing and percentage-chip picks to
 * onEvent. It reads amountState.value during composition, so a change of that value invalidates
 * this restart scope. The mask has one slot per argument: currency in bits 1–3, amountState in
 * bits 4–6 and onEvent in bits 7–9. In each slot the lower bit means unchanged and the next bit
 * means changed, and bit 0 forces the body to run.
 */
fun stakeAmountField(
    currency: Currency?,
    amountState: State<AmountDisplay>,
    onEvent: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    // The restart group key must stay fixed for this function so the runtime matches this call to
    // its slots across recompositions.
    composerImpl.startRestartGroup(186639157)
    // When the caller left the currency slot empty (changed and 6 is 0), the composer compares
    // currency itself: 4 marks it changed and 2 marks it the same. A caller that already filled
    // the slot has its bits kept as given.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(currency)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // amountState uses the same rule in the second slot, with 32 for changed and 16 for same,
        // compared by equality.
        dirty = dirty or (if (composerImpl.changed(amountState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // onEvent is compared by instance identity, so any new lambda instance from the caller
        // counts as changed (256), and the same instance gives 128.
        dirty = dirty or (if (composerImpl.changedInstance(onEvent)) 256 else 128)
    }
    // 0x93 keeps bit 0 plus the lower bit of each slot, and 146 is 2 + 16 + 128, the three "same"
    // values. The body is skipped only when all three arguments report same and bit 0 is clear.
    // For example, dirty 146 skips, 148 (currency changed) runs because the AND gives 144, and 147
    // runs because of bit 0.
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val amount = amountState.value
        val amountText = amount.text
        val percentage = amount.chip
        // The chip's percent is scaled to a 0–1 fraction for the input, so a chip worth 25 gives
        // 0.25. With no chip selected the fraction is 0.
        val percentageFraction = if (percentage != null) percentage.getPercentValue() / 100.0f else 0.0f
        // The label comes from a string resource resolved through the current composer during
        // composition.
        val label = (@Composable { stringResource(2131886128) } as (Composer, Int) -> String)(composerImpl, 0)
        val secondaryText = amount.fiatText
        // errorText is null when there is nothing to report, and then no status text is passed to
        // the input.
        val statusResource = amount.errorText
        val statusText: String?
        if (statusResource == null) {
            // The null and non-null branches open replace groups with different keys, so the slots
            // written by resolveTextComposable in one branch are never matched against the other.
            // The empty group keeps a group present on both paths.
            composerImpl.startReplaceGroup(-1814864932)
            composerImpl.endReplaceGroup()
            statusText = null
        } else {
            composerImpl.startReplaceGroup(-1028375355)
            statusText = statusResource.resolveTextComposable(composerImpl, 0)
            composerImpl.endReplaceGroup()
        }
        // The field gets 16dp padding at both sides, 24dp above and none below, and a test tag for
        // UI tests.
        val topPadding = 24f
        val horizontalPadding = 16f
        val fieldModifier = Modifier.padding(start = Dp(horizontalPadding), top = Dp(topPadding), end = Dp(horizontalPadding), bottom = Dp(0.0f)).testTag("stake_amount_field")
        // Bits of the dirty mask that tell whether onEvent changed
        val onEventBits = dirty and 0x380
        // Composer.Empty is what rememberedValue() returns for a slot that has never been written,
        // which marks the first composition.
        val empty = Composer.Empty
        var onAmountChange = composerImpl.rememberedValue()
        // A value of 256 means onEvent changed. The lambda is then rebuilt so it does not keep
        // calling the old callback. The sentinel check covers the first composition, when rememberedValue() has
        // nothing stored yet.
        if (onEventBits == 256 || onAmountChange === empty) {
            onAmountChange = { text: String -> onEvent(AmountChanged(text)) }
            composerImpl.updateRememberedValue(onAmountChange)
        }
        // Remembered slots are matched by call order, so this second read always gets the chip
        // lambda. Swapping the two remember blocks would swap the stored lambdas.
        var onPercentageChange = composerImpl.rememberedValue()
        if (onEventBits == 256 || onPercentageChange === empty) {
            // The fraction reported back by the input goes through percentageOf before being
            // wrapped in AmountChipSelected.
            onPercentageChange = { fraction: Float -> onEvent(AmountChipSelected(percentageOf(fraction))) }
            composerImpl.updateRememberedValue(onPercentageChange)
        }
        // The trailing ints are change and default masks for stakeAmountInput. dirty shl 12,
        // masked with 0xe000, moves the currency slot (bits 1–3) to bits 13–15, the slot of the
        // fifth argument where currency is passed. A changed currency (4) therefore arrives as
        // 16384. 0x6000000 sets bits 25 and 26, inside the ninth argument's slot, which holds the
        // constant "0.00".
        stakeAmountInput(
            amountText,
            onAmountChange as Function1<Any?, Unit>,
            percentageFraction,
            onPercentageChange as Function1<Any?, Unit>,
            currency,
            label,
            fieldModifier,
            null,
            "0.00",
            statusText,
            secondaryText,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            composerImpl,
            ((dirty shl 12) and 0xe000) or 0x6000000,
            0,
            1046656
        )
        // The effect lambda is rebuilt when onEvent changed or when the current amount differs by
        // equality from the value seen last time.
        val effectKeyChanged = (onEventBits == 256) or composerImpl.changed(amount)
        var amountEffect = composerImpl.rememberedValue()
        if (effectKeyChanged || amountEffect === empty) {
            // The new lambda is remembered, but the LaunchedEffect below is keyed on Unit. Its
            // coroutine therefore starts once when this field enters composition and is not
            // relaunched when the stored lambda is replaced.
            amountEffect = AmountEffect(onEvent, amount, null)
            composerImpl.updateRememberedValue(amountEffect)
        }
        (@Composable { LaunchedEffect(Unit, amountEffect as Function2<Any?, Any?, Any?> as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
    } else {
        // Skipping keeps every node and remembered slot of the group as it was last composed.
        composerImpl.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing read in the body can invalidate this scope, and
    // then no restart lambda is registered.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda calls the function again with changed or 1. Bit 0 makes dirty and
        // 0x93 odd, so it can never equal 146, and the body always runs on a restart.
        scope.updateScope({ c: Composer, _: Int -> stakeAmountField(currency, amountState, onEvent, c, updateChangedFlags(changed or 1)) })
    }
}

/**
 * Emits the whole stake screen for state and sends user actions to onEvent. The mask has one slot
 * per argument: state in bits 1–3, onEvent in bits 4–6 and modifier in bits 7–9. state and onEvent
 * are compared on every call and or-ed into changed. 0x180 is always or-ed in, so the modifier
 * slot reads as unchanged for the skip test.
 */
fun stakeScreenContent(
    state: StakeContentState,
    onEvent: (Any?) -> Unit,
    modifier: Modifier2,
    composer: Composer,
    changed: Int,
) {
    // These values are read from state once up front, and the other properties of state are read
    // where they are used.
    val items = state.list
    val info = state.expirationItem
    val crypto = state.currency
    // Rows align their children to the top unless a child sets its own vertical alignment, as the
    // header image, the code and the term icon do.
    val rowAlignment = Alignment.Top
    // Both boxes built here place their children at the top start unless a child aligns itself.
    val boxAlignment = Alignment.TopStart
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-767931984)
    val dirty = changed or (if (composerImpl.changed(state)) 4 else 2) or
            (if (composerImpl.changedInstance(onEvent)) 32 else 16) or 0x180
    // restartModifier is what the restart lambda passes next time: Modifier after a full run and
    // the caller's modifier after a skip.
    val restartModifier: Modifier2
    // This is the same skip test as in stakeAmountField. Because 0x180 always supplies 128, the
    // body is skipped only when state and onEvent both compare the same and bit 0 is clear.
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // Root box scrolls vertically
        val scrollState = (@Composable { rememberScrollState() } as (Composer, Int) -> ScrollState)(composerImpl, 0)
        // Every modifier below is built from the plain Modifier companion.
        val modifierCompanion = Modifier
        // The second argument enables scrolling. The position lives in scrollState, which is
        // remembered across recompositions and is also passed to the keyboard effect at the end.
        val scrollModifier = modifierCompanion.verticalScroll(scrollState, true)
        // This is the root box policy, with top-start alignment and minimum constraints not passed
        // to children. The coin box reuses the same policy.
        val rootPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
        // Each layout node below follows one pattern. It takes the composite key hash, the current
        // composition locals and the materialized modifier, opens a reusable node, creates it on
        // first insert or reuses the existing one, then writes the policy, locals, key hash and
        // modifier before emitting children. An endNode closes it.
        val rootKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val rootLocals = composerImpl.currentCompositionLocalMap
        // materialize resolves composed modifier elements against this composer before the result
        // is stored on the node.
        val rootModifier = composerImpl.materialize(scrollModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        // inserting is true only while this position is composed for the first time, so the node
        // is created once and reused on later passes.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // Updater.set stores a value in the node's slots and applies it to the node only on insert
        // or when it differs from the stored value.
        Updater<ComposeUiNode>(composerImpl).set(rootPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(rootLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != rootKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(rootKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(rootModifier, setModifier)

        // Column children stack from the top and align to the start edge.
        val columnArrangement = Arrangement.Top
        val columnAlignment = Alignment.Start
        // The content column sits inside the root box and holds everything from the title down to
        // the continue button.
        val contentPolicy = (@Composable { columnMeasurePolicy(columnArrangement, columnAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val contentKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val contentLocals = composerImpl.currentCompositionLocalMap
        val contentModifier = composerImpl.materialize(modifierCompanion)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(contentPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(contentLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(contentKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(contentModifier, setModifier)

        // The title is resolved during composition and upper-cased with Locale.ROOT, so the casing
        // does not depend on the device language. Under a Turkish locale, for instance, i would
        // otherwise become a dotted capital.
        val title = state.titleProvider.resolveTextComposable(composerImpl, 0)
        val locale = Locale.ROOT
        val titleUpper = title.uppercase(locale)
        AppTheme.typography(composerImpl)
        val titleStyle = AppTheme.typography(composerImpl).heading30
        // Spacing values in dp used throughout the layout are large 16, medium 12, section 24,
        // spacing 8, tiny 4, hairline 1 and cardBorder 2.
        val large = 16f
        val medium = 12f
        // The title sits 16dp from the start and 12dp from the top, with a fixed height of 34dp.
        stakeText(
            titleUpper,
            modifierCompanion.padding(start = Dp(large), top = Dp(medium), end = Dp(0.0f), bottom = Dp(0.0f)).height(Dp(34f)).testTag("stake_screen_title"),
            titleStyle,
            null,
            null,
            0,
            false,
            0,
            composerImpl,
            48,
            248
        )
        val section = 24f
        // topLine is placed with 16dp at both sides, 24dp below the title and 16dp above the card.
        topLine(
            modifierCompanion.padding(Dp(large), Dp(section), Dp(large), Dp(large)),
            composerImpl,
            0,
            0
        )
        val cardPadding = modifierCompanion.padding(start = Dp(large), top = Dp(0.0f), end = Dp(large), bottom = Dp(0.0f))
        val cardBorder = 2f
        // The card has 16dp side margins, a 2dp border in the theme's divider color with 12dp
        // rounded corners, and full width. The border comes after the padding, so it is drawn
        // inside the margins.
        val cardModifier = cardPadding.border(Dp(cardBorder), AppTheme.colors(composerImpl).divider, RoundedCornerShape(Dp(medium))).fillMaxWidth(1.0f)

        // Card column
        val cardPolicy = (@Composable { columnMeasurePolicy(columnArrangement, columnAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        // The card column holds the header row and the badges row. It stays open until the three
        // endNode calls after the staking badge.
        val cardKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val cardLocals = composerImpl.currentCompositionLocalMap
        val cardNodeModifier = composerImpl.materialize(cardModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(cardPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(cardLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != cardKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(cardKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(cardNodeModifier, setModifier)

        // Header row with the currency image and code
        val headerModifier = modifierCompanion.padding(start = Dp(0.0f), top = Dp(medium), end = Dp(0.0f), bottom = Dp(0.0f))
        // Rows pack their children from the start edge.
        val rowArrangement = Arrangement.Start
        val headerPolicy = (@Composable { rowMeasurePolicy(rowArrangement, rowAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val headerKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val headerLocals = composerImpl.currentCompositionLocalMap
        val headerNodeModifier = composerImpl.materialize(headerModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(headerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(headerLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(headerKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(headerNodeModifier, setModifier)
        // Without a currency, a fixed drawable resource is shown instead of the currency icon.
        val currencyImage: IconSource = if (crypto != null) {
            crypto.getIcon()
        } else {
            ResourceId(2131231451)
        }
        // The currency image is 32dp, placed 16dp from the card's start edge and centered
        // vertically in the header row.
        val currencyImageModifier = modifierCompanion.padding(start = Dp(large), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(0.0f)).size(Dp(32f))
        val centerAlignment = Alignment.CenterVertically
        stakeImage(
            currencyImage,
            currencyImageModifier.then(VerticalAlignElement(centerAlignment)).testTag("currency_image"),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            0,
            60
        )
        // Without a currency the code text is empty, so the header shows only the image.
        val code: String? = if (crypto != null) crypto.systemCode else null
        val codeText = code ?: ""
        AppTheme.typography(composerImpl)
        val codeStyle = AppTheme.typography(composerImpl).body16Medium
        val spacing = 8f
        stakeText(
            codeText,
            modifierCompanion.padding(start = Dp(spacing), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(0.0f)).then(VerticalAlignElement(centerAlignment)).testTag("currency_text"),
            codeStyle,
            null,
            null,
            0,
            false,
            0,
            composerImpl,
            0,
            248
        )
        // This closes the header row opened at 282. Every startReusableNode() node open must be matched by
        // endNode() in the same order.
        composerImpl.endNode()

        // Row of badges
        val badgesModifier = modifierCompanion.padding(start = Dp(large), top = Dp(spacing), end = Dp(0.0f), bottom = Dp(large))
        // The badges row has 16dp start padding, 8dp above and 16dp below, and holds the rate
        // badge and the staking badge side by side.
        val badgesPolicy = (@Composable { rowMeasurePolicy(rowArrangement, rowAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val badgesKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val badgesLocals = composerImpl.currentCompositionLocalMap
        val badgesNodeModifier = composerImpl.materialize(badgesModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(badgesPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(badgesLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != badgesKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(badgesKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(badgesNodeModifier, setModifier)

        // Rate badge
        val rateShape = RoundedCornerShape(Dp(large))
        val hairline = 1f
        // The rate badge has a 1dp border in the theme's accent color with 16dp corners.
        val rateBorder = modifierCompanion.border(Dp(hairline), AppTheme.colors(composerImpl).accent, rateShape)
        val tiny = 4f
        // padding(8, 4) gives 8dp of horizontal and 4dp of vertical inner padding.
        val rateModifier = rateBorder.padding(Dp(spacing), Dp(tiny))
        val ratePolicy = (@Composable { rowMeasurePolicy(rowArrangement, rowAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val rateKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val rateLocals = composerImpl.currentCompositionLocalMap
        val rateNodeModifier = composerImpl.materialize(rateModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(ratePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(rateLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rateKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(rateKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(rateNodeModifier, setModifier)
        // The badge label comes from a string resource and is upper-cased with the root locale,
        // like the title.
        val rateLabel = (@Composable { stringResource(2131888037) } as (Composer, Int) -> String)(composerImpl, 0).uppercase(locale)
        AppTheme.typography(composerImpl)
        val badgeLabelStyle = AppTheme.typography(composerImpl).label12
        stakeText(
            rateLabel,
            modifierCompanion.testTag("rpy_text_1"),
            badgeLabelStyle,
            null,
            null,
            0,
            false,
            0,
            composerImpl,
            48,
            248
        )
        // state.apr is shown exactly as given, without a case change.
        val rateText = state.apr
        AppTheme.typography(composerImpl)
        val badgeValueStyle = AppTheme.typography(composerImpl).caption12
        stakeText(
            rateText,
            modifierCompanion.padding(start = Dp(tiny), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(0.0f)).testTag("rpy_text_2"),
            badgeValueStyle,
            null,
            null,
            0,
            false,
            0,
            composerImpl,
            48,
            248
        )
        // This closes the rate badge, so the staking badge becomes the next child of the badges
        // row.
        composerImpl.endNode()

        // Staking badge
        val stakingPadding = modifierCompanion.padding(start = Dp(tiny), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(0.0f))
        val stakingShape = RoundedCornerShape(Dp(large))
        // The staking badge sits 4dp after the rate badge and has a 1dp divider-colored border,
        // with the same corners and inner padding as the rate badge.
        val stakingModifier = stakingPadding.border(Dp(hairline), AppTheme.colors(composerImpl).divider, stakingShape).padding(Dp(spacing), Dp(tiny))
        val stakingPolicy = (@Composable { rowMeasurePolicy(rowArrangement, rowAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val stakingKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val stakingLocals = composerImpl.currentCompositionLocalMap
        val stakingNodeModifier = composerImpl.materialize(stakingModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(stakingPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(stakingLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != stakingKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(stakingKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(stakingNodeModifier, setModifier)
        val stakingText = state.termTitleProvider.resolveTextComposable(composerImpl, 0)
        // termValueProvider may be null, and then the badge has no subtext.
        val stakingSubtextResource = state.termValueProvider
        var stakingSubtext: String?
        if (stakingSubtextResource == null) {
            composerImpl.startReplaceGroup(2072846105)
            composerImpl.endReplaceGroup()
            stakingSubtext = null
        } else {
            composerImpl.startReplaceGroup(759602664)
            stakingSubtext = stakingSubtextResource.resolveTextComposable(composerImpl, 0)
            composerImpl.endReplaceGroup()
        }
        // An empty resolved subtext is treated as absent, so both null and "" take the branch
        // without the second text.
        if (stakingSubtext == null || stakingSubtext.length <= 0) {
            stakingSubtext = null
        }
        // The term icon is 12dp, sits 4dp before the label and is centered vertically. Its
        // drawable id comes from state.termIconId.
        stakeImage(
            ResourceId(state.termIconId),
            modifierCompanion.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(tiny), bottom = Dp(0.0f)).size(Dp(medium)).then(VerticalAlignElement(centerAlignment)).testTag("lock_icon"),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            0,
            60
        )
        // The term label is upper-cased with the root locale.
        val stakingLabel = stakingText.uppercase(locale)
        AppTheme.typography(composerImpl)
        stakeText(
            stakingLabel,
            modifierCompanion.testTag("staking_text_1"),
            badgeLabelStyle,
            null,
            null,
            0,
            false,
            0,
            composerImpl,
            48,
            248
        )
        // The two group keys differ by one and separate the with-subtext and without-subtext
        // layouts. Both branches are closed by endReplaceGroup() after the if.
        if (stakingSubtext == null) {
            composerImpl.startReplaceGroup(2073682268)
        } else {
            composerImpl.startReplaceGroup(2073682269)
            val stakingSubtextUpper = stakingSubtext.uppercase(locale)
            AppTheme.typography(composerImpl)
            stakeText(
                stakingSubtextUpper,
                modifierCompanion.padding(start = Dp(tiny), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(0.0f)).testTag("staking_text_2"),
                badgeValueStyle,
                null,
                null,
                0,
                false,
                0,
                composerImpl,
                48,
                248
            )
        }
        // This closes whichever of the two replace groups the if opened.
        composerImpl.endReplaceGroup()
        // The three endNode calls close, in order, the staking badge row, the badges row and the
        // card column.
        composerImpl.endNode(); composerImpl.endNode(); composerImpl.endNode()

        // The expiration row appears only when state has one. It gets true in the two argument
        // positions that the item loop fills with its first and last flags.
        if (info != null) {
            composerImpl.startReplaceGroup(800044715)
            stakeListItem(
                modifierCompanion.padding(start = Dp(large), top = Dp(section), end = Dp(large), bottom = Dp(0.0f)),
                info.iconSource,
                info.titleProvider.resolveTextComposable(composerImpl, 0),
                info.valueProvider.resolveTextComposable(composerImpl, 0),
                true,
                true,
                info.borderColor,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                composerImpl,
                221184,
                0,
                16256
            )
        } else {
            // The empty group with its own key keeps the slot layout apart from the branch that
            // shows the row.
            composerImpl.startReplaceGroup(791880214)
        }
        composerImpl.endReplaceGroup()

        // Column of information items
        val itemsModifier = modifierCompanion.padding(start = Dp(large), top = Dp(section), end = Dp(large), bottom = Dp(0.0f)).fillMaxWidth(1.0f).padding(start = Dp(0.0f), top = Dp(cardBorder), end = Dp(0.0f), bottom = Dp(0.0f))
        // The item column has 16dp side margins, 24dp above and full width, plus 2dp more top
        // padding, equal to the card border width.
        val itemsPolicy = (@Composable { columnMeasurePolicy(columnArrangement, columnAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val itemsKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val itemsLocals = composerImpl.currentCompositionLocalMap
        val itemsNodeModifier = composerImpl.materialize(itemsModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(itemsPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(itemsLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != itemsKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(itemsKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(itemsNodeModifier, setModifier)
        // This group wraps the whole loop and is closed by endReplaceGroup() after it. The following
        // endNode() closes the item column.
        composerImpl.startReplaceGroup(691892361)
        // Each item's flags come from its index. With three items, index 0 is first, index 2 is
        // last, and the flag index < size - 1 is true for indexes 0 and 1. A single item is both
        // first and last and gets false for that flag, and an empty list emits an empty column.
        items.forEachIndexed { index, item ->
            val icon = item.iconSource
            val itemTitle = item.titleProvider.resolveTextComposable(composerImpl, 0)
            // Title and value are resolved before the optional note, in the same order for every
            // item.
            val itemValue = item.valueProvider.resolveTextComposable(composerImpl, 0)
            val descriptionResource = item.noteProvider
            val description: String?
            if (descriptionResource == null) {
                // As in the amount field, the null and non-null note branches use different group
                // keys.
                composerImpl.startReplaceGroup(1849876722)
                composerImpl.endReplaceGroup()
                description = null
            } else {
                composerImpl.startReplaceGroup(475315439)
                description = descriptionResource.resolveTextComposable(composerImpl, 0)
                composerImpl.endReplaceGroup()
            }
            val isFirst = index == 0
            stakeListItem(
                null,
                icon,
                itemTitle,
                itemValue,
                isFirst,
                index == items.size - 1,
                0L,
                item.valueBorderColor,
                item.fiatValue,
                description,
                item.onInfoClick,
                index < items.size - 1,
                false,
                null,
                composerImpl,
                0,
                0,
                12353
            )
        }
        // This closes the group that wraps the whole loop.
        composerImpl.endReplaceGroup()
        // Closing the item column makes the amount field below a child of the content column
        // again.
        composerImpl.endNode()
        // (dirty shl 3) and 0x380 moves the onEvent slot (bits 4–6) to bits 7–9, where
        // stakeAmountField expects onEvent, so a changed onEvent (32) arrives as 256. The currency
        // and amount slots are passed as 0, so stakeAmountField compares those itself.
        stakeAmountField(
            crypto,
            state.amount as State<AmountDisplay>,
            onEvent,
            composerImpl,
            (dirty shl 3) and 0x380
        )

        // Available balance row
        val balanceModifier = modifierCompanion.padding(start = Dp(large), top = Dp(spacing), end = Dp(large), bottom = Dp(0.0f))
        // The balance row has 16dp side padding and 8dp above, and holds the available label,
        // rowFiller and the balance value in that order.
        val balancePolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, rowAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val balanceKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val balanceLocals = composerImpl.currentCompositionLocalMap
        val balanceNodeModifier = composerImpl.materialize(balanceModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(balancePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(balanceLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != balanceKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(balanceKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(balanceNodeModifier, setModifier)
        // The available label comes from a string resource.
        val availableLabel = (@Composable { stringResource(2131887957) } as (Composer, Int) -> String)(composerImpl, 0)
        val typographyLocal = ThemeHost.typographyProvider
        composerImpl.consume(typographyLocal)
        val balanceStyle = AppTheme.typography(composerImpl).label14
        stakeText(
            availableLabel,
            modifierCompanion.padding(start = Dp(medium), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(0.0f)).testTag("stake_available_label"),
            balanceStyle,
            null,
            null,
            0,
            false,
            0,
            composerImpl,
            48,
            248
        )
        rowFiller(false, composerImpl, 54)
        val balanceText = state.balance
        composerImpl.consume(typographyLocal)
        // The value has 12dp end padding, matching the label's 12dp start padding.
        val balanceValueModifier = modifierCompanion.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(medium), bottom = Dp(0.0f)).testTag("stake_balance_value")
        val colorsLocal = ThemeHost.colorsProvider
        // The theme's secondary color is read through the colors composition local, and its packed
        // value is turned into a Long and back into a Color for stakeText.
        val balanceColor = composerImpl.consume(colorsLocal).secondary.value.toLong()
        stakeText(
            balanceText,
            balanceValueModifier,
            balanceStyle,
            Color((balanceColor).toULong()),
            null,
            0,
            false,
            0,
            composerImpl,
            48,
            240
        )
        composerImpl.endNode()
        stakeGap(0.0f, section, composerImpl, 48, 1)

        // The renewal row is emitted only when isRenewalVisible is true.
        val showToggle = state.isRenewalVisible
        val empty = Composer.Empty
        if (showToggle) {
            composerImpl.startReplaceGroup(802500349)
            val toggleTitle = state.renewalInfoTitleProvider.resolveTextComposable(composerImpl, 0)
            val toggleDescription = state.renewalInfoTextProvider.resolveTextComposable(composerImpl, 0)
            val toggleChecked = state.isRenewalChecked
            // onEvent sits in the second slot here, so the mask is 0x70 and 32 means changed,
            // unlike the 0x380 and 256 used in stakeAmountField.
            val onEventBits = dirty and 0x70
            var onCheckedChange = composerImpl.rememberedValue()
            if (onEventBits == 32 || onCheckedChange === empty) {
                // Checkbox changes go out as AutoRenewalCheckChanged carrying the new checked
                // value.
                onCheckedChange = { checked: Boolean -> onEvent(AutoRenewalCheckChanged(checked)) }
                composerImpl.updateRememberedValue(onCheckedChange)
            }
            var onToggleInfoClick = composerImpl.rememberedValue()
            if (onEventBits == 32 || onToggleInfoClick === empty) {
                // A tap on the renewal row's info sends ScreenOpenedEvent.
                onToggleInfoClick = { onEvent(ScreenOpenedEvent) }
                composerImpl.updateRememberedValue(onToggleInfoClick)
            }
            stakeSettingRow(
                toggleTitle,
                toggleDescription,
                toggleChecked,
                null,
                false,
                false,
                true,
                onCheckedChange as Function1<Any?, Unit>,
                onToggleInfoClick as Function0<Unit>,
                composerImpl,
                1769472,
                24
            )
        } else {
            composerImpl.startReplaceGroup(791880214)
        }
        composerImpl.endReplaceGroup()
        // The notice row is always emitted, whatever the renewal flag says.
        val noticeTitle = state.stakingInfoTitle.resolveTextComposable(composerImpl, 0)
        val noticeDescription = state.stakingInfoText.resolveTextComposable(composerImpl, 0)
        val noticeFlag = state.isFlexible
        // The same mask test is repeated because the earlier value only exists inside the renewal
        // branch.
        val onEventBits = dirty and 0x70
        var onNoticeInfoClick = composerImpl.rememberedValue()
        if (onEventBits == 32 || onNoticeInfoClick === empty) {
            // A tap on the notice row's info sends ScreenClosedEvent, and the lambda is rebuilt
            // only when onEvent changed.
            onNoticeInfoClick = { onEvent(ScreenClosedEvent) }
            composerImpl.updateRememberedValue(onNoticeInfoClick)
        }
        // isFlexible goes in the sixth argument position, where the renewal row passes false.
        stakeSettingRow(
            noticeTitle,
            noticeDescription,
            false,
            null,
            false,
            noticeFlag,
            false,
            null,
            onNoticeInfoClick as Function0<Unit>,
            composerImpl,
            384,
            216
        )
        stakeGap(0.0f, section, composerImpl, 48, 1)
        val continueLabel = (@Composable { stringResource(2131886797) } as (Composer, Int) -> String)(composerImpl, 0)
        val buttonPalette = composerImpl.consume(colorsLocal).buttons.primary
        // The cast throws ClassCastException if the value is not a Boolean.
        val continueEnabled = state.isContinueButtonEnabled.value as Boolean
        // The button has 16dp horizontal and 8dp vertical padding.
        val continueModifier = modifierCompanion.padding(Dp(large), Dp(spacing)).testTag("continue_")
        var onContinueClick = composerImpl.rememberedValue()
        // This reuses the onEvent mask computed for the notice row.
        if (onEventBits == 32 || onContinueClick === empty) {
            // Pressing continue sends ActivityResultEvent.
            onContinueClick = { onEvent(ActivityResultEvent) }
            composerImpl.updateRememberedValue(onContinueClick)
        }
        stakeButton(
            continueModifier,
            continueLabel,
            null,
            buttonPalette,
            continueEnabled,
            0.0f,
            0.0f,
            null,
            0L,
            null,
            onContinueClick as Function0<Unit>,
            composerImpl,
            0,
            0,
            996
        )
        // This closes the content column, so the coin box below becomes the root box's second
        // child.
        composerImpl.endNode()

        // Coin image box aligned over the content
        val coinAlignment = Alignment.TopEnd
        // The coin box is aligned to the root box's top end through BoxScopeInstance.align, then
        // padded 60dp from the top and 28dp from the end. A box draws its children in order, so
        // the coin is drawn over the content column.
        val coinModifier = with(BoxScopeInstance) { modifierCompanion.align(coinAlignment) }.padding(start = Dp(0.0f), top = Dp(60f), end = Dp(28f), bottom = Dp(0.0f))
        val coinPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
        val coinKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val coinLocals = composerImpl.currentCompositionLocalMap
        val coinNodeModifier = composerImpl.materialize(coinModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(coinPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(coinLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != coinKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(coinKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(coinNodeModifier, setModifier)
        // Without a currency, a fixed drawable is shown instead of the coin icon.
        val coinImage: IconSource = if (crypto != null) {
            crypto.getLeftCoinIcon()
        } else {
            ResourceId(2131231552)
        }
        // The coin image is a 144dp square.
        coinImage(
            modifierCompanion.size(Dp(144f)).testTag("coin_image"),
            coinImage,
            composerImpl,
            6
        )
        // The first endNode() closes the coin box and the second closes the root box opened at 162.
        composerImpl.endNode()
        composerImpl.endNode()

        // The keyboard counts as visible while the IME insets have a bottom inset
        // The IME insets of the window
        val imeInsets = (@Composable { WindowInsets.ime } as (Composer, Int) -> WindowInsets)(composerImpl, 0)
        // The density is needed to read the IME bottom inset in pixels.
        val density = composerImpl.consume(LocalDensity) as Density
        // Any positive bottom inset counts as the keyboard being shown, and 0 counts as hidden.
        val keyboardVisible = imeInsets.getBottom(density) > 0
        // The effect lambda is rebuilt when keyboard visibility flips or the scroll state instance
        // changes.
        val keyboardKeyChanged = composerImpl.changed(keyboardVisible) or composerImpl.changed(scrollState)
        var keyboardEffect = composerImpl.rememberedValue()
        if (keyboardKeyChanged || keyboardEffect === empty) {
            // The LaunchedEffect below is keyed on keyboardVisible. Each flip cancels the running
            // coroutine and starts the stored lambda again with the new value and the same
            // scrollState.
            keyboardEffect = RefreshAmountLambda(keyboardVisible, scrollState)
            composerImpl.updateRememberedValue(keyboardEffect)
        }
        (@Composable { LaunchedEffect(keyboardVisible, keyboardEffect as Function2<Any?, Any?, Any?> as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
        // After a full run the restart lambda passes Modifier.
        restartModifier = modifierCompanion
    } else {
        composerImpl.skipToGroupEnd()
        // After a skip the caller's modifier is kept for the next restart.
        restartModifier = modifier
    }
    // endRestartGroup returns null when nothing read in the body can invalidate this scope.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Restarting passes changed or 1, which sets bit 0 so the body runs regardless of the
        // other slots.
        scope.updateScope({ c: Composer, _: Int -> stakeScreenContent(state, onEvent, restartModifier, c, updateChangedFlags(changed or 1)) })
    }
}
