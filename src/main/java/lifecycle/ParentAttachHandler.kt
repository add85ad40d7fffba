/*
 * Builds the child scope for a parent component. It casts the parent to ParentState, reads five
 * dependencies from its app component and wraps them in a DependencyProvider inside
 * SingleCheckProvider. It then returns a new ChildScope.
 */
package lifecycle

import app.auth.session.DependencyProvider
import app.child.ChildScope
import app.di.ParentState
import app.di5.SingleCheckProvider
import app.dispatch.SessionState2
import app.di.ComponentHolder as LazyProvider

class ParentAttachHandler(provider: LazyProvider) : SessionState2(provider) {
    override fun create(parentComponent: Any): Any {
        // A parent that is not a ParentState throws ClassCastException here.
        val parent = parentComponent as ParentState
        val component = parent.appComponent
        val scope = ChildScope()
        val fiatWalletStore = component.fiatWalletStore
        val authMediatorDelegate = component.authMediatorDelegate
        val profileMediator = component.profileMediatorProvider
        val pushSettings = component.pushSettings
        val transactionOnHoldMediator = component.transactionOnHoldMediatorProvider
        // The wrapped provider is built but not kept.
        SingleCheckProvider.of(
            DependencyProvider(
                fiatWalletStore,
                authMediatorDelegate,
                profileMediator,
                pushSettings,
                authMediatorDelegate,
                profileMediator,
                transactionOnHoldMediator,
                25
            )
        )
        // The returned scope is created empty and holds no reference to the dependencies read
        // above.
        return scope
    }
}
