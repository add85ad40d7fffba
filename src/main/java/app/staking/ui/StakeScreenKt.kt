package app.staking.ui

import androidx.compose.foundation.layout.VerticalAlignElement
import com.jalronex.domain.entities.data.currency.Currency
import app.support.O7_2
import app.support.c6_2
import app.support.d7
import app.support.j0_2
import app.support.j6_2
import app.support.t0_2
import app.support.v0_2
import app.support.x0_2
import app.support.x5_2
import app.support.y0_2
import app.support2.V2_2
import java.util.Locale
import compose.foundation.l0_2
import compose.foundation.w0_2
import androidx.compose.runtime.Composer as Composer
import androidx.compose.runtime.Composer as ComposerImpl
import Pj.a_2 as AmountEffect
import Pj.b_2 as RefreshAmountLambda
import Pj.d_2 as AmountDisplay
import Pj.e_2 as ListItem
import Pj.f_2 as StakeContentState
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

fun stakeAmountField(
    currency: Currency?,
    amountState: State<AmountDisplay>,
    onEvent: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(186639157)
    // The change mask gives each parameter three bits. Currency uses bits 1 and 2, amountState
    // uses 0x30 and onEvent uses 0x180. Within each group the lower bit (2, 16 or 128) means "same
    // as last time" and the upper bit (4, 32 or 256) means "changed". A group is computed here
    // only when the caller left it zero.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(currency)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(amountState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onEvent)) 256 else 128)
    }
    // 0x93 picks bit 0 plus the three "same" bits. A result of 146 (2 + 16 + 128) means every
    // argument is unchanged, so the else branch skips and keeps the previous output. Any other
    // value runs the body.
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val amount = amountState.value
        val amountText = amount.a
        val percentage = amount.d
        // The percentage arrives as 0 to 100 and the field takes a fraction: 25 becomes 0.25. With
        // no percentage the field starts at 0.
        val percentageFraction = if (percentage != null) percentage.a() / 100.0f else 0.0f
        val label = j0_2.h(composerImpl, 2131886128)
        val secondaryText = amount.b
        val statusResource = amount.c
        val statusText: String?
        if (statusResource == null) {
            // Each branch opens a group with its own key and closes it at once. Switching between
            // null and non-null status therefore does not reuse the other branch's slots.
            composerImpl.startReplaceGroup(-1814864932)
            composerImpl.endReplaceGroup()
            statusText = null
        } else {
            composerImpl.startReplaceGroup(-1028375355)
            statusText = statusResource.n(composerImpl, 0)
            composerImpl.endReplaceGroup()
        }
        // The field is padded 16 on both sides and 24 on top, with no bottom padding.
        val topPadding = 24f
        val horizontalPadding = 16f
        val fieldModifier = Modifier.padding(start = Dp(horizontalPadding), top = Dp(topPadding), end = Dp(horizontalPadding), bottom = Dp(0.0f)).testTag("stake_amount_field")
        // Bits of the dirty mask that tell whether onEvent changed
        val onEventBits = dirty and 0x380
        val empty = Composer.Empty
        var onAmountChange = composerImpl.rememberedValue()
        // A value of 256 means onEvent changed. The lambda is then rebuilt so it does not keep
        // calling the old callback. The sentinel check covers the first composition, when rememberedValue() has
        // nothing stored yet.
        if (onEventBits == 256 || onAmountChange === empty) {
            onAmountChange = C7.d_2(onEvent, 22)
            composerImpl.updateRememberedValue(onAmountChange)
        }
        var onPercentageChange = composerImpl.rememberedValue()
        if (onEventBits == 256 || onPercentageChange === empty) {
            onPercentageChange = C7.d_2(onEvent, 23)
            composerImpl.updateRememberedValue(onPercentageChange)
        }
        // The shifted mask moves currency's bits from 0xe to 0xe000, for example 4 shl 12 =
        // 0x4000, so the field receives currency's change state without comparing it again.
        wf.a_2.a(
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
        // The non-short-circuit `or` makes f(amount) run on every pass, even when onEvent already
        // changed. This keeps the same sequence of calls on every composition.
        val effectKeyChanged = (onEventBits == 256) or composerImpl.changed(amount)
        var amountEffect = composerImpl.rememberedValue()
        if (effectKeyChanged || amountEffect === empty) {
            amountEffect = AmountEffect(onEvent, amount, null)
            composerImpl.updateRememberedValue(amountEffect)
        }
        (@Composable { LaunchedEffect(Unit, amountEffect as Function2<Any?, Any?, Any?> as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // The restart lambda receives the original `changed` value, not `dirty`, so a restarted call
    // recomputes the mask from scratch.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(A0.f_2(currency, amountState, onEvent, changed, 6))
    }
}

fun stakeScreenContent(
    state: StakeContentState,
    onEvent: (Any?) -> Unit,
    modifier: Modifier2,
    composer: Composer,
    changed: Int,
) {
    val items = state.h
    val info = state.g
    val crypto = state.b
    val rowAlignment = Alignment.Top
    val boxAlignment = Alignment.TopStart
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-767931984)
    // 0x180 sets both of the modifier's bits. Bit 128 is therefore always present, and skipping
    // depends only on whether state and onEvent are unchanged.
    val dirty = changed or (if (composerImpl.changed(state)) 4 else 2) or
            (if (composerImpl.changedInstance(onEvent)) 32 else 16) or 0x180
    val restartModifier: Modifier2
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // Root box scrolls vertically
        val scrollState = (@Composable { rememberScrollState() } as (Composer, Int) -> ScrollState)(composerImpl, 0)
        val modifierCompanion = Modifier
        val scrollModifier = modifierCompanion.verticalScroll(scrollState, true)
        val rootPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
        // The composite key hash is captured before the node opens. It is written to the node only
        // when inserting or when it differs from the stored value.
        val rootKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val rootLocals = composerImpl.currentCompositionLocalMap
        val rootModifier = composerImpl.materialize(scrollModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        // S is true while new nodes are being inserted. Only then is a node created from the
        // factory; otherwise the existing node is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(rootPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(rootLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The hash setter is skipped when the stored value matches, which avoids a redundant write
        // on every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != rootKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(rootKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(rootModifier, setModifier)

        val columnArrangement = Arrangement.Top
        val columnAlignment = Alignment.Start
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

        // Locale.ROOT keeps the upper-casing independent of the device locale, so a Turkish
        // locale, for example, does not change how 'i' is converted.
        val title = V2_2.a(state.a, composerImpl).toString()
        val locale = Locale.ROOT
        val titleUpper = title.uppercase(locale)
        y0_2.c(composerImpl)
        val titleStyle = Yk.g_2.f
        val large = 16f
        val medium = 12f
        x5_2.a(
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
        // A section gap of 24 separates the title, card, info block and item column.
        val section = 24f
        c6_2.b(
            modifierCompanion.padding(Dp(large), Dp(section), Dp(large), Dp(large)),
            composerImpl,
            0,
            0
        )
        val cardPadding = modifierCompanion.padding(start = Dp(large), top = Dp(0.0f), end = Dp(large), bottom = Dp(0.0f))
        // The card outline is 2 wide. The same value is used as the top padding of the item
        // column.
        val cardBorder = 2f
        val cardModifier = O7_2.a(cardPadding, cardBorder, y0_2.b(composerImpl).a.d(), RoundedCornerShape(Dp(medium))).fillMaxWidth(1.0f)

        // Card column
        val cardPolicy = (@Composable { columnMeasurePolicy(columnArrangement, columnAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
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
        val rowArrangement = Arrangement.Start
        val headerPolicy = l0_2.a(rowArrangement, rowAlignment, composerImpl, 0)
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
        // Without a crypto currency a fixed drawable resource is shown, so the header always has
        // an image.
        val currencyImage: t0_2 = if (crypto != null) {
            Fg.a_2.j(crypto)
        } else {
            of.j_2(2131231451)
        }
        val currencyImageModifier = modifierCompanion.padding(start = Dp(large), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(0.0f)).size(Dp(32f))
        val centerAlignment = Alignment.CenterVertically
        v0_2.a(
            currencyImage,
            currencyImageModifier.F0(VerticalAlignElement(centerAlignment)).testTag("currency_image"),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            0,
            60
        )
        val code: String? = if (crypto != null) crypto.getCode_Ft13hOc() else null
        // A missing code becomes empty text, and the text slot is still laid out.
        val codeText = code ?: ""
        y0_2.c(composerImpl)
        val codeStyle = Yk.g_2.x
        val spacing = 8f
        x5_2.a(
            codeText,
            modifierCompanion.padding(start = Dp(spacing), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(0.0f)).F0(VerticalAlignElement(centerAlignment)).testTag("currency_text"),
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
        val badgesPolicy = l0_2.a(rowArrangement, rowAlignment, composerImpl, 0)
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
        val rateBorder = O7_2.a(modifierCompanion, hairline, y0_2.b(composerImpl).a.y(), rateShape)
        val tiny = 4f
        val rateModifier = rateBorder.padding(Dp(spacing), Dp(tiny))
        val ratePolicy = l0_2.a(rowArrangement, rowAlignment, composerImpl, 0)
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
        val rateLabel = j0_2.h(composerImpl, 2131888037).uppercase(locale)
        y0_2.c(composerImpl)
        val badgeLabelStyle = Yk.g_2.o
        x5_2.a(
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
        val rateText = state.c
        y0_2.c(composerImpl)
        val badgeValueStyle = Yk.g_2.n
        x5_2.a(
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
        // This closes the rate badge row and returns to the badge row.
        composerImpl.endNode()

        // Staking badge
        val stakingPadding = modifierCompanion.padding(start = Dp(tiny), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(0.0f))
        val stakingShape = RoundedCornerShape(Dp(large))
        val stakingModifier = O7_2.a(stakingPadding, hairline, y0_2.b(composerImpl).a.d(), stakingShape).padding(Dp(spacing), Dp(tiny))
        val stakingPolicy = l0_2.a(rowArrangement, rowAlignment, composerImpl, 0)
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
        val stakingText = state.d.n(composerImpl, 0)
        val stakingSubtextResource = state.e
        var stakingSubtext: String?
        if (stakingSubtextResource == null) {
            composerImpl.startReplaceGroup(2072846105)
            composerImpl.endReplaceGroup()
            stakingSubtext = null
        } else {
            composerImpl.startReplaceGroup(759602664)
            stakingSubtext = stakingSubtextResource.n(composerImpl, 0)
            composerImpl.endReplaceGroup()
        }
        // An empty subtext is treated like null, so no empty second text is drawn beside the
        // staking label.
        if (stakingSubtext == null || stakingSubtext.length <= 0) {
            stakingSubtext = null
        }
        v0_2.a(
            of.j_2(state.f),
            modifierCompanion.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(tiny), bottom = Dp(0.0f)).size(Dp(medium)).F0(VerticalAlignElement(centerAlignment)).testTag("lock_icon"),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            0,
            60
        )
        val stakingLabel = stakingText.uppercase(locale)
        y0_2.c(composerImpl)
        x5_2.a(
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
            y0_2.c(composerImpl)
            x5_2.a(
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
        composerImpl.endReplaceGroup()
        // Three nodes are still open here: the staking badge, the badge row and the card column.
        Ma.d_2.r(composerImpl, true, true, true)

        // The info block is shown only when info is present. With none, only an empty group is
        // recorded.
        if (info != null) {
            composerImpl.startReplaceGroup(800044715)
            j6_2.a(
                modifierCompanion.padding(start = Dp(large), top = Dp(section), end = Dp(large), bottom = Dp(0.0f)),
                info.a,
                info.b.n(composerImpl, 0),
                info.c.n(composerImpl, 0),
                true,
                true,
                info.e,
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
            composerImpl.startReplaceGroup(791880214)
        }
        composerImpl.endReplaceGroup()

        // Column of information items
        val itemsModifier = modifierCompanion.padding(start = Dp(large), top = Dp(section), end = Dp(large), bottom = Dp(0.0f)).fillMaxWidth(1.0f).padding(start = Dp(0.0f), top = Dp(cardBorder), end = Dp(0.0f), bottom = Dp(0.0f))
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
        items.forEachIndexed { index, item ->
            val icon = item.a
            val itemTitle = item.b.n(composerImpl, 0)
            val itemValue = item.c.n(composerImpl, 0)
            val descriptionResource = item.d
            val description: String?
            if (descriptionResource == null) {
                // As with the status text above, each branch owns a separate group, so a
                // description appearing or disappearing does not mix slots.
                composerImpl.startReplaceGroup(1849876722)
                composerImpl.endReplaceGroup()
                description = null
            } else {
                composerImpl.startReplaceGroup(475315439)
                description = descriptionResource.n(composerImpl, 0)
                composerImpl.endReplaceGroup()
            }
            // The first and last items are flagged separately. With a single item both flags are
            // true. An empty list emits no rows and leaves the column empty.
            val isFirst = index == 0
            j6_2.a(
                null,
                icon,
                itemTitle,
                itemValue,
                isFirst,
                index == items.size - 1,
                0L,
                item.f,
                item.g,
                description,
                item.h,
                index < items.size - 1,
                false,
                null,
                composerImpl,
                0,
                0,
                12353
            )
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
        // onEvent's bits 0x70 are shifted into the third parameter's slot 0x380; for example 32
        // shl 3 = 256, which stakeAmountField reads as "changed". Currency and amountState get 0
        // there, so that function compares them itself.
        stakeAmountField(
            crypto,
            state.i,
            onEvent,
            composerImpl,
            (dirty shl 3) and 0x380
        )

        // Available balance row
        val balanceModifier = modifierCompanion.padding(start = Dp(large), top = Dp(spacing), end = Dp(large), bottom = Dp(0.0f))
        val balancePolicy = l0_2.a(Arrangement.Start, rowAlignment, composerImpl, 0)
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
        val availableLabel = j0_2.h(composerImpl, 2131887957)
        val typographyLocal = Yk.f_2.b
        composerImpl.consume(typographyLocal)
        val balanceStyle = Yk.g_2.j
        x5_2.a(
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
        x0_2.a(false, composerImpl, 54)
        val balanceText = state.j
        composerImpl.consume(typographyLocal)
        val balanceValueModifier = modifierCompanion.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(medium), bottom = Dp(0.0f)).testTag("stake_balance_value")
        val colorsLocal = Yk.f_2.a
        val balanceColor = (composerImpl.consume(colorsLocal) as Zk.l).a.h()
        x5_2.a(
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
        x0_2.b(0.0f, section, composerImpl, 48, 1)

        // The toggle is shown only when state.k is set. Otherwise an empty group keeps the group
        // structure the same.
        val showToggle = state.k
        val empty = Composer.Empty
        if (showToggle) {
            composerImpl.startReplaceGroup(802500349)
            val toggleTitle = state.n.n(composerImpl, 0)
            val toggleDescription = state.o.n(composerImpl, 0)
            val toggleChecked = state.l
            // A value of 32 means onEvent changed. Both toggle callbacks are rebuilt then, or on
            // first composition.
            val onEventBits = dirty and 0x70
            var onCheckedChange = composerImpl.rememberedValue()
            if (onEventBits == 32 || onCheckedChange === empty) {
                onCheckedChange = C7.d_2(onEvent, 21)
                composerImpl.updateRememberedValue(onCheckedChange)
            }
            var onToggleInfoClick = composerImpl.rememberedValue()
            if (onEventBits == 32 || onToggleInfoClick === empty) {
                onToggleInfoClick = Pi.x_2(onEvent, 1)
                composerImpl.updateRememberedValue(onToggleInfoClick)
            }
            Qj.d_2.g(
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
        val noticeTitle = state.p.n(composerImpl, 0)
        val noticeDescription = state.q.n(composerImpl, 0)
        val noticeFlag = state.m
        // Every remembered callback below is rebuilt under the same onEvent test, so none of them
        // keeps a stale callback.
        val onEventBits = dirty and 0x70
        var onNoticeInfoClick = composerImpl.rememberedValue()
        if (onEventBits == 32 || onNoticeInfoClick === empty) {
            onNoticeInfoClick = Pi.x_2(onEvent, 2)
            composerImpl.updateRememberedValue(onNoticeInfoClick)
        }
        Qj.d_2.g(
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
        x0_2.b(0.0f, section, composerImpl, 48, 1)
        val continueLabel = j0_2.h(composerImpl, 2131886797)
        val buttonPalette = (composerImpl.consume(colorsLocal) as Zk.l).b.i
        // The continue button is enabled only while state.r holds true.
        val continueEnabled = state.r.value
        val continueModifier = modifierCompanion.padding(Dp(large), Dp(spacing)).testTag("continue_")
        var onContinueClick = composerImpl.rememberedValue()
        if (onEventBits == 32 || onContinueClick === empty) {
            onContinueClick = Pi.x_2(onEvent, 3)
            composerImpl.updateRememberedValue(onContinueClick)
        }
        qf.l.d(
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
        // This closes the content column opened at 185. The coin box that follows is a second
        // child of the root box and is laid over the content.
        composerImpl.endNode()

        // Coin image box aligned over the content
        val coinAlignment = Alignment.TopEnd
        // The coin is aligned inside the root box, then offset 60 from the top and 28 from the
        // end.
        val coinModifier = androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, coinAlignment).padding(start = Dp(0.0f), top = Dp(60f), end = Dp(28f), bottom = Dp(0.0f))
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
        // Without a crypto currency the coin falls back to a fixed drawable resource.
        val coinImage: t0_2 = if (crypto != null) {
            Fg.a_2.c(crypto)
        } else {
            of.j_2(2131231552)
        }
        d7.a(
            modifierCompanion.size(Dp(144f)).testTag("coin_image"),
            coinImage,
            composerImpl,
            6
        )
        // The first endNode() closes the coin box and the second closes the root box opened at 162.
        composerImpl.endNode()
        composerImpl.endNode()

        // The keyboard counts as visible while the IME insets have a bottom inset
        w0_2.v
        val imeInsets = k0.e_2.e(composerImpl).c
        val density = composerImpl.consume(LocalDensity) as Density
        // The keyboard counts as visible only while the IME bottom inset is above zero, so any
        // partial inset counts as visible.
        val keyboardVisible = imeInsets.e().d > 0
        // The `or` evaluates both calls every time. The effect is rebuilt whenever the keyboard
        // state or the scroll state instance differs from the stored one.
        val keyboardKeyChanged = composerImpl.changed(keyboardVisible) or composerImpl.changed(scrollState)
        var keyboardEffect = composerImpl.rememberedValue()
        if (keyboardKeyChanged || keyboardEffect === empty) {
            keyboardEffect = RefreshAmountLambda(keyboardVisible, scrollState, null)
            composerImpl.updateRememberedValue(keyboardEffect)
        }
        // The effect is keyed on keyboardVisible, so it runs again each time the keyboard opens or
        // closes.
        (@Composable { LaunchedEffect(keyboardVisible, keyboardEffect as Function2<Any?, Any?, Any?> as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
        // After a full run the restart lambda receives the plain companion modifier.
        restartModifier = modifierCompanion
    } else {
        composerImpl.skipToGroupEnd()
        // When skipped, the caller's modifier is forwarded so the restart lambda receives the same
        // arguments.
        restartModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Oj.r_2(state, onEvent, restartModifier, changed, 3))
    }
}
