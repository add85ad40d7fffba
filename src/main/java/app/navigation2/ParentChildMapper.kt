/*
 * Supplies a lazily created ParentToChildMapper built around this object, and turns a parent
 * object into a ConfirmCoroutine.
 */
package app.navigation2

import app.di.ConfirmCoroutine
import app.di.MediatorComponent
import app.di4.MainComponentHolder
import app.dispatch.SessionState2
import intent.receiver.ParentToChildMapper

class ParentChildMapper(mainComponentHolder: MainComponentHolder) :
    SessionState2(mainComponentHolder) {

    val presenter: ParentToChildMapper by lazy { ParentToChildMapper(this) }

    override fun create(parent: Any): Any {
        // Unchecked cast: any parent that is not a MediatorComponent throws ClassCastException
        // here.
        parent as MediatorComponent
        return ConfirmCoroutine(parent.parent, parent.selfRef)
    }

    /** The repositories' level below this one (graph API name of presenter). */
    fun repositoryProviders(): ParentToChildMapper = presenter
}
