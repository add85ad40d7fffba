/*
 * Builds an AccountFeatureComponent from a parent that must be a MediatorComponent, passing its
 * parent and selfRef; any other parent throws ClassCastException.
 */
package app.mapping5

import app.di.AccountFeatureComponent
import app.di.MediatorComponent
import app.dispatch.SessionState2
import app.di.ComponentHolder as LazyProvider

class ParentPairMapper(lazyProvider: LazyProvider) :
    SessionState2(lazyProvider) {
    override fun create(parent: Any): Any {
        val mediator = parent as MediatorComponent
        return AccountFeatureComponent(mediator.parent, mediator.selfRef)
    }
}
