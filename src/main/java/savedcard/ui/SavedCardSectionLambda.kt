/*
 * Serves as one of two composable bodies, chosen by the constructor that built it: kind 0 renders
 * a saved card's expanded section, and kind 1 chooses between PaymentComponents and
 * RememberMeViews. Both constructors store their six arguments in untyped fields, and invoke casts
 * them back according to kind, so what a field means depends on kind. Kind 0 reads the second
 * invoke argument as a visibility flag. When that flag is true, it emits a column with the item's
 * content and an optional checkbox whose state and callback are remembered across recompositions.
 * Kind 1 remembers a back action keyed on the I_2 value and passes it to whichever screen enabled
 * selects.
 */
package savedcard.ui

import app.ui.util.BalanceTypeAValue
import C7.ValueChangeLambda
import Oj.LambdaWrapper
import app.feature.y9.RememberMeViewModel
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.rememberme.di.DiComponent
import app.support.CheckboxWithLabel
import app.support.RememberMeViews
import app.support2.PaymentComponents
import ma.CardDesignState
import u4.I_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import kotlin.jvm.functions.Function4
import androidx.compose.ui.unit.LayoutDirection

class SavedCardSectionLambda : Function4<b0.l, Any?, Composer, Int, Unit> {
    /**
     * The first constructor sets 0 and the second sets 1. invoke treats any value other than 0 as
     * kind 1.
     */
    val kind: Int
    val enabled: Boolean
    /**
     * The fields are untyped so both constructors can share them. For example, modifier holds a
     * CardDesignState? for kind 0 but a LayoutDirection for kind 1.
     */
    val item: Any?
    val modifier: Any?
    val layout: Any?
    val dependency: Any?
    val labelArg: Any?

    constructor(
        item: SavedCardRowItem,
        modifier: CardDesignState?,
        layout: DesignTokens,
        enabled: Boolean,
        dependency: Function1<Any?, Unit>,
        labelArg: String,
    ) {
        kind = 0
        this.item = item
        this.modifier = modifier
        this.layout = layout
        this.enabled = enabled
        this.dependency = dependency
        this.labelArg = labelArg
    }

    constructor(
        item: I_2,
        enabled: Boolean,
        modifier: LayoutDirection,
        layout: Modifier,
        dependency: DiComponent,
        labelArg: RememberMeViewModel,
    ) {
        kind = 1
        this.enabled = enabled
        this.item = item
        this.modifier = modifier
        this.layout = layout
        this.dependency = dependency
        this.labelArg = labelArg
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: b0.l, p1: Any?, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                val cardItem = item as SavedCardRowItem
                val designState = modifier as CardDesignState?
                val tokens = layout as DesignTokens
                val onChange = dependency as Function1<Any?, Unit>
                val labelText = labelArg as String
                // The second argument must be a Boolean; null or any other type makes this cast
                // throw.
                val visible = p1 as Boolean
                if (visible) {
                    val composer = p2 as Composer
                    // The outer group for the visible case closes after endNode. The hidden case
                    // opens a group with a different key, so the two states occupy different
                    // slots.
                    composer.startReplaceGroup(-1288072069)
                    val companion = Modifier
                    // 16dp serves as the column's top padding, the checkbox label's end padding
                    // and the checkbox's top padding.
                    val spacing = 16f
                    val columnModifier = companion.padding(start = Dp(0.0f), top = Dp(spacing), end = Dp(0.0f), bottom = Dp(0.0f))
                    val measurePolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val constructor = ComposeUiNode.Constructor

                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash

                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        Updater<ComposeUiNode>(composer).set(compoundKeyHash, setCompositeKeyHash)
                    }

                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    // Content is emitted before the checkbox. Null content still opens an empty
                    // group so the slot structure stays the same.
                    val content = cardItem.content
                    if (content != null) {
                        composer.startReplaceGroup(709590108)
                        content.invoke(composer, 0)
                    } else {
                        composer.startReplaceGroup(522456869)
                    }

                    composer.endReplaceGroup()

                    // Without a CardDesignState there is no checkbox, only the content.
                    if (designState != null) {
                        composer.startReplaceGroup(522552257)
                        // The padded state is remembered against designState. It is rebuilt only
                        // on first composition or when changed reports a new state, so an
                        // unchanged state gives CheckboxWithLabel the same instance each time.
                        val stateChanged = composer.changed(designState)
                        var paddedState = composer.rememberedValue()
                        val empty = Composer.Empty

                        if (stateChanged || paddedState == empty) {
                            val styledLabel = designState.label
                            paddedState = designState.copy(
                                label = styledLabel.copy(
                                    modifier = styledLabel.modifier.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(spacing), bottom = Dp(0.0f))
                                )
                            )
                            composer.updateRememberedValue(paddedState)
                        }

                        val fieldModifier = companion.padding(start = Dp(0.0f), top = Dp(spacing), end = Dp(0.0f), bottom = Dp(0.0f))
                        // The callback wrapper is likewise remembered against onChange, so a new
                        // ValueChangeLambda is created only when a different onChange arrives.
                        val callbackChanged = composer.changed(onChange)
                        var callback = composer.rememberedValue()

                        if (callbackChanged || callback == empty) {
                            callback = ValueChangeLambda(onChange, 3)
                            composer.updateRememberedValue(callback)
                        }

                        val changedFlags = DesignTokens.`$stable` or 0x6000
                        CheckboxWithLabel(
                            tokens,
                            paddedState as CardDesignState,
                            enabled,
                            callback as Function1<Any?, Unit>,
                            fieldModifier,
                            labelText,
                            null,
                            composer,
                            changedFlags,
                            64
                        )
                    } else {
                        composer.startReplaceGroup(513552430)
                    }

                    composer.endReplaceGroup()

                    // endNode closes the column before the outer group ends, in reverse of the
                    // order they were opened.
                    composer.endNode()

                    composer.endReplaceGroup()
                } else {
                    val composer = p2 as Composer
                    composer.startReplaceGroup(-1296835521)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                val navController = item as I_2
                val containerState = modifier as LayoutDirection
                val screenModifier = layout as Modifier
                val component = dependency as DiComponent
                val viewModel = labelArg as RememberMeViewModel
                val composer = p2 as Composer
                // changedInstance compares by identity, so the back action is rebuilt only when a
                // different I_2 instance arrives. The remembered value is cast to Function0 below.
                val controllerChanged = composer.changedInstance(navController)
                var backAction = composer.rememberedValue()

                if (controllerChanged || backAction == Composer.Empty) {
                    backAction = BalanceTypeAValue(navController, 1)
                    composer.updateRememberedValue(backAction)
                }

                val onBack = backAction as Function0<Unit>
                // When enabled is true, PaymentComponents is shown with containerState and a
                // wrapper over viewModel, component and onBack. When it is false, RememberMeViews
                // is shown with screenModifier, component and onBack. Each branch has its own
                // group key, so toggling enabled replaces the subtree.
                if (enabled) {
                    composer.startReplaceGroup(-1620333344)
                    PaymentComponents(
                        containerState,
                        composableLambda(composer, 1268175961, true, LambdaWrapper(viewModel, component, onBack, 12)),
                        composer,
                        48
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1619729557)
                    RememberMeViews(screenModifier, component, onBack, composer, 0)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
