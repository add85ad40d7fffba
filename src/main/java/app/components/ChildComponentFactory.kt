package app.components

import app.di.CoreProviders
import app.di.MediatorComponent
import app.di4.MainComponentHolder
import app.dispatch.SessionState2
import app.nodes.NodeFactory
import app.support2.LazyFactory

class ChildComponentFactory(
    mainComponentHolder: MainComponentHolder
) : SessionState2(mainComponentHolder) {

    /**
     * The password level is built on the first passwordHolder call and reused after that.
     */
    val componentLazy = LazyFactory.lazy { NodeFactory(this) }

    /**
     * The password level below this one (its callers read it as passwordHolder()). Throws
     * ClassCastException if the lazy value is not a NodeFactory.
     */
    fun passwordHolder(): NodeFactory = componentLazy.value as NodeFactory

    /**
     * Builds [CoreProviders] from the parts of the parent component.
     */
    override fun create(parentComponent: Any): Any {
        val parent = parentComponent as MediatorComponent
        // Passes on the parent component's own parent and selfRef, not the parent itself.
        return CoreProviders(
            parent.parent,
            parent.selfRef
        )
    }

    fun create(): CoreProviders = getComponent() as CoreProviders

    /** The password level below (graph API name of passwordHolder()). */
    fun subProviders(): NodeFactory = passwordHolder()
}
