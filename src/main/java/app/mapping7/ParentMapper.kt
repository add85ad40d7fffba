/*
 * Casts the parent to MediatorComponent and wraps its selfRef in an AuthSessionBridge; any other
 * parent type throws.
 */
package app.mapping7

import app.dispatch.SessionState2
import app.di.AuthSessionBridge
import app.di.MediatorComponent
import app.di.ComponentHolder as LazyProvider

class ParentMapper(model: LazyProvider) : SessionState2(model) {
    override fun create(parentComponent: Any): Any {
        val parent = parentComponent as MediatorComponent
        return AuthSessionBridge(parent.selfRef)
    }
}
