package app.compose.actions

import A0.g_2
import app.support2.LocalizedText
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.materialize

/**
 * Shared lambda body: [kind] 0 renders a localized text with format arguments, any other kind
 * emits a box around the given content that reports its layout to the given state.
 */
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Same check as the other branch: with changed = 2, N gets 0 and false.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    @Suppress("UNCHECKED_CAST")
                    LocalizedText(first as String, second as String, composer, (third as Array<Any?>).copyOf())
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = first as Modifier
                    val state = second as MutableState<Any?>
                    // Remembered layout callback bound to the state
                    var callback = composer.rememberedValue()
                    // A new g_2 bound to state is built only when K returns Composer.Empty; otherwise the
                    // value K returns is reused as the callback.
                    if (callback === Composer.Empty) {
                        callback = g_2(state, 17)
                        composer.updateRememberedValue(callback)
                    }
                    val boxModifier = androidx.compose.ui.layout.a_2.d(modifier, callback as Function1<*, *>)
                    val content = third as ComposableLambda
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // When S is true, a node is created from nodeFactory; otherwise k0 runs
                    // instead.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on creation or when the stored value differs
                    // from keyHash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // Content runs after the box's policy, locals and modifier are set, and before
                    // endNode().
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
