package navigationstate

import app.di.ComponentHolder
import app.di.MediatorComponent
import app.di.MediatorProviders
import app.dispatch.SessionState2

/**
 * A child of the main holder (app.di4.MainComponentHolder): its component is the MediatorProviders built from
 * the main level's mediator graph, as its siblings build theirs.
 */
class NavigationStateMapper(holder: ComponentHolder) : SessionState2(holder) {
    override fun create(parent: Any): Any {
        val mediatorComponent = parent as MediatorComponent
        return MediatorProviders(mediatorComponent.parent, mediatorComponent.selfRef)
    }

    fun create(): MediatorProviders = getComponent() as MediatorProviders
}
