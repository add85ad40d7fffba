package app.parentlink

import app.di.ParentState
import app.di.ParentComponent
import app.dispatch.SessionState2
import app.activity.contract.LazyProvider

class ChildStateFactory(
    provider: LazyProvider,
) : SessionState2(provider) {

    /**
     * Builds a new ParentComponent from the parent's appComponent on every call.
     */
    override fun create(parent: ParentState): ParentComponent {
        return ParentComponent(parent.appComponent)
    }
}
