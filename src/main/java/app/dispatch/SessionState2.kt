package app.dispatch

import app.di.ComponentHolder

/**
 * Holds the component of one level of the graph. It is built from the parent holder's component
 * on the first getComponent() call and kept until [component] is set back to null, after which the
 * next call builds it again.
 */
abstract class SessionState2(private val parentHolder: ComponentHolder) : ComponentHolder {

    @JvmField
    @Volatile
    var component: Any? = null

    /** Builds this level's component from the parent holder's component. */
    abstract fun create(parent: Any): Any

    override fun getComponent(): Any = component ?: synchronized(this) {
        component ?: create(parentHolder.getComponent()).also { component = it }
    }

    /** This level's component, as the graph API's callers read it (same as getComponent()). */
    fun component(): Any = getComponent()

    fun get(): Any = getComponent()
}
