/*
 * Builds a ChildState from a parent's appComponent; create casts its argument to ParentState, so
 * any other type throws ClassCastException.
 */
package app.factory2

import app.di.ChildState
import app.di.ParentState
import app.dispatch.SessionState2
import app.di.ComponentHolder as LazyProvider

class ChildStateFactory(provider: LazyProvider) : SessionState2(provider) {

    override fun create(parent: Any): Any {
        parent as ParentState
        return ChildState(parent.appComponent)
    }
}
