/*
 * Turns a MediatorComponent argument into a ServiceProviders built from its parent and selfRef;
 * the no-argument create casts the inherited getComponent result to ServiceProviders.
 */
package app.parentlink2

import app.di.ComponentHolder as LazyProvider
import app.dispatch.SessionState2
import app.di.MediatorComponent
import app.di.ServiceProviders

class ParentToChildMapper(
    provider: LazyProvider
) : SessionState2(provider) {

    override fun create(arg: Any): Any {
        val component = arg as MediatorComponent
        val parent = component.parent
        val ref = component.selfRef
        return ServiceProviders(parent, ref)
    }

    fun create(): ServiceProviders = getComponent() as ServiceProviders
}
