/*
 * Wraps a MediatorComponent's parent in NotificationProviders; the no-argument create returns
 * getComponent() cast to that type.
 */
package app.intent

import app.di.MediatorComponent
import app.di.NotificationProviders
import app.di.ComponentHolder as LazyProvider
import app.dispatch.SessionState2

class ParentWrapperFactory(provider: LazyProvider) : SessionState2(provider) {
    override fun create(parent: Any): Any {
        // Other parent types throw ClassCastException here.
        parent as MediatorComponent
        return NotificationProviders(parent.parent)
    }

    fun create(): NotificationProviders = getComponent() as NotificationProviders
}
