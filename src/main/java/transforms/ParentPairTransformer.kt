package transforms

import app.di.ComponentHolder
import app.di.MediatorComponent
import app.di.ProfileProviders
import app.dispatch.SessionState2

/**
 * A child of the main holder (app.di4.MainComponentHolder): its component is the ProfileProviders built from
 * the main level's mediator graph, as its siblings build theirs.
 */
class ParentPairTransformer(holder: ComponentHolder) : SessionState2(holder) {
    override fun create(parent: Any): Any {
        val mediatorComponent = parent as MediatorComponent
        return ProfileProviders(mediatorComponent.parent, mediatorComponent.selfRef)
    }

    fun create(): ProfileProviders = getComponent() as ProfileProviders
}
