/*
 * Composes one block. It first decides whether the group can be skipped. It then remembers two
 * callbacks bound to state and emits a single layout node that uses a centered box measure policy.
 * Inside that node it composes slot and then renders footer. The remembered values are read back
 * in the same order they were first stored, so the sequence of remember calls in this group must
 * not change between passes.
 */
package app.coroutines

import androidx.compose.ui.layout.a_2
import app.box.BoxMeasure
import app.compose.ComposerHelpers
import app.layout.MeasurePolicy
import app.modifier.Alignment
import app.modifier.Modifier
import app.modifier.ModifierMaterializer
import app.node.KeyHashSetter
import app.nodes.NodeFactory
import app.node.UiNodeSetters
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.Composers
import app.runtime.CompositionLocalMap
import app.runtime.EmptyValue
import app.runtime.MutableState
import app.runtime.Updater
import address.ui.ComposableLambda

/**
 * Emits a layout node for [modifier] that stores its layout value in [state],
 * renders [slot] inside it and then [footer].
 */
class ContentLambda(
    val modifier: Modifier,
    val state: MutableState<Any?>,
    val slot: ComposableLambda,
    val footer: BackEvent3,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val composerImpl = composer as ComposerImpl
        // When shouldExecute returns false for these bits of changed, the whole group is skipped
        // to its end.
        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            var onLayout = composerImpl.rememberedValue()
            val empty: EmptyValue = Composers.Empty
            if (onLayout === empty) {
                // Created only on the first pass, when the slot still holds the Empty marker. Kind
                // 0 stores each received TextFieldValue? into state, and later passes reuse this
                // same object.
                onLayout = StateSetterLambda(state, 0)
                composerImpl.updateRememberedValue(onLayout)
            }
            val layoutModifier: Modifier = a_2.d(this.modifier, onLayout as Function1<Any?, Any?>)
            val measurePolicy: MeasurePolicy = BoxMeasure.measurePolicy(Alignment.Center, true)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val locals: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
            val materialized: Modifier = ModifierMaterializer.materialize(composerImpl, layoutModifier)
            val factory: NodeFactory = UiNodeSetters.nodeFactory
            composerImpl.startReusableNode()
            // A node is created while inserting. Otherwise the node from the previous pass is
            // reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
            Updater.set(composerImpl, locals, UiNodeSetters.setCompositionLocalMap)
            val setKeyHash: KeyHashSetter = UiNodeSetters.setCompositeKeyHash
            // The key hash is applied again only when inserting or when the remembered value
            // differs from the current hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposerHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Updater.set(composerImpl, materialized, UiNodeSetters.setModifier)
            slot.invoke(composerImpl, 0)
            var onFooterAction = composerImpl.rememberedValue()
            if (onFooterAction === empty) {
                // Remembered in the same way as the layout callback, so footer receives the same
                // object on every pass.
                onFooterAction = StateCallbackLambda(state, 0)
                composerImpl.updateRememberedValue(onFooterAction)
            }
            footer.render(onFooterAction as Function0<Any?>, composerImpl, 6)
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
