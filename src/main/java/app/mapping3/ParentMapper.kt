package app.mapping3

import app.di.ChildComponent
import app.di.ParentState
import app.dispatch.SessionState2
import app.provider.LazyProvider

class ParentMapper(
    listenerProvider: LazyProvider
) : SessionState2(listenerProvider) {
    /**
     * Accepts only ParentState; any other input throws ClassCastException.
     */
    override fun map(data: Any): Any {
        data as ParentState
        return ChildComponent(data.component)
    }
}
