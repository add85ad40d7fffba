/*
 * Turns a ParentState into a ChildComponent built on its appComponent; any other input fails the
 * cast.
 */
package app.mapping3

import app.di.ChildComponent
import app.di.ParentState
import app.dispatch.SessionState2
import app.di.ComponentHolder as LazyProvider

class ParentMapper(
    listenerProvider: LazyProvider
) : SessionState2(listenerProvider) {
    override fun create(data: Any): Any {
        data as ParentState
        return ChildComponent(data.appComponent)
    }
}
