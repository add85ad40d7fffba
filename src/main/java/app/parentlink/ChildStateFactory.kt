/*
 * Builds the child component from a parent state's app component; create throws ClassCastException
 * unless it is given a ParentState.
 */
package app.parentlink

import app.di.ParentState
import app.di.ParentComponent
import app.dispatch.SessionState2
import app.di.ComponentHolder as LazyProvider

class ChildStateFactory(
    provider: LazyProvider,
) : SessionState2(provider) {

    override fun create(parentComponent: Any): Any {
        val parent = parentComponent as ParentState
        return ParentComponent(parent.appComponent)
    }
}
