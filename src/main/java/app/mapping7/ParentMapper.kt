package app.mapping7

import app.dispatch.SessionState2
import app.di.AuthSessionBridge
import app.di.PresenterProvider
import app.provider.LazyProvider

class ParentMapper(model: LazyProvider) : SessionState2<PresenterProvider>(model) {
    /**
     * Wraps the parent's mediatorComponent in an AuthSessionBridge for this scope.
     */
    override fun getParentComponent(parent: PresenterProvider): AuthSessionBridge {
        return AuthSessionBridge(parent.mediatorComponent)
    }
}
