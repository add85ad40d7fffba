/*
 * A factory that returns a new ServiceAdapter on every create call.
 */
package ui.nodes

import app.di.ComponentHolder as LazyProvider
import app.dispatch.SessionState2
import app.di.AppComponent
import app.optional.ServiceAdapter

class TreeNodeFactory internal constructor(lazy: LazyProvider) : SessionState2(lazy) {
    override fun create(parent: Any): Any {
        // A parent that is not an AppComponent throws ClassCastException here.
        val component = parent as AppComponent
        val parentComponent = component.self
        return ServiceAdapter()
    }
}
