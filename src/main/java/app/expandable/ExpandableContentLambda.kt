/*
 * Composable body that emits a full-size box layout node and places the sheet header and body
 * inside it. It starts the node, creating it on first insertion and reusing it on recomposition,
 * then pushes the top-start measure policy, composition locals, key hash and modifier into it
 * through the NodeOps setters. The header's expanded flag comes from the drag state, and the other
 * captured values pass straight to expandableBody.
 */
package app.expandable

import androidx.compose.ui.Alignment

import animation.AnimatedProgress
import app.coroutine.CoroutineScope
import compose.foundation.BoxLayoutHelpers
import compose.foundation.ComposedFactory
import inspect.InspectorDefaults
import keyhash.KeyHashUpdates
import modifier.ModifierFactory
import modifier.UiModifier
import node.NodeOps
import runtime.Composables
import runtime.ComposeContext
import runtime.ComposeContextImpl
import semantics.SemanticsOps
import shape.ShapeSpec
import style.Colors
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

class ExpandableContentLambda(private val offset: Long, private val onToggle: () -> Unit, private val state: ViewHolderOwner, private val density: AnimatedProgress, private val scope: CoroutineScope, private val onExpand: Function1<*, *>, private val modifier: UiModifier, private val cornerRadius: Float, private val shape: ShapeSpec, private val contentColor: Long, private val borderColor: Long, private val borderWidth: Float, private val content: (ComposeContext, Int) -> Unit, private val footer: (ComposeContext, Int) -> Unit, private val colors: Colors) : (ComposeContext, Int) -> Unit {
	override fun invoke(composer: ComposeContext, changed: Int) {
	  // When the composer reports it can skip this group, the box and its children stay as they
	  // were last composed.
	  if(changed and 3 == 2 && (composer as ComposeContextImpl).isSkipping()) {
	    composer.skipToGroupEnd()
	  } else {
	    val boxModifier = SemanticsOps.semantics(ModifierFactory.composed(Modifier.fillMaxSize(), InspectorDefaults.none, ComposedFactory(0)), false,
	            SemanticsBlocks.contentProperties)
	    val measurePolicy = BoxLayoutHelpers.measurePolicy(Alignment.TopStart, false)
	    val keyHash = Composables.currentKeyHash(composer)
	    val composerImpl = composer as ComposeContextImpl
	    val locals = composerImpl.currentLocals()
	    val materialized = ModifierFactory.materialize(composer, boxModifier)
	    val factory = NodeOps.constructor
	    // emits the box layout node, creating it on first composition
	    composerImpl.startNode()
	    if (composerImpl.inserting) {
	      composerImpl.createNode(factory)
	    } else {
	      composerImpl.useNode()
	    }
	    Composables.update(composer, measurePolicy, NodeOps.setMeasurePolicy)
	    Composables.update(composer, locals, NodeOps.setLocals)
	    val setKeyHash = NodeOps.setKeyHash
	    // The key hash is written only on insertion or when it differs from the remembered one, so
	    // an unchanged hash costs no setter call.
	    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
	      KeyHashUpdates.apply(keyHash, composerImpl, keyHash, setKeyHash)
	    }
	    Composables.update(composer, materialized, NodeOps.setModifier)
	    val state = this.state
	    // Reading the target value, not the current one, flips the header as soon as the sheet
	    // heads toward or away from Hidden; PartiallyExpanded counts as expanded.
	    val expanded = state.dragState.targetValueHolder.value != ViewState.Hidden
	    expandableHeader(offset, onToggle, expanded, composer, 0)
	    expandableBody(density, scope, onToggle, onExpand, modifier, state, cornerRadius, shape, contentColor, borderColor, borderWidth, content, footer, colors, composer, 70)
	    // Closes the node opened by startNode, making the header and body emitted in between
	    // children of the box.
	    composerImpl.endNode(true)
	  }
	}
}
