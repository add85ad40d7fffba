package app.navigation2

import app.component.ChildComponentNode
import app.component.ComponentNode
import app.di4.MainComponentHolder
import app.dispatch.OpenedFrom
import intent.receiver.ParentToChildMapper

class ParentChildMapper(mainComponentHolder: MainComponentHolder) :
    OpenedFrom<ComponentNode, ChildComponentNode>(mainComponentHolder) {

    /**
     * This is created on first access, after construction, so the mapper it receives is fully
     * built.
     */
    val presenter: ParentToChildMapper by lazy { ParentToChildMapper(this) }

    override fun map(parent: ComponentNode): ChildComponentNode {
        // The child copies the component and its parent link from the given node.
        return ChildComponentNode(parent.component, parent.parent)
    }
}
